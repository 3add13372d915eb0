/*
 * Wraps one inflated lib_icon_edit_item_layout entry so an adapter can reach its icon and title
 * views without further lookups. inflate creates the view and its binding in one step, and the
 * binding has nothing to rebind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.r.launcher.cool.R;

/**
 * Binding of lib_icon_edit_item_layout (one entry of the icon editor's menu, MultiTypeAdapter
 * mode 2): the entry's icon and its title.
 */
public final class LibIconEditItemLayoutBinding extends ViewDataBinding {
    public final View root;
    public final ImageView icon;
    public final TextView title;

    public LibIconEditItemLayoutBinding(View root) {
        // No binding component and zero observed fields, so the views are found by id once here
        // and never updated through data binding.
        super(null, root, 0);
        this.root = root;
        this.icon = root.findViewById(R.id.icon);
        this.title = root.findViewById(R.id.title);
    }

    public static LibIconEditItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new LibIconEditItemLayoutBinding(inflater.inflate(R.layout.lib_icon_edit_item_layout, parent, attach));
    }

    @Override
    protected void executeBindings() { }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
