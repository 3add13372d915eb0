/*
 * Binding for a layout whose root is a ConstraintLayout. The constructor finds the root and six
 * views by id through mapBindings, marks one binding dirty and schedules a rebind. Since nothing
 * is bound, executing bindings only clears the dirty bits.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

public final class ColorSchemeBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array returned by mapBindings; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.temp_iv_bg, 1);
        sViewsWithIds.put(R.id.temp_iv_fg, 2);
        sViewsWithIds.put(R.id.radio_group, 3);
        sViewsWithIds.put(R.id.color_fg, 4);
        sViewsWithIds.put(R.id.color_bg, 5);
        sViewsWithIds.put(R.id.color_scheme_rv, 6);
    }

    /**
     * All bits are set at first, so a pending binding is reported until executeBindings runs; the
     * constructor narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public ColorSchemeBinding(View view) {
        super(view, 0, null);
        // Seven slots: the root plus the six ids above.
        final Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, sViewsWithIds);
        RadioButton colorBg = (RadioButton) bindings[5];
        RadioButton colorFg = (RadioButton) bindings[4];
        RecyclerView colorSchemeRv = (RecyclerView) bindings[6];
        RadioGroup radioGroup = (RadioGroup) bindings[3];
        ImageView tempIvBg = (ImageView) bindings[1];
        ImageView tempIvFg = (ImageView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);

        // Set under the same lock that executeBindings and hasPendingBindings use.
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
