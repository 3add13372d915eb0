/*
 * Seek bar listener that turns slider progress into a clock position on a clock setting activity.
 * On each change it scales the progress to a fraction and stores it on the activity as X or Y,
 * copies it onto the live clock drawable, and has the clock rebuild its matrix. The mode chosen at
 * construction picks the axis.
 */
package unnamed;

import android.widget.SeekBar;

import com.lib.liveeffect.bezierclock.ClockSettingActivity;

public final class ClockSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    /**
     * Mode 0 drives the X position; any other value drives Y.
     */
    public final int mode;
    public final ClockSettingActivity activity;

    public ClockSeekBarListener(ClockSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void handleStart(SeekBar seekBar) {
    }

    private final void handleStop(SeekBar seekBar) {
    }

    private final void handleChange(SeekBar seekBar) {
    }

    private final void handleTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0:
                ClockSettingActivity activity = this.activity;
                // Progress is divided by 100, so progress 25 gives 0.25; a bar whose max exceeds
                // 100 yields values above 1.
                activity.positionX = (float) progress / 100.0f;
                ClockLiveEffect clock = activity.liveEffectView.getBezierClock();
                clock.positionX = activity.positionX;
                // The matrix is rebuilt only after the new position has been copied onto the
                // clock.
                clock.updateMatrix();
                break;
            default:
                activity = this.activity;
                activity.positionY = (float) progress / 100.0f;
                clock = activity.liveEffectView.getBezierClock();
                clock.positionY = activity.positionY;
                clock.updateMatrix();
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
