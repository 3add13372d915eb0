/*
 * Data binding for a live color list item. It maps the item layout's views once and keeps a dirty
 * flag, but has no variables to bind, so a rebind only clears the flag.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.r.launcher.cool.R;

public final class LiveColorViewHolderBinding
extends AbstractPreviewHolder {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        // Slots 1 and 2 are where mapBindings puts the icon and label; slot 0 holds the root,
        // which is why 3 slots are requested.
        sparseIntArray.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.label, 2);
    }

    public LiveColorViewHolderBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 3, null, sViewsWithIds));
    }

    // The views are looked up once and then handed to the superclass constructor.
    private LiveColorViewHolderBinding(View view, Object[] bindings) {
        super(null, view, (ImageView)bindings[1]);
        ((LinearLayout)bindings[0]).setTag(null);
        this.setRootTag(view);
        synchronized (this) {
            // Marks the binding dirty so that the rebind requested next runs executeBindings once.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending, including the field's initial -1.
            long l = this.mDirtyFlags;
            boolean bl = false;
            if (l != 0L) {
                bl = true;
            }
            return bl;
        }
    }
}
