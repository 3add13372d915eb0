package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.r.launcher.cool.R;

/**
 * Binding of lib_applist_item_layout (a row of the app chooser, MultiTypeAdapter mode 5): the app's
 * icon, its title and the check box that shows whether it is selected.
 */
public final class LibApplistItemLayoutBinding extends ViewDataBinding {
    public final View root;
    public final ImageView icon;
    public final TextView title;
    public final CheckBox checkBox;

    public LibApplistItemLayoutBinding(View root) {
        super(null, root, 0);
        this.root = root;
        this.icon = root.findViewById(R.id.icon);
        this.title = root.findViewById(R.id.title);
        this.checkBox = root.findViewById(R.id.checkbox);
    }

    public static LibApplistItemLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        return new LibApplistItemLayoutBinding(inflater.inflate(R.layout.lib_applist_item_layout, parent, attach));
    }

    @Override
    protected void executeBindings() { }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
