/*
 * Stores the seven swatch views and the root layout handed in by whoever inflates the popup, and
 * tracks pending work in one dirty-flag word. No variables are bound, so running the bindings only
 * clears the flags. Because the flags start with every bit set, the binding reports pending work
 * until executeBindings first runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of flip_widget_item_edit_layout, the flip widget's colour popup: seven swatches
 * (FlipWidgetConfigBottomSheet maps them in order to the first seven colour groups). The views are
 * found by their binding_N tags, so no ids are mapped.
 */
public final class FlipWidgetItemEditLayoutBinding extends ViewDataBinding {
    /**
     * Null because every view is found by tag, so the base class has no id table to consult.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final ShapeableImageView firstColorView;
    public final ShapeableImageView secondColorView;
    public final ShapeableImageView thirdColorView;
    public final ShapeableImageView fourthColorView;
    public final ShapeableImageView fifthColorView;
    public final ShapeableImageView sixthColorView;
    public final ShapeableImageView seventhColorView;
    public final ConstraintLayout rootLayout;
    /**
     * -1 sets every bit, so the whole binding counts as dirty until executeBindings runs once.
     */
    public long mDirtyFlags = -1L;

    public FlipWidgetItemEditLayoutBinding(Object component, View root,
                                           ShapeableImageView firstColorView, ShapeableImageView secondColorView,
                                           ShapeableImageView thirdColorView, ShapeableImageView fourthColorView,
                                           ShapeableImageView fifthColorView, ShapeableImageView sixthColorView,
                                           ShapeableImageView seventhColorView, ConstraintLayout rootLayout) {
        super(root, 0, component);
        this.firstColorView = firstColorView;
        this.secondColorView = secondColorView;
        this.thirdColorView = thirdColorView;
        this.fourthColorView = fourthColorView;
        this.fifthColorView = fifthColorView;
        this.sixthColorView = sixthColorView;
        this.seventhColorView = seventhColorView;
        this.rootLayout = rootLayout;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and written under the binding's own lock, so a check from another
        // thread sees a consistent value.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
