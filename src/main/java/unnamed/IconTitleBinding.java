/*
 * Data binding for a layout with an icon and a title under a ConstraintLayout root. No variables
 * are bound, so binding only clears the dirty flag.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.r.launcher.cool.R;

public final class IconTitleBinding extends ViewDataBinding {
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, 1 the icon
     * and 2 the title, which is why three slots are requested.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView icon;
    public long mDirtyFlags = -1L;
    public final TextView title;

    static {
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    public IconTitleBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
    }

    private IconTitleBinding(View root, Object[] objs) {
        super(root, 0, null);
        icon = (ImageView) objs[1];
        title = (TextView) objs[2];
        ((ConstraintLayout)((objs)[0])).setTag((Object) null);

        setRootTag(root);

        synchronized (this) {
            // Starts dirty at 1 so that requestRebind schedules a first executeBindings, which
            // resets the flag to 0. Until then hasPendingBindings reports true.
            mDirtyFlags = (long) 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = (long) 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == (long) 0) {
                return false;
            }
            return true;
        }
    }
}
