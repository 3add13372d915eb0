/*
 * A data-binding class for a layout with an image view and a text view and no bound variables. The
 * constructor maps the views once, and bindingFlags records whether a rebind is pending.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.r.launcher.cool.R;

public final class ItemViewHolder7 extends ViewDataBinding {
    /**
     * Maps view ids to slots in the array returned by mapBindings; slot 0 is left for the root
     * layout.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();

    public final ImageView iconView;

    public final TextView titleView;

    public long bindingFlags;

    static {
        idToIndex.put(R.id.item_iv, 1);
        idToIndex.put(R.id.item_tv, 2);
    }

    public ItemViewHolder7(final View root) {
        super(root, 0, null);
        // Three slots: the root at 0, the image at 1 and the text at 2, as idToIndex assigns.
        final Object[] mapped = ViewDataBinding.mapBindings(root, 3, null, idToIndex);
        final LinearLayout linearLayout = (LinearLayout) mapped[0];
        final ImageView iconImage = (ImageView) mapped[1];
        final TextView titleTextView = (TextView) mapped[2];
        this.iconView = iconImage;
        this.titleView = titleTextView;
        this.bindingFlags = -1L;
        linearLayout.setTag(null);
        this.setRootTag(root);
        // Setting the flag to 1 under the lock marks a pending binding, so hasPendingBindings
        // stays true until executeBindings clears it to 0.
        synchronized (this) {
            this.bindingFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.bindingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            var flag = bindingFlags != 0;
            return flag;
        }
    }
}
