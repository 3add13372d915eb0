/*
 * Data binding for a layout with a root LinearLayout and the views rl_title and ed_title, with no
 * variables to bind. The constructor maps the three views, marks one pending binding and requests
 * a rebind. executeBindings only clears the dirty flags, and hasPendingBindings reports whether
 * any remain.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.r.launcher.cool.R;

public final class TitleEditBinding extends ViewDataBinding {
    /**
     * Maps view ids to slots of the mapBindings array; slot 0 is the root, so three slots are
     * needed.
     */
    public static final SparseIntArray ID_MAP = new SparseIntArray();
    /**
     * Bits of pending binding work, read and written under this object's lock.
     */
    public long mDirtyFlags;

    public TitleEditBinding(View view) {
        super(view, 0, null);
        mDirtyFlags = -1L;
        Object[] values = ViewDataBinding.mapBindings(view, 3, null, ID_MAP);
        EditText editText = (EditText) values[2];
        RelativeLayout relativeLayout = (RelativeLayout) values[1];
        ((LinearLayout) values[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    static {
        ID_MAP.put(R.id.rl_title, 1);
        ID_MAP.put(R.id.ed_title, 2);
    }
}
