/*
 * Data binding for a layout whose only mapped view is an AppCompatCheckBox. The constructor
 * exposes the check box and schedules a first rebind; executeBindings only clears the dirty flag,
 * which hasPendingBindings reads.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class CheckBoxBinding extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;
    public long mDirtyFlags;

    public CheckBoxBinding(View root) {
        super(root, 0, null);
        Object[] views = ViewDataBinding.mapBindings(root, 1, null, null);
        this.mDirtyFlags = -1L;
        this.checkBox = (AppCompatCheckBox) views[0];
        this.checkBox.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Setting 1 after the -1 start marks one pending bind, and requestRebind then
            // schedules executeBindings, which resets it to 0.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
