package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.r.launcher.cool.R;

/**
 * Binding of libs_widget_themes_item_layout (one style tile of WidgetThemeAdapter): the tile's root,
 * the style preview and the mark shown on the widget's current style. It binds no variables.
 */
public class LibsWidgetThemesItemLayoutBinding extends ViewDataBinding {
    public final View rootView;
    public final ImageView image;
    public final ImageView thumbnail;

    public LibsWidgetThemesItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        rootView = root;
        image = root.findViewById(R.id.image);
        thumbnail = root.findViewById(R.id.thumbnail);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
