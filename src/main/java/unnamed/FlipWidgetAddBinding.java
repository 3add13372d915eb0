package unnamed;

import android.view.View;

import com.r.launcher.cool.R;

/**
 * Binding of flip_widget_add (the "add" tile of the flip widget's bottom sheet, built by
 * FlipWidgetAdapter through the launcher's DataBinderMapperImpl). Its one view is the add icon.
 */
public final class FlipWidgetAddBinding extends DualViewHolder {

    public FlipWidgetAddBinding(View root) {
        super(null, root, root.findViewById(R.id.flip_widget_add_icon));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
