/*
 * Binding for a row layout with an icon, a check mark and two text views, built by mapping view
 * ids into a bindings array. The constructor marks the binding dirty and requests a rebind.
 * executeBindings binds no values and only clears the flag, and hasPendingBindings reports whether
 * that clear has happened.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.r.launcher.cool.R;

public final class DataBindingRow extends ViewDataBinding {
    public static final SparseIntArray viewIdMap;

    public final TextView appName;
    public final ImageView icon;
    public final CheckBox mark;
    public long mDirtyFlags;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root layout, so the
        // array passed to ViewDataBinding.R needs 5 slots.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.icon, 1);
        sparseIntArray.put(R.id.mark, 2);
        sparseIntArray.put(R.id.appName, 3);
        sparseIntArray.put(R.id.appCategory, 4);
    }

    public DataBindingRow(View view) {
        super(view, 0, null);
        Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, viewIdMap);
        TextView appCategory = (TextView) bindings[4];
        this.appName = (TextView) bindings[3];
        this.icon = (ImageView) bindings[1];
        this.mark = (CheckBox) bindings[2];
        // Set to -1 (all bits) and then to 1 under the lock, so hasPendingBindings stays true
        // until executeBindings runs.
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Synchronised because executeBindings and hasPendingBindings read and write mDirtyFlags
        // under the same lock.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

}
