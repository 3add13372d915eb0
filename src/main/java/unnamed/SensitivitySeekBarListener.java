/*
 * Maps each seek bar's progress linearly to a sensitivity and writes it straight into the
 * activity's GL surface view for one axis.
 */
package unnamed;

import android.widget.SeekBar;

import com.lib.parallax.wallpaper.ParallaxPreviewActivity;

/**
 * ParallaxPreviewActivity's sensitivity bars: axis 0 sets X, any other Y. The bars run 0..20, so
 * progress 10 gives the starting 0.5 and 20 gives 1.
 */
public final class SensitivitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ParallaxPreviewActivity activity;
    public final int axis;

    public SensitivitySeekBarListener(ParallaxPreviewActivity activity, int axis) {
        this.activity = activity;
        this.axis = axis;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 5 gives 0.25. The value is applied whether or not fromUser is set, so progress
        // set from code also changes the view.
        float sensitivity = progress / 20f;
        if (axis == 0) {
            activity.glSurfaceView.setSensitivityX(sensitivity);
        } else {
            activity.glSurfaceView.setSensitivityY(sensitivity);
        }
    }

    /**
     * Only the progress value matters, so the drag start and end callbacks do nothing.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
