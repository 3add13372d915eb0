/*
 * Hand-written data-binding class for the row layout. It has no variables and looks up its three
 * group views once by id, so executeBindings does nothing and there are never pending bindings.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.r.launcher.cool.R;

/**
 * Binding of icon_back_layout_item (IconBackAdapter's row): three option groups stacked, each
 * holding one cell per icon of an option.
 */
public final class IconBackItemLayout extends ViewDataBinding {
    public final View root;
    public final ViewGroup firstGroup;
    public final ViewGroup secondGroup;
    public final ViewGroup thirdGroup;

    public IconBackItemLayout(View root) {
        super(null, root, 0);
        this.root = root;
        this.firstGroup = root.findViewById(R.id.icon_back_group_1);
        this.secondGroup = root.findViewById(R.id.icon_back_group_2);
        this.thirdGroup = root.findViewById(R.id.icon_back_group_3);
    }

    /**
     * attach is passed straight to the inflater; when it is true, the inflater returns the parent
     * rather than the row, and the group lookups then search the whole parent.
     */
    public static IconBackItemLayout inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new IconBackItemLayout(inflater.inflate(R.layout.icon_back_layout_item, parent, attach));
    }

    @Override
    protected void executeBindings() { }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
