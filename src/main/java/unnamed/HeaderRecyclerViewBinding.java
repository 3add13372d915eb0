/*
 * Data binding for a layout with a header container and a recycler view. A static table maps those
 * view ids to binding slots 1 and 2, mapBindings collects three slots from the inflated tree, and
 * slot 0 is the root. pendingFlags is guarded by the instance monitor: M clears it and P reports
 * whether any bit is still set.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

public final class HeaderRecyclerViewBinding extends HeaderRecyclerViewBindingBase {
    public final static SparseIntArray HEADER_IDS;

    static {
        (HEADER_IDS = new SparseIntArray()).put(R.id.header_container, 1);
        // Slot 0 is the root, slot 1 the header and slot 2 the recycler, which matches the array
        // size of 3 passed to mapBindings.
        HeaderRecyclerViewBinding.HEADER_IDS.put(R.id.recyclerView, 2);
    }

    public long pendingFlags;

    public HeaderRecyclerViewBinding(final View view) {
        // Delegates so that the bindings array is built once and can be passed to the super call
        // before any field is set.
        this(view, ViewDataBinding.mapBindings(view, 3, null, HeaderRecyclerViewBinding.HEADER_IDS));
    }

    // Bound views are looked up once and shared between the super call and the setup below.
    private HeaderRecyclerViewBinding(final View view, final Object[] bindings) {
        super(null, view, (RecyclerView) bindings[2]);
        // All bits are set while the constructor runs; they are narrowed to 1 below before S runs.
        this.pendingFlags = -1L;
        TextView headerText = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        T(view);
        synchronized (this) {
            // Written under the same lock that M and P use, so readers on other threads see a
            // consistent value.
            this.pendingFlags = 1L;
        }
        S();
    }
@Override
    public final void M() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }
    @Override
    public final boolean P() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }
}
