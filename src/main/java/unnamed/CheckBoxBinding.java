package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class CheckBoxBinding extends nj5 {
    public final AppCompatCheckBox checkBox;
    public long mDirtyFlags;

    /**
     * Flags are set to 1 under the lock before S(), so P() reports pending work until M() resets
     * them to 0.
     */
    public CheckBoxBinding(View root) {
        super(root, 0, null);
        // There is a single slot, and the root view itself is the checkbox.
        Object[] views = nj5.R(root, 1, null, null);
        this.mDirtyFlags = -1L;
        this.checkBox = (AppCompatCheckBox) views[0];
        this.checkBox.setTag(null);
        this.T(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.S();
    }

    @Override
    public final void M() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean P() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
