/*
 * Data binding for a photo item whose layout declares no variables, so binding work reduces to
 * tracking one dirty flag.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.r.launcher.cool.R;

public final class PhotoItemBinding extends ViewDataBinding {
    /**
     * Maps the select and delete view ids to binding slots 1 and 2; slot 0 is the root
     * LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_select_photo, 1);
        sparseIntArray.put(R.id.iv_delete, 2);
    }

    public PhotoItemBinding(View view) {
        super(view, 0, null);
        Object[] mapBindings = ViewDataBinding.mapBindings(view, 3, null, sViewsWithIds);
        ((LinearLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Marks the binding dirty, then requestRebind schedules executeBindings to clear it.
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
            // True from construction until executeBindings has run once.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
