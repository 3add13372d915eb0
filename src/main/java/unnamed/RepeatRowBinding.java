/*
 * Data binding for a row made of a title container, a text view and an icon. It has no bound
 * variables, so executing bindings only clears the dirty flags.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RepeatRowBinding extends ViewDataBinding {
    /**
     * Maps view ids to binding slots 1 to 3; slot 0 is the root, which the constructor casts to
     * LinearLayout.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        idToIndex.put(com.r.launcher.cool.R.id.rl_title, 1);
        idToIndex.put(com.r.launcher.cool.R.id.tv_repeat, 2);
        idToIndex.put(com.r.launcher.cool.R.id.iv_repeat, 3);
    }

    public RepeatRowBinding(View view) {
        super(view, 0, null);
        // Collects the root and the three mapped views into a 4-slot array, laid out as idToIndex
        // describes.
        Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, idToIndex);
        ImageView imageView = (ImageView) bindings[3];
        View linearLayout = (LinearLayout) bindings[0];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[1];
        TextView textView = (TextView) bindings[2];
        linearLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Set to 1 so hasPendingBindings reports true until the first executeBindings.
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings, which clears the flag.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings and the constructor use to write it.
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}
