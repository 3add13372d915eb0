/*
 * A data binding for a layout whose root is a ConstraintLayout holding one RecyclerView. The
 * public constructor maps the inflated views into a two-slot array, with the root at index 0 and
 * the list at index 1, then marks a full rebind as pending and requests it. The dirty flag is read
 * and written under the instance lock.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

public final class RecyclerViewBinding extends RecyclerViewHolder {
    /**
     * Only the list's id is mapped, to slot 1; the constructor reads the root from slot 0.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        idIndexMap.put(R.id.rv, 1);
    }

    public RecyclerViewBinding(View bindingComponent) {
        // The size of 2 matches the highest mapped index plus one.
        this(bindingComponent, ViewDataBinding.mapBindings(bindingComponent, 2, null, idIndexMap));
    }

    private RecyclerViewBinding(View bindingComponent, Object[] bindings) {
        super(null, bindingComponent, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(bindingComponent);
        synchronized(this) {
            // Setting the flag and requesting a rebind here schedules the first pass without an
            // explicit call to invalidateAll.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // 标记全部待重新绑定
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the flag marks a full binding as pending.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}
