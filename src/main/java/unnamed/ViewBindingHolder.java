/*
 * Binds a root view and two child image views found through idIndexMap. It tracks a bind state
 * under its own monitor: -1 during construction, 1 once the root is attached and a rebind has been
 * requested, and 0 after onRecycle. isAlive reports false only in that last state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welrovan.cmnwidgetsdk.view.SmoothImageView;
import com.r.launcher.cool.R;

public final class ViewBindingHolder extends BaseImageHolder {

    public static final SparseIntArray idIndexMap;

    public long bindState;

    public ViewBindingHolder(View view) {
        this(view, BindingSupport.mapViews(view, 3, null, idIndexMap));
    }

    // views[0] is the root, the others are placed by idIndexMap
    private ViewBindingHolder(View view, Object[] views) {
        // The casts require the root to be a FrameLayout, R.id.iv to be a SmoothImageView and
        // R.id.selected to be an ImageView. A different layout throws ClassCastException.
        super(null, view, (SmoothImageView)views[1], (ImageView)views[2]);
        bindState = -1L;
        ((FrameLayout)views[0]).setTag(null);
        attachRoot(view);
        synchronized(this) {
            bindState = 1L;
        }
        requestRebind();
    }

    @Override
    public final void onRecycle() {
        synchronized(this) {
            bindState = 0L;
            return;
        }
    }

    @Override
    public final boolean isAlive() {
        synchronized(this) {
            // Only 0 counts as dead, so both -1 and 1 report alive.
            if(bindState == 0L) {
                return false;
            }
        }
        return true;
    }

    static {
        // Slot numbers are positions in the three-element array from mapViews. Slot 0 is left for
        // the root.
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.iv, 1);
        idIndexMap.put(R.id.selected, 2);
    }
}
