/*
 * Data binding for a layout with a text view and a list: the static table maps the two view ids to
 * slots 1 and 2 of the array mapBindings fills, and slot 0 holds the root RelativeLayout. The
 * constructor marks the binding dirty and requests a rebind. executeBindings only clears that
 * flag, which hasPendingBindings reads.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

public final class ColorKeyBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Nonzero means a rebind is pending; every read and write of it holds the instance lock.
     */
    public long mDirtyFlags = -1L;

    public ColorKeyBinding(View view) {
        // 3 is the number of view slots, matching the root plus the two ids in sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(view, 3, null, ColorKeyBinding.sViewsWithIds));
    }

    private ColorKeyBinding(View view, Object[] arrObj) {
        super(view, 0, null);
        RecyclerView colorKeyList = (RecyclerView) arrObj[2];
        TextView keyColorText = (TextView) arrObj[1];
        ((RelativeLayout) arrObj[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            ColorKeyBinding.this.mDirtyFlags = 1L;
        }
        ColorKeyBinding.this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            ColorKeyBinding.this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (ColorKeyBinding.this.mDirtyFlags == 0L) {
                z = false;
            }
        }
        return z;
    }

    static {
        SparseIntArray sparceArray1 = new SparseIntArray();
        sViewsWithIds = sparceArray1;
        sparceArray1.put(R.id.key_color, 1);
        sparceArray1.put(R.id.color_key_rv, 2);
    }
}
