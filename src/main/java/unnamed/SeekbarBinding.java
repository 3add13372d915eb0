/*
 * Data binding for a seek bar container with a ConstraintLayout root, two image views, two text
 * views and a seek bar. The constructor collects the views by the ids in VIEW_ID_MAP, passes them
 * to the superclass, marks the binding dirty and requests a rebind. invalidateAll repeats that
 * marking. executeBindings only clears the flag, and hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.r.launcher.cool.R;

public final class SeekbarBinding extends LibSeekbarContainerBinding {

    public static final SparseIntArray VIEW_ID_MAP;

    /**
     * Zero means nothing is pending; any other value, including this initial -1, means a rebind is
     * due.
     */
    public long dirty = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.seekbar_iv, 1);
        VIEW_ID_MAP.put(R.id.seekbar_title, 2);
        VIEW_ID_MAP.put(R.id.seekbar_value, 3);
        VIEW_ID_MAP.put(R.id.seekbar_reset, 4);
        VIEW_ID_MAP.put(R.id.seek_bar, 5);
    }

    public SeekbarBinding(View root) {
        // Six slots are gathered. Slot 0 is cast to the ConstraintLayout root, and slots 1 to 5
        // follow VIEW_ID_MAP; for example, R.id.seek_bar lands in slot 5.
        this(root, mapBindings(null, root, 6, null, VIEW_ID_MAP));
    }

    private SeekbarBinding(View root, Object[] objArr) {
        // The superclass takes the seek bar first, then both images, then both texts, so slot
        // order differs from argument order.
        super(null, root, (AppCompatSeekBar) objArr[5], (ImageView) objArr[1], (ImageView) objArr[4], (TextView) objArr[2], (TextView) objArr[3]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirty = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirty = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirty = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirty == 0) {
                return false;
            }
            return true;
        }
    }
}
