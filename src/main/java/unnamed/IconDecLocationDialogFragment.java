/*
 * Shows a bottom sheet of seek bars, inflated through data binding, with a lightly dimmed
 * background. Each of the three seek bars gets its own SeekBarChangeHandler2 that holds this
 * fragment and an index naming the bar. layoutMode is read only in onCreateView, so it must be set
 * before the view is created. The listener is likewise expected to be set by the caller
 * beforehand.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.r.launcher.cool.R;

public final class IconDecLocationDialogFragment extends BottomSheetDialogFragment {
    public FloatValueSink listener;
    public int layoutMode;
    public SliderPanelHolder binding;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        window.setDimAmount(.1f);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field, and the view is inflated with attachToRoot false because
        // the fragment returns the root to its host.
        SliderPanelHolder b = binding = (SliderPanelHolder) DataBindingUtil.inflate(inflater, R.layout.icon_dec_location_bottom_layout, container, false);
        if (layoutMode == 3) {
            // Mode 3 hides every control except the second seek bar
            b.fifthLabel.setVisibility(View.GONE);
            b.fourthLabel.setVisibility(View.GONE);
            b.thirdSeekBar.setVisibility(View.GONE);
            b.secondLabel.setVisibility(View.GONE);
            b.firstLabel.setVisibility(View.GONE);
            b.firstSeekBar.setVisibility(View.GONE);
        }
        // The index does not follow the field names: thirdSeekBar is 0, firstSeekBar is 1 and
        // secondSeekBar is 2.
        b.thirdSeekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler2(this, 0));
        b.firstSeekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler2(this, 1));
        b.secondSeekBar.setOnSeekBarChangeListener((new SeekBarChangeHandler2(this, 2)));
        return b.getRoot();
    }
}
