/*
 * Data binding for a preview layout: a ConstraintLayout root holding a RelativeLayout container, a
 * ShapeableImageView and a TextView. The last two are passed to PreviewBindingBase. No variables
 * are bound, so executeBindings only clears the dirty flag and there is nothing else to refresh.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.r.launcher.cool.R;

public final class PreviewContainerBinding extends PreviewBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Slot numbers index the array from mapBindings: 0 is the root, 1 the container, 2 the
        // image and 3 the text, hence four slots.
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        sViewsWithIds2.put(R.id.preview_container, 1);
        sViewsWithIds.put(R.id.preview, 2);
        sViewsWithIds.put(R.id.preview_tv, 3);
    }

    public PreviewContainerBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
    }

    private PreviewContainerBinding(View root, Object[] bindings) {
        // The image and text views are cast from slots 2 and 3; a layout whose ids map to other
        // view types would fail here with ClassCastException.
        super((Object) null, root, (ShapeableImageView) bindings[2], (TextView) bindings[3]);
        RelativeLayout previewContainer = (RelativeLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        synchronized (this) {
            // Marked dirty before requestRebind so the first executeBindings runs. That run clears
            // the flag, after which hasPendingBindings returns false.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }
}
