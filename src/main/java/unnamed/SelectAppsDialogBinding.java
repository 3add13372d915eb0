/*
 * Data-binding class for a layout with an app list, a button row, and cancel and done buttons.
 * mapBindings fills an array with the root at slot 0 and the views at slots 1-4, which feed the
 * superclass fields. The constructor marks the binding dirty once and requests a rebind. With no
 * variables to bind, executeBindings only clears the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.r.launcher.cool.R;

public final class SelectAppsDialogBinding extends ChooserPanel {
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // These slot numbers must match the array indices cast in the private constructor.
        VIEW_IDS.put(R.id.appList, 1);
        VIEW_IDS.put(R.id.button_layout, 2);
        VIEW_IDS.put(R.id.cancel, 3);
        VIEW_IDS.put(R.id.done, 4);
    }

    public long dirtyFlags = -1L;

    public SelectAppsDialogBinding(View root) {
        // 5 is the array size: the root plus the four mapped ids.
        this(root, mapBindings(root, 5, null, VIEW_IDS));
    }

    private SelectAppsDialogBinding(View root, Object[] varia) {
        super((androidx.databinding.DataBindingComponent) null, root, (ListView) varia[1], (LinearLayout) varia[2], (Button) varia[3], (Button) varia[4]);
        ((LinearLayout) varia[0]).setTag(null);

        setRootTag(root);

        synchronized (this) {
            // Setting bit 1 keeps hasPendingBindings true until the first executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Locking on this keeps flag reads and writes consistent across threads.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
