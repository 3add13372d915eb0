/*
 * Data binding for a hotword refresh layout that tracks one dirty flag under the object's monitor.
 * invalidateAll sets the flag and requests a rebind, hasPendingBindings reports whether it is
 * nonzero, and clearDirtyFlags resets it. A static table maps four view ids to the indices 1 to 4.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

public final class HotwordRefreshBinding extends DockPreviewBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public HotwordRefreshBinding(BindingComponent bindingComponent, View view, RecyclerView recyclerView, LinearLayout linearLayout, ImageView imageView, ImageButton imageButton, FrameLayout frameLayout) {
        super(bindingComponent, view, recyclerView, linearLayout, imageView, imageButton, frameLayout);
    }

    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock, but the rebind request is made after the lock is
            // released.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.hotword_refresh_content, 1);
        sparseIntArray.put(R.id.hotword_refresh, 2);
        sparseIntArray.put(R.id.hotword_loading, 3);
        sparseIntArray.put(R.id.hotword, 4);
    }
}
