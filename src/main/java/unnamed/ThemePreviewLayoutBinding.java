package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of theme_preview_layout: the preview page of a store theme; it binds no variables. */
public final class ThemePreviewLayoutBinding extends ViewDataBinding {
    public ThemePreviewLayoutBinding(View root) {
        super(root, 0, null);
        root.setTag(null);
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
