/*
 * Data binding for a layout whose root LinearLayout holds a toolbar and a recycler view and has no
 * bound variables, so binding only clears a dirty flag.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

public final class ToolbarRecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    /**
     * Maps each view id to its slot in the mapBindings array; slot 0 is left for the root.
     */
    public final static SparseIntArray VIEW_ID_INDICES;

    static {
        VIEW_ID_INDICES = new SparseIntArray();
        VIEW_ID_INDICES.put(R.id.toolbar, 1);
        VIEW_ID_INDICES.put(R.id.recyclerview, 2);
    }

    public long pendingFlags;

    public ToolbarRecyclerBinding(View v) {
        super(v, 0, null);
        // Three slots: 0 the root LinearLayout, 1 the toolbar, 2 the recycler view, per
        // VIEW_ID_INDICES.
        Object[] obj = ViewDataBinding.mapBindings(v, 3, null, ToolbarRecyclerBinding.VIEW_ID_INDICES);
        RecyclerView recycler = (RecyclerView) obj[2];
        Toolbar toolbar = (Toolbar) obj[1];
        this.recyclerView = recycler;
        this.toolbar = toolbar;
        this.pendingFlags = -1L;
        ((LinearLayout) obj[0]).setTag(null);
        setRootTag(v);
        synchronized (this) {
            // Marks the binding dirty so hasPendingBindings reports true until executeBindings
            // runs.
            this.pendingFlags = 1L;
        }
        // Schedules a rebind, which later calls executeBindings and resets pendingFlags to 0.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Guarded by the same lock as the writes in the constructor and executeBindings.
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }
}
