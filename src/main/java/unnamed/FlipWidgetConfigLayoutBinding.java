package unnamed;

import android.view.View;

import com.r.launcher.cool.R;

/**
 * Binding of flip_widget_config_layout, the flip widget's config sheet (FlipWidgetConfigBottomSheet):
 * the title that opens the widget panel, the header row, the progress bar shown while the list
 * loads, the frame the edit panel goes into, the widgets panel and the swipe list of the widget's
 * pages. Made by com.r.launcher.DataBinderMapperImpl; the views are found by id.
 */
public final class FlipWidgetConfigLayoutBinding extends AppsPageViewHolder {
    public FlipWidgetConfigLayoutBinding(View root) {
        super(null, root, root.findViewById(R.id.flip_config_title), root.findViewById(R.id.flip_config_widgets),
                root.findViewById(R.id.flip_config_header), root.findViewById(R.id.flip_config_progress),
                root.findViewById(R.id.flip_config_content), root.findViewById(R.id.flip_config_list));
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
