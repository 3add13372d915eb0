/*
 * Data-binding holder for a layout with two buttons, a ConstraintLayout and a RecyclerView. It
 * binds no variables, so dirtyFlags is its whole state: markDirty sets it to 1 and asks for a
 * rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it is non-zero,
 * all under this object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

public final class IconPackConfigBinding extends BaseSelectionBinding {
    /**
     * Filled at class load: new_icon_config, clear_icon_pack and rv map to the indexes 1, 2 and 3.
     */
    public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();
    /**
     * Zero means nothing is pending; any other value makes hasPendingBindings return true.
     */
    public long dirtyFlags;

    /**
     * Clears all pending flags under the same lock that hasPendingBindings reads.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return (this.dirtyFlags == 0L) ? false : true;
        }
    }

    public final void markDirty() {
        synchronized (this) {
            // This assigns rather than ORs, so other pending bits are dropped; requestRebind then asks for a
            // rebind.
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    public IconPackConfigBinding(DataBindingComponent dataBindingComponent, View view, Button button, ConstraintLayout constraintLayout, Button button2, RecyclerView recyclerView) {
        super(dataBindingComponent, view, button, constraintLayout, button2, recyclerView);
    }

    static {
        VIEW_ID_TO_INDEX.put(R.id.new_icon_config, 1);
        VIEW_ID_TO_INDEX.put(R.id.clear_icon_pack, 2);
        VIEW_ID_TO_INDEX.put(R.id.rv, 3);
    }
}
