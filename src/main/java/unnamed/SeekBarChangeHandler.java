/*
 * One SeekBar listener class serving two screens, told apart by mode. Modes 0 to 5, from the
 * ColorGradientPickerLayout constructor, each map a bar to one field of the layout's color option:
 * hue angle, gradient position 0 or 1, lightness, saturation or alpha. They show the value in the
 * matching ColorPanelViews label and refresh the gradient preview. Any other mode, including the 6
 * set by the MainActivity constructor, saves the progress as pref_corner_radius, refreshes the
 * activity's corner controller and shows the value in the TextView. onStopTrackingTouch repeats
 * the color update from the bar's final progress.
 */
package unnamed;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lib.liveeffect.views.ColorGradientPickerLayout;

import java.util.Objects;

import rounded.corners.roundcorner.MainActivity;

public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {
    /**
     * Selects the branch in each callback; fixed at 6 by the MainActivity constructor.
     */
    public final int mode;
    /**
     * ColorGradientPickerLayout for modes 0 to 5, and the value label TextView otherwise.
     */
    public final View target;
    /**
     * ColorPanelViews for modes 0 to 5, and MainActivity otherwise. Each branch casts it back, so
     * a mismatched mode fails with ClassCastException.
     */
    public final Object holder;

    public SeekBarChangeHandler(MainActivity activity, TextView label) {
        mode = 6;
        holder = activity;
        target = label;
    }

    private void onDragStart(SeekBar seekBar) {
    }

    private void onDragEnd(SeekBar seekBar) {
    }

    /**
     * i must be 0 to 5 to reach a color branch; any other value falls to the corner-radius branch,
     * whose casts expect MainActivity and TextView.
     */
    public SeekBarChangeHandler(ColorGradientPickerLayout layout, ColorPanelViews panelViews, int i) {
        mode = i;
        target = layout;
        holder = panelViews;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int currentMode = this.mode;
        View view = this.target;
        Object holderObject = this.holder;
        switch (currentMode) {
            // Runs on every progress change, including changes made from code, since fromUser is
            // not checked.
            default: {
                MainActivity activity = (MainActivity) holderObject;
                // commit() stores the value synchronously, before the corner controller is
                // refreshed.
                PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit().putInt("pref_corner_radius", progress).commit();
                activity.cornerController.refresh(false, true, false);
                CommonUtils.setIndexedText(progress, "", (TextView) view);
                break;
            }
            // Progress is divided by 100: progress 75 stores 0.75 while the label shows 75.
            case 5: {
                // Only the bar is null-checked; the value used is the progress argument.
                Objects.requireNonNull(seekBar);
                ColorGradientPickerLayout layout = (ColorGradientPickerLayout)view;
                layout.getColorOption().alpha = (float)progress / 100.0f;
                ((ColorPanelViews)holderObject).alphaLabel.setText((CharSequence)String.valueOf(progress));
                layout.updateGradientPreview();
                break;
            }
            // Saturation uses the same scale as alpha: progress 40 stores 0.40.
            case 4: {
                Objects.requireNonNull(seekBar);
                ColorGradientPickerLayout layout = (ColorGradientPickerLayout)view;
                layout.getColorOption().saturation = (float)progress / 100.0f;
                ((ColorPanelViews)holderObject).saturationLabel.setText((CharSequence)String.valueOf(progress));
                layout.updateGradientPreview();
                break;
            }
            // Lightness uses the same scale: progress 100 stores 1.0.
            case 3: {
                Objects.requireNonNull(seekBar);
                ColorGradientPickerLayout layout = (ColorGradientPickerLayout)view;
                layout.getColorOption().lightness = (float)progress / 100.0f;
                ((ColorPanelViews)holderObject).lightnessLabel.setText((CharSequence)String.valueOf(progress));
                layout.updateGradientPreview();
                break;
            }
            case 2: {
                Objects.requireNonNull(seekBar);
                // Offset by 50 so that progress 50 gives 0: progress 80 stores 0.30 in
                // positions[1], and the label shows 30.
                final int positionPercent = progress - 50;
                ColorGradientPickerLayout layout = (ColorGradientPickerLayout)view;
                layout.getColorOption().positions[1] = (float)positionPercent / 100.0f;
                ((ColorPanelViews)holderObject).position1Label.setText((CharSequence)String.valueOf(positionPercent));
                layout.updateGradientPreview();
                break;
            }
            case 1: {
                Objects.requireNonNull(seekBar);
                // Same offset for positions[0]: progress 20 stores -0.20, and the label shows -30.
                final int positionPercent = progress - 50;
                ColorGradientPickerLayout layout = (ColorGradientPickerLayout)view;
                layout.getColorOption().positions[0] = (float)positionPercent / 100.0f;
                ((ColorPanelViews)holderObject).position0Label.setText((CharSequence)String.valueOf(positionPercent));
                layout.updateGradientPreview();
                break;
            }
            case 0: {
                Objects.requireNonNull(seekBar);
                // Hue is centered on zero and stored without scaling: progress 180 gives 0,
                // progress 300 gives 120.
                final int hueAngle = progress - 180;
                ColorGradientPickerLayout layout = (ColorGradientPickerLayout)view;
                layout.getColorOption().hueAngle = hueAngle;
                ((ColorPanelViews)holderObject).hueLabel.setText((CharSequence)String.valueOf(hueAngle));
                layout.updateGradientPreview();
                break;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Each color mode only null-checks the bar; case 0 falls through to the check after the
        // switch, and other modes do nothing.
        switch (this.mode) {
            default: {
                return;
            }
            case 5: {
                seekBar.getClass();
                return;
            }
            case 4: {
                seekBar.getClass();
                return;
            }
            case 3: {
                seekBar.getClass();
                return;
            }
            case 2: {
                seekBar.getClass();
                return;
            }
            case 1: {
                seekBar.getClass();
                return;
            }
            case 0:
        }
        Objects.requireNonNull(seekBar);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int currentMode = this.mode;
        Object holderObject = this.holder;
        View view = this.target;
        // Color modes apply the bar's final getProgress() with the same offsets and scaling as
        // onProgressChanged, so the stored value matches where the drag ended. The corner-radius
        // mode does nothing here.
        switch (currentMode) {
            default: {
                return;
            }
            case 5: {
                Objects.requireNonNull(seekBar);
                int progress = seekBar.getProgress();
                ColorGradientPickerLayout layout = (ColorGradientPickerLayout)view;
                layout.getColorOption().alpha = (float)progress / 100.0f;
                ((ColorPanelViews)holderObject).alphaLabel.setText((CharSequence)String.valueOf(progress));
                layout.updateGradientPreview();
                return;
            }
            case 4: {
                Objects.requireNonNull(seekBar);
                int progress = seekBar.getProgress();
                ColorGradientPickerLayout layout = (ColorGradientPickerLayout)view;
                layout.getColorOption().saturation = (float)progress / 100.0f;
                ((ColorPanelViews)holderObject).saturationLabel.setText((CharSequence)String.valueOf(progress));
                layout.updateGradientPreview();
                return;
            }
            case 3: {
                Objects.requireNonNull(seekBar);
                int progress = seekBar.getProgress();
                ColorGradientPickerLayout layout = (ColorGradientPickerLayout)view;
                layout.getColorOption().lightness = (float)progress / 100.0f;
                ((ColorPanelViews)holderObject).lightnessLabel.setText((CharSequence)String.valueOf(progress));
                layout.updateGradientPreview();
                return;
            }
            case 2: {
                Objects.requireNonNull(seekBar);
                // Progress 50 leaves positions[1] at 0.
                final int persentProgress = seekBar.getProgress() - 50;
                ColorGradientPickerLayout layout = (ColorGradientPickerLayout)view;
                layout.getColorOption().positions[1] = (float)persentProgress / 100.0f;
                ((ColorPanelViews)holderObject).position1Label.setText((CharSequence)String.valueOf(persentProgress));
                layout.updateGradientPreview();
                return;
            }
            case 1: {
                Objects.requireNonNull(seekBar);
                final int percentProgress = seekBar.getProgress() - 50;
                ColorGradientPickerLayout layout = (ColorGradientPickerLayout)view;
                layout.getColorOption().positions[0] = (float)percentProgress / 100.0f;
                ((ColorPanelViews)holderObject).position0Label.setText((CharSequence)String.valueOf(percentProgress));
                layout.updateGradientPreview();
                return;
            }
            case 0: {
                Objects.requireNonNull(seekBar);
                // Progress 0 gives -180 and progress 360 gives 180.
                final int hueAngle = seekBar.getProgress() - 180;
                ColorGradientPickerLayout layout = (ColorGradientPickerLayout)view;
                layout.getColorOption().hueAngle = hueAngle;
                ((ColorPanelViews)holderObject).hueLabel.setText((CharSequence)String.valueOf(hueAngle));
                layout.updateGradientPreview();
                return;
            }
        }
    }
}
