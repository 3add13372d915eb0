/*
 * Data-binding class for a layout holding a RelativeLayout, a LinearLayout and two SwitchMaterial
 * views. mapBindings fills a five-slot array from the root view (slot 0) and the ids in
 * sViewsWithIds (slots 1 to 4), and the private constructor reads that array by index.
 * executeBindings only clears mDirtyFlags, while the constructor and invalidateAll set it to 1 and
 * request a rebind. hasPendingBindings reports whether the flags are non-zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.r.launcher.cool.R;

public final class SettingsItemBinding extends ViewDataBinding {

    /**
     * Maps view ids to their slots in the bindings array; these numbers must match the indexes the
     * constructor reads.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.ll_date, 2);
        sViewsWithIds.put(R.id.switch2, 3);
        sViewsWithIds.put(R.id.switch3, 4);
    }

    public SettingsItemBinding(View root) {
        // 5 is the slot count: the root plus the four ids above.
        this(root, mapBindings(root, 5, null, sViewsWithIds));
    }

    private SettingsItemBinding(View root, Object[] bindings) {
        super(root, 0, null);
        LinearLayout llDate = (LinearLayout) bindings[2];
        View rootLayout = (LinearLayout) bindings[0];
        RelativeLayout rlTitle = (RelativeLayout) bindings[1];
        SwitchMaterial switch2 = (SwitchMaterial) bindings[3];
        SwitchMaterial switch3 = (SwitchMaterial) bindings[4];
        rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        synchronized(this) {
            // Field initializers run right after super(), so this replaces the all-ones initial
            // value. Bindings count as pending until executeBindings clears the flags to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this object's lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
