/*
 * Data binding for the colour edit bottom panel. The static idToIndex table maps view ids to slots
 * in the array that mapBindings fills, and the private constructor casts those slots into the
 * SeekbarPanelHolder fields. The panel has no bound variables, so dirtyFlags only records whether
 * a rebind is pending. Construction and invalidateAll set it to 1 and request a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.r.launcher.cool.R;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class ColorEditBottomBinding extends SeekbarPanelHolder {
    /**
     * The constructor reads slot 0 as the root ConstraintLayout. These ids fill slots 1 to 11,
     * which is why bindViews asks for 12 slots.
     */
    public static final SparseIntArray idToIndex;
    /**
     * Read and written only inside synchronized blocks; 1 means a rebind is pending and 0 means
     * none.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.colors, 1);
        sparseIntArray.put(R.id.color_1, 2);
        sparseIntArray.put(R.id.color_2, 3);
        sparseIntArray.put(R.id.spinner, 4);
        sparseIntArray.put(R.id.relation, 5);
        sparseIntArray.put(R.id.angle_container, 6);
        sparseIntArray.put(R.id.position_1, 7);
        sparseIntArray.put(R.id.position_2, 8);
        sparseIntArray.put(R.id.radius_container, 9);
        sparseIntArray.put(R.id.move_horizon, 10);
        sparseIntArray.put(R.id.move_vertical, 11);
    }

    public ColorEditBottomBinding(View view) {
        this(view, bindViews(view));
    }

    // the layout's views are mapped once and handed to the base binding
    private ColorEditBottomBinding(View view, Object[] views) {
        // Indexes follow idToIndex: 6 is angle_container, 2 and 3 the two colour texts, 10 and 11
        // the move bars, 7 to 9 the positions and radius, 5 relation and 4 the spinner.
        super(null, view, (SeekbarContainerView) views[6], (TextView) views[2], (TextView) views[3], (SeekbarContainerView) views[10], (SeekbarContainerView) views[11], (SeekbarContainerView) views[7], (SeekbarContainerView) views[8], (SeekbarContainerView) views[9], (LinearLayout) views[5], (AppCompatSpinner) views[4]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag("color_edit_bottom");
        // Links this binding to its root view so the view can be traced back to it.
        setRootTag(view);
        synchronized (this) {
            // Set to 1 so the first hasPendingBindings call reports pending work.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private static Object[] bindViews(View view) {
        // 12 is the slot count, one more than the highest index in idToIndex.
        return ViewDataBinding.mapBindings(view, 12, null, idToIndex);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // 0 means nothing pending, and hasPendingBindings then returns false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }
}
