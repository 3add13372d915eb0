/*
 * RecyclerView adapter that serves one of two roles, chosen by type. With type 0 it shows one
 * indicator dot per entry in the activity's widget list and tints the dot at the activity's
 * current position. With any other type it shows a wrap view per widget config, sizes it from the
 * config's size string and binds the config to it. Both roles read state from the edit activity
 * (widgetList, widgetType, currentPosition, eventSource, editPosition), so the activity must fill
 * these before binding.
 */
package unnamed;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.collection.widgetbox.edit.EditActivity;
import com.collection.dalnorio.widgets.WidgetWrapView;
import com.r.launcher.cool.R;

import java.util.ArrayList;

public final class EditPagerAdapter extends RecyclerView.Adapter {
    /**
     * 0 selects indicator mode and any other value selects widget mode. The same value drives item
     * count, holder creation and binding, so the holder classes always match the role.
     */
    public final int type;
    public final EditActivity activity;

    public EditPagerAdapter(EditActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        int type = this.type;
        EditActivity activity = this.activity;
        // Both branches return the widget list size, so the number of indicator dots always equals
        // the number of widget pages.
        switch (type) {
            case 0:
                return activity.widgetList.size();
            default:
                return activity.widgetList.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = this.type;
        EditActivity activity = this.activity;
        switch (type) {
            case 0:
                IndicatorViewHolder indicatorHolder = (IndicatorViewHolder) holder;
                String[] sets = WidgetEditConfig.widgetSetNames;
                // The loop reads the first ten set names, so widgetSetNames must hold at least ten
                // entries or the array access throws.
                int count = 10;
                for (int i = 0; i < count; i++) {
                    String set = sets[i];
                    String selected = activity.widgetType;
                    boolean match = TextUtils.equals(set, selected);
                    if (match) {
                        // The indicator is hidden when widgetType equals any of
                        // those names.
                        indicatorHolder.indicator.setVisibility(View.GONE);
                    }
                }
                // The dot at the activity's current position gets one tint and every other dot
                // gets the second; both are ARGB ints written as signed values.
                if (position == activity.currentPosition) {
                    indicatorHolder.indicator.setImageTintList(ColorStateList.valueOf(-16281353));
                } else {
                    indicatorHolder.indicator.setImageTintList(ColorStateList.valueOf(-1644826));
                }
                // The click dispatcher receives this dot's position, the code 4 and this adapter.
                indicatorHolder.itemView.setOnClickListener(new ClickDispatcher4(position, 4, this));
                break;
            default:
                WidgetWrapViewHolder wrapHolder = (WidgetWrapViewHolder) holder;
                WidgetWrapView wrapView = wrapHolder.widget;
                ViewGroup.LayoutParams params = wrapView.getLayoutParams();
                // A freshly inflated view may have no layout params; in that case a WRAP_CONTENT
                // instance is created and the sizes below are written into it.
                if (params == null) {
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                ArrayList items = activity.widgetList;

                WidgetEditConfig config = (WidgetEditConfig) items.get(position);
                // Sizing is applied in layers. First comes a default width (dp_350 for 4x2 or 4x1,
                // otherwise dp_232) with a dp_240 height; then the 4x6, 4x4 and 3x3/4x3 checks
                // override both. For example, "4x4" first gets dp_232 by dp_240 and ends as dp_350
                // by dp_350.
                if (TextUtils.equals(config.widgetSize, "4x2") || TextUtils.equals(config.widgetSize, "4x1")) {
                    config = (WidgetEditConfig) items.get(position);
                    params.width = activity.getResources().getDimensionPixelSize(R.dimen.dp_350);
                } else {
                    config = (WidgetEditConfig) items.get(position);
                    params.width = activity.getResources().getDimensionPixelSize(R.dimen.dp_232);
                }
                params.height = activity.getResources().getDimensionPixelSize(R.dimen.dp_240);

                config = (WidgetEditConfig) items.get(position);
                if (TextUtils.equals(config.widgetSize, "4x6")) {
                    params.width = activity.getResources().getDimensionPixelSize(R.dimen.dp_350);
                    params.height = activity.getResources().getDimensionPixelSize(R.dimen.dp_560);
                }

                config = (WidgetEditConfig) items.get(position);
                if (TextUtils.equals(config.widgetSize, "4x4")) {
                    params.width = activity.getResources().getDimensionPixelSize(R.dimen.dp_350);
                    params.height = activity.getResources().getDimensionPixelSize(R.dimen.dp_350);
                }

                config = (WidgetEditConfig) items.get(position);
                if (TextUtils.equals(config.widgetSize, "3x3") || TextUtils.equals(config.widgetSize, "4x3")) {
                    params.width = activity.getResources().getDimensionPixelSize(R.dimen.dp_350);
                    params.height = activity.getResources().getDimensionPixelSize(R.dimen.dp_300);
                }

                config = (WidgetEditConfig) items.get(position);
                // The wrap view gets the config together with the activity itself, its event
                // source and its edit position.
                wrapView.bindWidget(config, activity, activity.eventSource, activity.editPosition);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int type = this.type;
        Activity activity = this.activity;
        switch (type) {
            case 0:
                // Inflated with attachToRoot false, because RecyclerView attaches item views
                // itself.
                View view = LayoutInflater.from(activity).inflate(R.layout.app_viewpager_indicator, parent, false);
                IndicatorViewHolder holder = new IndicatorViewHolder(view);
                holder.indicator = (ImageView) view.findViewById(R.id.indicator_iv);
                return holder;
            default:
                // The layout's root must be a WidgetWrapView, since it is cast directly.
                WidgetWrapView cont = (WidgetWrapView) activity.getLayoutInflater()
                        .inflate(R.layout.edit_widget_wrap_view, parent, false);
                WidgetWrapViewHolder wrapHolder = new WidgetWrapViewHolder(cont);
                wrapHolder.widget = cont;
                return wrapHolder;
        }
    }
}
