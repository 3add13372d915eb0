/*
 * Wraps an inflated tab item view and looks up its title and icon children once, at construction.
 * Nothing is data-bound, so executeBindings does no work and no bindings are ever pending.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.r.launcher.cool.R;

/** Views of layout theme_tab_item: the tab title and the line under it. */
public final class ThemeTabItemBinding extends ViewDataBinding {
    public final View root;
    public final TextView titleView;
    public final View iconView;

    public ThemeTabItemBinding(View root) {
        super(root, 0, null);
        this.root = root;
        // findViewById gives null when the layout lacks that id.
        this.titleView = root.findViewById(R.id.title);
        this.iconView = root.findViewById(R.id.icon);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
