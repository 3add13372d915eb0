package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of sidebar_system_state_info_layout, made by the launcher's DataBinderMapperImpl.
 * SidebarSystemStateView inflates the layout itself and looks its views up, so this binding holds
 * only the root.
 */
public final class SidebarSystemStateInfoLayoutBinding extends ViewDataBinding {

    public SidebarSystemStateInfoLayoutBinding(View root) {
        super(root, 0, null);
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
