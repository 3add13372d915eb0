package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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

/**
 * One listener serves several screens. kind picks the branch, and target must be the type that
 * branch casts it to, or a ClassCastException follows.
 */
public final class SeekBarKindHandler implements SeekBar.OnSeekBarChangeListener {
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
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Kind 2 does nothing here and acts only when tracking stops.
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                AdjustView adjustView = (AdjustView) obj;
                int progress = adjustView.widthSeekBar.getProgress();
                int progress2 = adjustView.heightSeekBar.getProgress();
                int progress3 = adjustView.xSeekBar.getProgress();
                int progress4 = adjustView.ySeekBar.getProgress();
                // Only user drags are applied. A setProgress call from code (z false) reads the
                // bars but changes nothing.
                if (z) {
                    adjustView.applyAdjustValues(progress, progress2, progress3, progress4);
                    return;
                }
                return;
            case 1:
                AlarmsSeekBar alarmsSeekBar = (AlarmsSeekBar) obj;
                // Stream 4 is the alarm stream, and flag 0 means no volume UI or sound. The bar is
                // then set to the volume the system actually holds. The nested callback this
                // causes sets the same volume again and stops, because an unchanged progress fires
                // no further callback.
                alarmsSeekBar.audioManager.setStreamVolume(4, i, 0);
                int streamVolume = alarmsSeekBar.audioManager.getStreamVolume(4);
                alarmsSeekBar.seekBar.setProgress(streamVolume);
                return;
            case 2:
                return;
            case 3:
                EffectAdjustView effectAdjustView = (EffectAdjustView) obj;
                int progress5 = effectAdjustView.sizeSeekBar.getProgress();
                int progress6 = effectAdjustView.rotateSeekBar.getProgress();
                if (z) {
                    effectAdjustView.applyEffectValues(progress5, progress6);
                    return;
                }
                return;
            case 4:
                FreeStyleSettingActivity freeStyleSettingActivity = (FreeStyleSettingActivity) obj;
                int id = seekBar.getId();
                if (id == R.id.icon_size) {
                    // Progress 0 maps to 80%. For example, progress 20 shows 100% and gives a
                    // scale of 1.0f.
                    int i3 = i + 80;
                    freeStyleSettingActivity.iconScale = i3 / 100.0f;
                    freeStyleSettingActivity.iconSizeText.setText(i3 + "%");
                    freeStyleSettingActivity.updateIconSize();
                    return;
                } else if (id == R.id.view_size) {
                    TextView textView = freeStyleSettingActivity.viewSizeText;
                    int i4 = i + 80;
                    textView.setText(i4 + "%");
                    freeStyleSettingActivity.viewScale = i4 / 100.0f;
                    freeStyleSettingActivity.updateViewSize();
                    return;
                } else if (id == R.id.column_size) {
                    int step = FreeStyleSettingActivity.sizeStep;
                    // Progress 0 means two columns, so progress 3 gives 5. Rows below use the same
                    // offset.
                    freeStyleSettingActivity.setColumnCount(i + 2);
                    return;
                } else if (id == R.id.row_size) {
                    int step = FreeStyleSettingActivity.sizeStep;
                    freeStyleSettingActivity.setRowCount(i + 2);
                    return;
                } else {
                    return;
                }
            case 5:
                MediaSeekBar mediaSeekBar = (MediaSeekBar) obj;
                // Stream 3 is the music stream. Same set-then-read-back pattern as the alarm
                // branch.
                mediaSeekBar.audioManager.setStreamVolume(3, i, 0);
                int streamVolume2 = mediaSeekBar.audioManager.getStreamVolume(3);
                mediaSeekBar.seekBar.setProgress(streamVolume2);
                return;
            case 6:
                RingtoneSeekBar ringtoneSeekBar = (RingtoneSeekBar) obj;
                try {
                    // Stream 2 is the ring stream. Any exception from the volume change is
                    // swallowed, and the bar keeps the dragged value.
                    ringtoneSeekBar.audioManager.setStreamVolume(2, i, 0);
                    int streamVolume3 = ringtoneSeekBar.audioManager.getStreamVolume(2);
                    ringtoneSeekBar.seekBar.setProgress(streamVolume3);
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                TransparencyView transparencyView = (TransparencyView) obj;
                // The label follows every change, including ones made from code.
                transparencyView.transparency = i;
                TextView textView2 = transparencyView.valueView;
                textView2.setText(transparencyView.transparency + "%");
                // Only user changes persist. commit() writes synchronously, and the broadcast is
                // limited to this app's package by setPackage.
                if (z) {
                    int i5 = transparencyView.transparency;
                    SharedPreferences.Editor editor = transparencyView.editor;
                    editor.putInt("widthValue", i5);
                    editor.commit();
                    textView2.setText(i5 + "%");
                    Intent intent = new Intent("SeekBarValues");
                    intent.putExtra("widthValue", i5);
                    intent.setPackage(transparencyView.getContext().getPackageName());
                    transparencyView.getContext().sendBroadcast(intent);
                    TransparencyListener transparencyListener = transparencyView.transparencyListener;
                    if (transparencyListener != null) {
                        int i6 = transparencyView.transparency;
                        // The listener must be a MultiRoleHandler whose holder is a
                        // WidgetEditConfig and whose target is a SectionBinder. Marking hasChanged
                        // before saving records the edit.
                        MultiRoleHandler multiRoleHandler = (MultiRoleHandler) transparencyListener;
                        WidgetEditConfig widgetEditConfig = (WidgetEditConfig) multiRoleHandler.holder;
                        widgetEditConfig.hasChanged = true;
                        widgetEditConfig.value = i6;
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

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 2:
                // Applied once on release rather than on every drag step.
                ColorPickerDialogFragment2 colorPickerDialogFragment2 = (ColorPickerDialogFragment2) obj;
                int progress = seekBar.getProgress();
                CommonUtils.setIndexedText(progress, "%", colorPickerDialogFragment2.transparencyLabel);
                int[] iArr = colorPickerDialogFragment2.colors;
                // With no colors, only the label changes.
                if (iArr != null) {
                    int[] iArr2 = new int[iArr.length];
                    for (int i2 = 0; i2 < colorPickerDialogFragment2.colors.length; i2++) {
                        // Percent becomes alpha with integer division: progress 50 gives 12750/100
                        // = 127. Each color keeps its RGB and only its alpha is replaced.
                        iArr2[i2] = Color.argb((progress * 255) / 100, Color.red(colorPickerDialogFragment2.colors[i2]), Color.green(colorPickerDialogFragment2.colors[i2]), Color.blue(colorPickerDialogFragment2.colors[i2]));
                    }
                    int[] iArr3 = colorPickerDialogFragment2.colors;
                    if (iArr3 != iArr2) {
                        colorPickerDialogFragment2.colors = iArr2;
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
