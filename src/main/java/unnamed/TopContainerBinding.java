/*
 * Binds a layout holding a RecyclerView: the view at slot 2 of a three-slot binding array goes to
 * the base class, and the root's tag is cleared. The binding declares no variables, so dirtyFlags
 * only records whether the first bind is still pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

public final class TopContainerBinding extends RecyclerBindingBase {
    public static final SparseIntArray idMap;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.top_container, 1);
        sparseIntArray.put(R.id.rv, 2);
    }

    public TopContainerBinding(View view) {
        this(view, BindingBase.mapBindings(view, 3, null, idMap));
    }

    /**
     * The public constructor maps the bindings inside its this(...) call, so this constructor can
     * hand the RecyclerView straight to super.
     */
    private TopContainerBinding(View view, Object[] bindings) {
        super(null, view, (RecyclerView) bindings[2]);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
