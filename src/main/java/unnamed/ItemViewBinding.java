/*
 * Data binding for a row layout whose root LinearLayout holds a title, a number text and delete
 * and add buttons. idMap gives each view its slot in the array that mapBindings fills, with the
 * root at 0. The constructor schedules one rebind, and executeBindings only clears the dirty flag.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.r.launcher.cool.R;

public final class ItemViewBinding extends ViewDataBinding {
    public long mDirtyFlags = -1L;

    public ItemViewBinding(View root) {
        super(root, 0, null);
        // There are five slots: the root plus the four ids in idMap. A new mapped view needs both
        // a new idMap entry and a larger count here.
        Object[] views = ViewDataBinding.mapBindings(root, 5, null, idMap);
        TextView btnAdd = (TextView) views[4];
        TextView btnDelete = (TextView) views[2];
        TextView num = (TextView) views[3];
        TextView tvTitle = (TextView) views[1];
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Static map from view id to slot, filled once when the class loads.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(R.id.tv_title, 1);
        idMap.put(R.id.btn_delete, 2);
        idMap.put(R.id.num, 3);
        idMap.put(R.id.btn_add, 4);
    }

}
