package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

/**
 * Binding of new_edititem_theme (a widget's theme section in the edit screen, ThemeEditView): the
 * list of the widget's themes. It binds no variables.
 */
public class NewEdititemThemeBinding extends ViewDataBinding {
    public final RecyclerView themeList;

    public NewEdititemThemeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        themeList = root.findViewById(R.id.theme_list);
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
