package com.r.launcher.liveeffect;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

import java.util.ArrayList;

import unnamed.EffectConfig;
import unnamed.NeonLightItem;
import unnamed.PrefsManager;

/**
 * One page of the launcher's effect panel (LiveEffectPagerAdapter): a grid of live effects, the
 * stored ones marked. Picking one stores its name where the effect's own setting screen stores it
 * (border effects, the neon light and the marquee, under pref_edge_effect_name; the picture
 * effects of type 2 under pref_photo_effect_name; the others under pref_live_effect_name) and
 * tells the launcher with the "action_change_live_effect_item" broadcast, extra_tab carrying the
 * type.
 */
public class LiveEffectContainerView extends RecyclerView implements View.OnClickListener {
    public int type;
    public ArrayList effects = new ArrayList();

    public LiveEffectContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 4));
        setAdapter(new EffectGridAdapter());
    }

    public void setEffects(int type, ArrayList effects) {
        this.type = type;
        this.effects = effects;
        getAdapter().notifyDataSetChanged();
    }

    private String prefKey(EffectConfig item) {
        if (item instanceof NeonLightItem || "Marquee".equals(item.name)) {
            return "pref_edge_effect_name";
        }
        return type == 2 ? "pref_photo_effect_name" : "pref_live_effect_name";
    }

    /**
     * The setting screen of an effect: the six categories (LiveEffectSettingActivity's types 0-5), the clock, the marquee,
     * and a picture effect's pictures (PictureEffectSettingActivity, told the desktop's page count and home page).
     */
    private Intent settingIntent(EffectConfig item) {
        Context context = getContext();
        if (type == 2 && !"none".equals(item.name)) {
            com.r.launcher.Workspace workspace = com.r.launcher.Launcher.getLauncher(context).workspace;
            return new Intent(context, com.lib.liveeffect.PictureEffectSettingActivity.class).putExtra("extra_picture_effect_name", item.name)
                    .putExtra("extra_screen_number", workspace.getPageCount()).putExtra("extra_home_page_index", workspace.getDefaultPageIndex(true));
        }
        int kind = java.util.Arrays.asList("weathers", "flower", "leaves", "animals", "neon_light", "footprint").indexOf(item.name);
        if (kind >= 0) {
            return new Intent(context, com.lib.liveeffect.LiveEffectSettingActivity.class).putExtra("extra_type", kind).putExtra("extra_tab", type);
        }
        if ("Clock".equals(item.name)) {
            return new Intent(context, com.lib.liveeffect.bezierclock.ClockSettingActivity.class);
        }
        return "Marquee".equals(item.name) ? new Intent(context, com.lib.liveeffect.rgbLight.RGBLightSettingActivity.class) : null;
    }

    private boolean isSelected(EffectConfig item) {
        Context context = getContext();
        return TextUtils.equals(item.name, PrefsManager.getInstance(context).getString(PrefsManager.getPrefsName(context), prefKey(item), "none"));
    }

    @Override
    public void onClick(View view) {
        EffectConfig item = (EffectConfig) effects.get((Integer) view.getTag());
        if (isSelected(item)) {
            return;
        }
        Context context = getContext();
        PrefsManager.getInstance(context).putString(PrefsManager.getPrefsName(context), prefKey(item), item.name);
        getAdapter().notifyDataSetChanged();
        Intent intent = new Intent("action_change_live_effect_item");
        intent.setPackage(context.getPackageName());
        intent.putExtra("extra_tab", type);
        context.sendBroadcast(intent);
    }

    private final class EffectGridAdapter extends RecyclerView.Adapter<ViewHolder> {
        @Override
        public int getItemCount() {
            return effects.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_particle_item_vertical, parent, false);
            view.setOnClickListener(LiveEffectContainerView.this);
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            EffectConfig item = (EffectConfig) effects.get(position);
            View view = holder.itemView;
            ((ImageView) view.findViewById(R.id.iv_item)).setImageResource(item.iconRes);
            if (item.title != 0) {
                ((TextView) view.findViewById(R.id.tv_item)).setText(item.title);
            }
            view.findViewById(R.id.iv_select).setVisibility(isSelected(item) ? View.VISIBLE : View.GONE);
            // The stored effect of a kind that has a setting screen shows the custom button, which opens it.
            Intent setting = isSelected(item) ? settingIntent(item) : null;
            View custom = view.findViewById(R.id.text_custom);
            custom.setVisibility(setting != null ? View.VISIBLE : View.GONE);
            custom.setOnClickListener(v -> v.getContext().startActivity(setting));
            view.setTag(position);
        }
    }
}
