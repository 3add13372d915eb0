/*
 * Binds the gradient colour picker's views for a layout with no binding expressions, so a rebind
 * only clears the dirty flags. The constructor hands every located view straight to
 * ColorPanelViews. sViewsWithIds tells the mapper which slot each view id fills. The two
 * overridden hooks just widen access, so the mapper can finish setting up the binding after
 * constructing it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.r.launcher.cool.R;

/**
 * Generated-style implementation of ColorPanelViews for live_color_gradient_picker_view_layout. The
 * liveeffect DataBinderMapperImpl maps the 24 slots itself (sViewsWithIds gives slot of each id) and
 * sets mDirtyFlags, the root tag and the first rebind; the layout has no binding expressions.
 */
public class LiveColorGradientPickerViewLayoutBindingImpl extends ColorPanelViews {
    /**
     * Key is a view id and value is its slot in the mapper's array. Slots 0, 1, 3, 7 and 8 have no
     * entry, so this table does not locate those views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.color_one, 2);
        sViewsWithIds.put(R.id.color_two, 4);
        sViewsWithIds.put(R.id.type_button, 5);
        sViewsWithIds.put(R.id.mode_button, 6);
        sViewsWithIds.put(R.id.linear_group, 9);
        sViewsWithIds.put(R.id.hue_label, 10);
        sViewsWithIds.put(R.id.seek_bar0, 11);
        sViewsWithIds.put(R.id.position0_label, 12);
        sViewsWithIds.put(R.id.seek_bar1, 13);
        sViewsWithIds.put(R.id.position1_label, 14);
        sViewsWithIds.put(R.id.seek_bar2, 15);
        sViewsWithIds.put(R.id.adjust_group, 16);
        sViewsWithIds.put(R.id.lightness_label, 17);
        sViewsWithIds.put(R.id.seek_bar3, 18);
        sViewsWithIds.put(R.id.saturation_label, 19);
        sViewsWithIds.put(R.id.seek_bar4, 20);
        sViewsWithIds.put(R.id.alpha_label, 21);
        sViewsWithIds.put(R.id.seek_bar5, 22);
        sViewsWithIds.put(R.id.preview_image, 23);
    }

    /**
     * Nonzero means a rebind is pending. The mapper sets it from outside; this class only clears
     * it.
     */
    public long mDirtyFlags;

    public LiveColorGradientPickerViewLayoutBindingImpl(Object component, View root, ImageView previewImage,
            ImageView colorOneView, ImageView colorTwoView, TextView hueLabel, SeekBar seekBar0,
            LinearLayout linearGroup, TextView typeButton, TextView position0Label, SeekBar seekBar1,
            TextView position1Label, SeekBar seekBar2, LinearLayout adjustGroup, TextView lightnessLabel,
            SeekBar seekBar3, TextView modeButton, TextView saturationLabel, SeekBar seekBar4,
            TextView alphaLabel, SeekBar seekBar5) {
        super(component, root, previewImage, colorOneView, colorTwoView, hueLabel, seekBar0, linearGroup,
                typeButton, position0Label, seekBar1, position1Label, seekBar2, adjustGroup, lightnessLabel,
                seekBar3, modeButton, saturationLabel, seekBar4, alphaLabel, seekBar5);
    }

    @Override
    protected void executeBindings() {
        // Cleared under the instance lock so that hasPendingBindings, which reads under the same
        // lock, sees the new value from any thread.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending only until the first executeBindings, because nothing in this class
            // sets the flags again.
            return mDirtyFlags != 0L;
        }
    }

    /** Public for the mapper, which sets the root tag after building the binding. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    /** Public for the mapper, which schedules the first rebind. */
    @Override
    public void requestRebind() {
        super.requestRebind();
    }
}
