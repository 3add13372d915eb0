/*
 * Serves several seek bars from one listener class, with kind choosing how the target object is
 * cast and updated. Progress changes resize adjustable views, set alarm, music or ring volume
 * through AudioManager, or change FreeStyleSettingActivity sizes and grid counts. They can also
 * store and broadcast a transparency value. Kind 2 instead recolors a color picker palette when
 * the drag ends. No kind reacts to the start of a drag.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.collection.dalnorio.customview.AdjustView;
import com.collection.dalnorio.customview.EffectAdjustView;
import com.collection.dalnorio.customview.TransparencyView;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.r.launcher.cool.R;
import com.r.switchwidget.util.AlarmsSeekBar;
import com.r.switchwidget.util.MediaSeekBar;
import com.r.switchwidget.util.RingtoneSeekBar;

public final class SeekBarKindHandler implements SeekBar.OnSeekBarChangeListener {
    /**
     * Picks the branch in each callback. target must match the type that branch casts to, or a
     * ClassCastException follows.
     */
    public final int kind;
    public final Object target;

    public SeekBarKindHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void applyProgress(SeekBar seekBar, int i, boolean z) {
    }

    private final void updateAlpha(SeekBar seekBar) {
    }

    private final void updateRadius(SeekBar seekBar) {
    }

    private final void updateStroke(SeekBar seekBar) {
    }

    private final void updateShadow(SeekBar seekBar) {
    }

    private final void updateSpacing(SeekBar seekBar) {
    }

    private final void updateTint(SeekBar seekBar) {
    }

    private final void updateScale(SeekBar seekBar) {
    }

    private final void updateRotation(SeekBar seekBar) {
    }

    private final void updateOffset(SeekBar seekBar) {
    }

    private final void updateBlur(SeekBar seekBar) {
    }

    private final void updateGlow(SeekBar seekBar) {
    }

    private final void updateContrast(SeekBar seekBar) {
    }

    private final void updateBrightness(SeekBar seekBar) {
    }

    private final void updateSaturation(SeekBar seekBar) {
    }

    private final void updateHue(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Kind 2 does nothing here and acts only when tracking stops.
        Object obj = this.target;
        // Every case returns on its own, and none falls through to the next.
        switch (this.kind) {
            case 0:
                AdjustView adjustView = (AdjustView) obj;
                // All four bars are read on every change, whichever one moved, so the view gets a
                // full set of values.
                int width = adjustView.widthSeekBar.getProgress();
                int height = adjustView.heightSeekBar.getProgress();
                int x = adjustView.xSeekBar.getProgress();
                int y = adjustView.ySeekBar.getProgress();
                // Only user drags are applied. A setProgress call from code (fromUser false) reads the
                // bars but changes nothing.
                if (fromUser) {
                    adjustView.applyAdjustValues(width, height, x, y);
                    return;
                }
                return;
            case 1:
                AlarmsSeekBar alarmsSeekBar = (AlarmsSeekBar) obj;
                // Flag 0 means no volume UI or sound. The bar is
                // then set to the volume the system actually holds. The nested callback this
                // causes sets the same volume again and stops, because an unchanged progress fires
                // no further callback.
                alarmsSeekBar.audioManager.setStreamVolume(AudioManager.STREAM_ALARM, progress, 0);
                alarmsSeekBar.seekBar.setProgress(alarmsSeekBar.audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
                return;
            case 2:
                return;
            case 3:
                // The two effect bars follow the same pattern: both values are read, and they are
                // applied only for user drags.
                EffectAdjustView effectAdjustView = (EffectAdjustView) obj;
                int size = effectAdjustView.sizeSeekBar.getProgress();
                int rotation = effectAdjustView.rotateSeekBar.getProgress();
                if (fromUser) {
                    effectAdjustView.applyEffectValues(size, rotation);
                    return;
                }
                return;
            case 4:
                FreeStyleSettingActivity freeStyleSettingActivity = (FreeStyleSettingActivity) obj;
                int id = seekBar.getId();
                if (id == R.id.icon_size) {
                    // The bars start at 80 percent. Progress 0 gives 80% and scale 0.8, and
                    // progress 20 gives 100% and scale 1.0.
                    int percent = progress + 80;
                    freeStyleSettingActivity.iconScale = percent / 100.0f;
                    freeStyleSettingActivity.iconSizeText.setText(percent + "%");
                    freeStyleSettingActivity.updateIconSize();
                    return;
                } else if (id == R.id.view_size) {
                    // Uses the same 80-based mapping as icon size, applied to the view scale.
                    int percent = progress + 80;
                    freeStyleSettingActivity.viewSizeText.setText(percent + "%");
                    freeStyleSettingActivity.viewScale = percent / 100.0f;
                    freeStyleSettingActivity.updateViewSize();
                    return;
                } else if (id == R.id.column_size) {
                    int step = FreeStyleSettingActivity.sizeStep;
                    // Counts start at 2, so progress 0 means two columns and progress 4 means six.
                    freeStyleSettingActivity.setColumnCount(progress + 2);
                    return;
                } else if (id == R.id.row_size) {
                    int step = FreeStyleSettingActivity.sizeStep;
                    freeStyleSettingActivity.setRowCount(progress + 2);
                    return;
                } else {
                    return;
                }
            case 5:
                MediaSeekBar mediaSeekBar = (MediaSeekBar) obj;
                // Same set-then-read-back pattern as the alarm
                // branch.
                mediaSeekBar.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                mediaSeekBar.seekBar.setProgress(mediaSeekBar.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                return;
            case 6:
                RingtoneSeekBar ringtoneSeekBar = (RingtoneSeekBar) obj;
                try {
                    // Any exception from the volume change is
                    // swallowed, and the bar keeps the dragged value.
                    ringtoneSeekBar.audioManager.setStreamVolume(AudioManager.STREAM_RING, progress, 0);
                    ringtoneSeekBar.seekBar.setProgress(ringtoneSeekBar.audioManager.getStreamVolume(AudioManager.STREAM_RING));
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                TransparencyView transparencyView = (TransparencyView) obj;
                // The label follows every change, including changes made from code. Only user
                // changes are saved and sent.
                transparencyView.transparency = progress;
                TextView valueView = transparencyView.valueView;
                // Progress 35 stores 35 in the field and shows "35%".
                valueView.setText(transparencyView.transparency + "%");
                if (fromUser) {
                    int transparency = transparencyView.transparency;
                    SharedPreferences.Editor editor = transparencyView.editor;
                    // Saved under the key widthValue, the same key the broadcast extra uses.
                    editor.putInt("widthValue", transparency);
                    // commit writes the value synchronously before the broadcast goes out.
                    editor.commit();
                    valueView.setText(transparency + "%");
                    Intent intent = new Intent("SeekBarValues");
                    intent.putExtra("widthValue", transparency);
                    // setPackage limits the broadcast to this app's own receivers.
                    intent.setPackage(transparencyView.getContext().getPackageName());
                    transparencyView.getContext().sendBroadcast(intent);
                    TransparencyListener transparencyListener = transparencyView.transparencyListener;
                    // Without a listener, the value is still saved and broadcast. With one, its
                    // WidgetEditConfig is marked changed and posted as the controller's data
                    // event.
                    if (transparencyListener != null) {
                        MultiRoleHandler multiRoleHandler = (MultiRoleHandler) transparencyListener;
                        WidgetEditConfig widgetEditConfig = (WidgetEditConfig) multiRoleHandler.holder;
                        widgetEditConfig.hasChanged = true;
                        widgetEditConfig.value = transparencyView.transparency;
                        ((SectionBinder) multiRoleHandler.target).controller.getDataEvent().setValue(widgetEditConfig);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            default:
                return;
        }
    }

    /**
     * Only kind 2 acts when the drag ends.
     */
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 2:
                // Kind 2 applies the bar only once the drag ends, so the palette is rebuilt once
                // per drag rather than on each step.
                ColorPickerDialogFragment2 colorPickerDialogFragment2 = (ColorPickerDialogFragment2) obj;
                int progress = seekBar.getProgress();
                CommonUtils.setIndexedText(progress, "%", colorPickerDialogFragment2.transparencyLabel);
                int[] colors = colorPickerDialogFragment2.colors;
                // With no colors yet, only the label is updated.
                if (colors != null) {
                    int[] newColors = new int[colors.length];
                    for (int index = 0; index < colorPickerDialogFragment2.colors.length; index++) {
                        // Progress is a percent turned into an alpha byte by integer math: 50
                        // gives 127 and 100 gives 255. Red, green and blue are kept.
                        newColors[index] = Color.argb((progress * 255) / 100, Color.red(colorPickerDialogFragment2.colors[index]), Color.green(colorPickerDialogFragment2.colors[index]), Color.blue(colorPickerDialogFragment2.colors[index]));
                    }
                    if (colorPickerDialogFragment2.colors != newColors) {
                        // The palette gets the fresh array, then refreshPalette redraws it.
                        colorPickerDialogFragment2.colors = newColors;
                        colorPickerDialogFragment2.refreshPalette();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
