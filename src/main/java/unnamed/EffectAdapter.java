/*
 * A RecyclerView adapter with two layouts, chosen once by viewType. Type 0 shows EffectConfig
 * entries with a selection highlight. Every other type shows ItemEntry rows whose badge follows
 * either one selected key or, when that key is null, a list of Integer ids kept in extra. Each
 * row's container carries its position as a tag and uses the adapter as click listener, so onClick
 * reads the tag back to find the item. For type 0 a click pushes the choice into an activity
 * reached through listener; for other types a StringFilter in listener decides whether the click
 * counts.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.liveeffect.LiveEffectSettingActivity;
import com.r.launcher.cool.R;

import java.util.ArrayList;

public final class EffectAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Fixed at construction: the list constructor sets 1 and the int constructor takes any value.
     * Every switch treats any value except 0 as the item-row layout.
     */
    public final int viewType;
    /**
     * Holds EffectConfig elements for type 0 and ItemEntry elements for other types. It stays null
     * after the int constructor until someone assigns it.
     */
    public ArrayList items;
    /**
     * Key of the highlighted item. For types other than 0, a null value switches badges to the id
     * list in extra, and clicks then never set this field.
     */
    public String selectedKey;
    // click callback; its type depends on the view type
    public Object listener;
    /**
     * For type 0, onClick casts this to the LiveEffectSettingActivity. For other types,
     * onBindViewHolder casts it to an ArrayList of Integer ids.
     */
    public Object extra;

    public EffectAdapter(String str, ArrayList items) {
        // This constructor always builds the item-row layout with an empty id list, so badges
        // follow str whenever str is non-null.
        viewType = 1;
        this.extra = new ArrayList();
        this.items = items;
        this.selectedKey = str;
    }

    public EffectAdapter(int viewType) {
        // Leaves items, extra and listener null; items must be assigned before the adapter is
        // queried, because getItemCount dereferences it.
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        // Both branches return the size of items, so the count never depends on viewType.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0: {
                WidgetViewHolder widgetViewHolder = (WidgetViewHolder) viewHolder;
                widgetViewHolder.image.setImageResource(((EffectConfig) this.items.get(position)).iconRes);
                widgetViewHolder.titleText.setText(((EffectConfig) this.items.get(position)).title);
                // TextUtils.equals treats two nulls as equal, so with a null selectedKey any item
                // whose key is null is highlighted too.
                if (TextUtils.equals(this.selectedKey, ((EffectConfig) this.items.get(position)).key)) {
                    widgetViewHolder.backgroundImage.setVisibility(View.VISIBLE);
                } else {
                    widgetViewHolder.backgroundImage.setVisibility(View.GONE);
                }
                // The position is rewritten on every bind, so the tag stays correct after
                // notifyDataSetChanged and when views are recycled.
                widgetViewHolder.container.setTag(position);
                return;
            }
            default: {
                SliceViewHolder2 holder = (SliceViewHolder2) viewHolder;
                ArrayList extra = (ArrayList) this.extra;
                ItemEntry item = (ItemEntry) this.items.get(position);
                holder.iconView.setImageResource(item.iconRes);
                holder.titleView.setText(item.title);
                // A size saved under the iv_item tag puts back the original icon dimensions on a
                // recycled view that the more-entry branch below had enlarged.
                int[] iconSize = (int[]) holder.iconView.getTag(R.id.iv_item);
                if (iconSize != null) {
                    holder.iconView.getLayoutParams().width = iconSize[0];
                    holder.iconView.getLayoutParams().height = iconSize[1];
                }
                // A non-null selectedKey selects single-key mode; the id list in extra is
                // consulted only when the key is null.
                if (this.selectedKey != null) {
                    if (TextUtils.equals(this.selectedKey, item.key)) {
                        holder.badgeView.setVisibility(View.VISIBLE);
                    } else {
                        holder.badgeView.setVisibility(View.GONE);
                    }
                    // The more entry is recognised by a title equal to the more_string resource.
                    // Its icon size is saved to the tag before being overwritten, its title is
                    // blanked and its badge is hidden.
                    if (TextUtils.equals(item.title, holder.container.getContext().getResources().getString(R.string.more_string))) {
                        ViewGroup.LayoutParams layoutParams = holder.iconView.getLayoutParams();
                        holder.iconView.setTag(R.id.iv_item, new int[]{layoutParams.width, layoutParams.height});
                        // Uses the system display density: at density 3.0 the icon becomes
                        // (int)(3.0 * 50) = 150 px on each side.
                        layoutParams.width = (int) (Resources.getSystem().getDisplayMetrics().density * 50.0f);
                        layoutParams.height = (int) (50.0f * Resources.getSystem().getDisplayMetrics().density);
                        holder.titleView.setText("");
                        holder.badgeView.setVisibility(View.GONE);
                    }
                } else if (extra != null) {
                    // In id-list mode every item key must be a decimal integer. parseInt runs
                    // before the try block, whose catch covers only the contains check.
                    int parsedKey = Integer.parseInt(item.key);
                    try {
                        if (extra.contains(Integer.valueOf(parsedKey))) {
                            holder.badgeView.setVisibility(View.VISIBLE);
                        } else {
                            holder.badgeView.setVisibility(View.GONE);
                        }
                    } catch (Exception unused) {
                    }
                }

               // Visibility is set in both branches, so a recycled row never keeps the previous
               // item's label.
               if (item.showLabel) {
                   holder.subtitleView.setVisibility(View.VISIBLE);
                   holder.subtitleView.setText(item.label);
               } else {
                   holder.subtitleView.setVisibility(View.GONE);
               }

               holder.container.setTag(Integer.valueOf(position));
            }
        }
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        switch (this.viewType) {
            case 0: {
                // attachToRoot is false because RecyclerView attaches the returned view itself.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_particle_item_vertical, parent, false);
                WidgetViewHolder viewHolder = new WidgetViewHolder(inflate);
                viewHolder.image = (ImageView) inflate.findViewById(R.id.iv_item);
                viewHolder.backgroundImage = (ImageView) inflate.findViewById(R.id.iv_select);
                viewHolder.titleText = (TextView) inflate.findViewById(R.id.tv_item);
                viewHolder.container = inflate.findViewById(R.id.fl_item);
                // One listener serves all rows; onClick tells them apart only by the position tag
                // set in onBindViewHolder.
                viewHolder.container.setOnClickListener(this);
                return viewHolder;
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.picture_effect_adapter_item, parent, false);
                SliceViewHolder2 holder = new SliceViewHolder2(view);
                holder.iconView = (ImageView) view.findViewById(R.id.iv_item);
                holder.badgeView = (ImageView) view.findViewById(R.id.iv_select);
                holder.titleView = (TextView) view.findViewById(R.id.tv_item);
                holder.container = view.findViewById(R.id.fl_item);
                // Only this layout has a subtitle view; the type 0 holder has no matching field.
                holder.subtitleView = (TextView) view.findViewById(R.id.text_custom);
                holder.container.setOnClickListener(this);
                return holder;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (this.viewType) {
            case 0: {
                LiveEffectSettingActivity activity = (LiveEffectSettingActivity) this.extra;
                // Only clicks on the row container act; any other view id returns at once.
                if (view.getId() != R.id.fl_item) {
                    return;
                }
                // The tag is unboxed from the Integer stored at bind time and used directly as the
                // index into items.
                EffectConfig item = (EffectConfig) this.items.get((Integer) view.getTag());
                // Wave items need storage permission. Without it, the click only requests
                // permission and leaves the selection unchanged.
                if (item instanceof WaveEffectItem && !CompatHelper.hasStoragePermission(activity)) {
                    CompatHelper.requestStoragePermission(activity);
                    return;
                }
                String str = item.key;
                // Clicking the item that is already selected does nothing, so there is no redraw
                // and no second apply.
                if (TextUtils.equals(str, this.selectedKey)) {
                    return;
                }
                // The selection moves and the list redraws before the activity is told, so the
                // highlight updates even when listener is null.
                this.selectedKey = str;
                this.notifyDataSetChanged();
                MultiTypeHolder2 holder = (MultiTypeHolder2) this.listener;
                if (holder != null) {
                    LiveEffectSettingActivity liveEffectSettingActivity = (LiveEffectSettingActivity) holder.source;
                    // The activity's item and name are assigned before applyEffect is called.
                    // After that, only palette entries also copy their colors into the breath
                    // light and rebuild the color grid.
                    liveEffectSettingActivity.currentItem = item;
                    liveEffectSettingActivity.effectName = str;
                    liveEffectSettingActivity.applyEffect();
                    EffectConfig config = liveEffectSettingActivity.currentItem;
                    if (config instanceof PaletteEntry) {
                        liveEffectSettingActivity.colors = ((PaletteEntry) config).colors;
                        liveEffectSettingActivity.surfaceView.getBreathLight().setColors(liveEffectSettingActivity.colors);
                        liveEffectSettingActivity.buildColorGrid(liveEffectSettingActivity.colors);
                    }
                }
                return;
            }
            default: {
                if (view.getId() != R.id.fl_item) {
                    return;
                }
                // Integer.valueOf(...).intValue() gives back the same int position that was read
                // from the tag.
                String key = ((ItemEntry) this.items.get(Integer.valueOf(((Integer) view.getTag()).intValue()).intValue())).key;
                StringFilter listener = (StringFilter) this.listener;
                // A click counts only when a filter is set and accepts the key; otherwise nothing
                // changes and the list does not redraw.
                if (listener != null && listener.accept(key)) {
                    // In id-list mode selectedKey is null, so the key is not stored and only the
                    // redraw happens.
                    if (this.selectedKey != null) {
                        this.selectedKey = key;
                    }
                    this.notifyDataSetChanged();
                    return;
                }
                return;
            }
        }
    }
}
