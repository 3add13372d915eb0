/*
 * Turns seek bar progress into values for the bound fragment's FloatValueSink and writes a text
 * readout to that fragment's binding. Height and radius map the bar onto a range centred on zero,
 * and width maps linearly upward from 0.8. Nothing is set or labelled while the fragment has no
 * listener, and the touch start and stop callbacks do nothing.
 */
package unnamed;

import android.widget.SeekBar;

/**
 * One listener serves three seek bars, picked by type: 0 drives height, 1 drives radius, and any
 * other value drives width. Each instance is bound to one fragment. A bar's value label is the one
 * after it in the panel: height fifthLabel, radius secondLabel, width thirdLabel.
 */
public final class SeekBarChangeHandler2 implements SeekBar.OnSeekBarChangeListener {
    public final int type;
    public final IconDecLocationDialogFragment fragment;

    public SeekBarChangeHandler2(IconDecLocationDialogFragment dialogFragment, int type) {
        this.type = type;
        this.fragment = dialogFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        IconDecLocationDialogFragment iconDecLocationDialogFragment = this.fragment;
        switch (this.type) {
            case 0:
                // Centres the bar on zero and divides by half the integer max. Example: max 100
                // and progress 75 give (75 - 50) / 50 = 0.5, shown as 10. With an even max the
                // range is -1 to 1, labelled -20 to 20.
                float height = ((progress - (seekBar.getMax() / 2.0f)) / (((int) (seekBar.getMax() / 2)) * 1.0f)) * 1.0f;
                FloatValueSink floatValueSink = iconDecLocationDialogFragment.listener;
                if (floatValueSink != null) {
                    floatValueSink.setHeight(height);
                    iconDecLocationDialogFragment.binding.fifthLabel.setText("" + ((int) (height * 20.0f)));
                    return;
                }
                return;
            case 1:
                float radius = ((progress - (seekBar.getMax() / 2.0f)) / (((int) (seekBar.getMax() / 2)) * 1.0f)) * 1.0f;
                FloatValueSink floatValueSink2 = iconDecLocationDialogFragment.listener;
                if (floatValueSink2 != null) {
                    floatValueSink2.setRadius2(radius);
                    iconDecLocationDialogFragment.binding.secondLabel.setText("" + ((int) (radius * 20.0f)));
                    return;
                }
                return;
            default:
                // Progress 0 gives 0.8, shown as 80%, and progress 20 gives 1.0, shown as 100%.
                float width = (progress + 80) / 100.0f;
                FloatValueSink floatValueSink3 = iconDecLocationDialogFragment.listener;
                if (floatValueSink3 != null) {
                    floatValueSink3.setWidth2(width);
                    iconDecLocationDialogFragment.binding.thirdLabel.setText(((int) (width * 100.0f)) + "%");
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Every branch returns at once, so these touch callbacks have no effect.
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
