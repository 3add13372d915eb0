/*
 * Shows a dialog of color swatches with a transparency slider and a row of recent colors, and
 * opens a fuller picker whenever a swatch is chosen. The palette swatch size and column count come
 * from the fragment arguments. The main colors and the selection survive recreation through the
 * saved state, and recent colors are read from the default shared preferences as a comma-separated
 * list. The slider, both palettes and selectedColor all meet in setAlphaPercent, which rewrites
 * the alpha of the selected color and of every color array in place and then redraws the palettes.
 * Tapping a swatch updates the selection and then opens the advanced picker dialog.
 */
package unnamed;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.colorpicker.ColorPickerPreference;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.midelor.colorpicker.ColorPickerLayout;
import com.midelor.colorpicker.ui.ColorPickerPalette;
import com.r.launcher.cool.R;

public class ColorPickerDialogFragment4 extends DialogFragment implements IntCallback, SeekBar.OnSeekBarChangeListener {

    public static final int[] PRESET_COLORS = {-1, -10453621, -4144960, -14273992, -16119286, -769226, -1499549, -6543440, -5236961,
            -10011977, -15132304, -12627531, -14575885, -16537100, -16728876, -16738680, -11751600, -7617718, -5317,
            -9728477, -16121, -26624, -43230};
    /**
     * Swatch size and column count, read from the fragment arguments in onCreate and passed to
     * both palettes' init; they stay 0 when no arguments are set.
     */
    public int size;
    public int columns;
    public TextView recentLabel;
    public ColorPickerPalette palette;
    public AlertDialog alertDialog;
    public ProgressBar progressBar;
    public ColorPickerPalette recentPalette;
    /**
     * Main palette colors, filled from saved state in onCreate; while this is null when
     * onCreateDialog runs, neither palette is drawn or revealed and the progress bar stays up.
     */
    public int[] colors = null;
    public int[] recentColors = null;
    public int selectedColor;
    /**
     * Transparency as a percent, where 100 means fully opaque; setAlphaPercent keeps it within 0
     * to 100.
     */
    public int alphaPercent = 100;
    public SeekBar transparencySeekBar;
    public TextView transparencyLabel;
    public View transparencyLayout;
    /**
     * When false, the transparency row is hidden and setAlphaPercent returns without changing
     * anything.
     */
    public boolean alphaSliderVisible = true;
    public ColorPickerPreference colorPickerPreference;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            getArguments().getInt("title_id");
            this.columns = getArguments().getInt("columns");
            this.size = getArguments().getInt("size");
        }
        // Restores the palette and selection after recreation. Alpha percent is derived from the
        // saved color; for example, alpha 128 gives Math.round(128 / 255 * 100) = 50.
        if (bundle != null) {
            this.colors = bundle.getIntArray("colors");
            this.selectedColor = ((Integer) bundle.getSerializable("selected_color"));
            setAlphaPercent(Math.round((float) Color.alpha(selectedColor) / 255.0f * 100.0f));
        }

        // This runs after the restore above, so the setAlphaPercent call there finds recentColors
        // still null and leaves the stored recent colors with their own alpha.
        String string = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString("colorpicker.selected.recent_colors", null);
        if (!TextUtils.isEmpty(string)) {
            String[] split = string.split(",");
            // Keeps at most the first four entries, so "1,2,x,4,5" yields [1, 2, fallback, 4].
            int min = Math.min(4, split.length);
            this.recentColors = new int[min];
            for (int i = 0; i < min; i++) {
                try {
                    this.recentColors[i] = Integer.parseInt(split[i]);
                } catch (Exception unused) {
                    // An entry that fails to parse becomes opaque red instead of aborting the
                    // whole list.
                    this.recentColors[i] = 0xFFFF0000;
                }
            }
        } else {
            // A missing or empty preference gives an empty, non-null array, which onCreateDialog
            // then draws as the recent palette.
            this.recentColors = new int[0];
        }
    }

    /**
     * Clamps the percent to 0 to 100 and applies it as the alpha of selectedColor and of each
     * entry in colors and recentColors, keeping their RGB; for example, 150 becomes 100 and -5
     * becomes 0.
     */
    public final void setAlphaPercent(int i) {
        if (this.alphaSliderVisible) {
            this.alphaPercent = i;
            int min = Math.min(100, i);
            this.alphaPercent = min;
            this.alphaPercent = Math.max(0, min);
            // The alpha byte is truncated, not rounded: 50 percent gives (int) 127.5 = 127, and
            // 100 percent gives 255.
            this.selectedColor = Color.argb((int) ((255 * this.alphaPercent) / 100.0f), Color.red(this.selectedColor), Color.green(this.selectedColor), Color.blue(this.selectedColor));
            int i2 = 0;
            if (this.colors != null) {
                int i3 = 0;
                while (true) {
                    int[] iArr = this.colors;
                    if (i3 >= iArr.length) {
                        break;
                    }
                    // The arrays are rewritten in place, so the colors saved by
                    // onSaveInstanceState carry this alpha.
                    iArr[i3] = Color.argb((int) ((255 * this.alphaPercent) / 100.0f), Color.red(this.colors[i3]), Color.green(this.colors[i3]), Color.blue(this.colors[i3]));
                    i3++;
                }
                // Palettes are redrawn only once they exist, so a call from onCreate changes the
                // data without drawing.
                if (this.palette != null && this.colors != null) {
                    this.palette.drawPalette(this.selectedColor, this.colors);
                }
            }
            if (this.recentColors != null) {
                while (true) {
                    int[] iArr2 = this.recentColors;
                    if (i2 >= iArr2.length) {
                        break;
                    }
                    iArr2[i2] = Color.argb((int) ((255 * this.alphaPercent) / 100.0f), Color.red(this.recentColors[i2]), Color.green(this.recentColors[i2]), Color.blue(this.recentColors[i2]));
                    i2++;
                }
                if (this.recentPalette != null) {
                    this.recentPalette.drawPalette(this.selectedColor, this.recentColors);
                }
            }
        }
    }

    /**
     * Inflates the picker layout, wires both palettes and the slider, and wraps them in a Material
     * alert dialog that is kept in alertDialog.
     */
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Context activity = getActivity();
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.lib_color_picker_color_picker_dialog, null);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.progress);
        this.palette = (ColorPickerPalette) inflate.findViewById(R.id.color_picker);
        this.recentPalette = (ColorPickerPalette) inflate.findViewById(R.id.color_picker_recent);
        this.recentLabel = (TextView) inflate.findViewById(R.id.color_picker_recent_label);
        this.transparencySeekBar = (SeekBar) inflate.findViewById(R.id.transparency);
        this.transparencyLabel = (TextView) inflate.findViewById(R.id.transparency_label);
        this.transparencyLayout = inflate.findViewById(R.id.transparency_layout);
        // Both palettes get the same swatch size and column count, and this fragment as their
        // IntCallback; only the main palette shows the overflow option and links back through
        // pickerDialog.
        this.palette.init(size, columns, this);
        this.recentPalette.init(size, columns, this);
        this.palette.setShowOverflow(true);
        this.recentPalette.setShowOverflow(false);
        this.palette.pickerDialog = this;
        // Palettes are made visible and drawn only when colors is set; otherwise the progress bar
        // stays in place.
        if (this.colors != null) {
            if (this.progressBar != null) {
                this.progressBar.setVisibility(View.GONE);
                if (this.palette != null && this.colors != null) {
                    this.palette.drawPalette(this.selectedColor, this.colors);
                }
                this.palette.setVisibility(View.VISIBLE);
            }
            if (this.recentPalette != null) {
                this.recentPalette.setVisibility(View.VISIBLE);
                this.recentLabel.setVisibility(View.VISIBLE);
                // recentColors is non-null here because onCreate always assigns it.
                this.recentPalette.drawPalette(this.selectedColor, this.recentColors);
            }
        }
        if (!this.alphaSliderVisible) {
            this.transparencyLayout.setVisibility(View.GONE);
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity,
                com.google.android.material.R.style.Theme_MaterialComponents_DayNight_Dialog_Alert);
        builder.setView(inflate);
        // When the builder's background is a MaterialShapeDrawable, its corners take the card
        // corner radius.
        Drawable background = builder.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setCornerSize(activity.getResources().getDimension(R.dimen.card_round_corner));
        }
        this.alertDialog = builder.create();
        if (this.transparencySeekBar != null) {
            this.transparencySeekBar.setMax(100);
            // The listener is attached after setProgress, so setting the starting value does not
            // call onProgressChanged.
            this.transparencySeekBar.setProgress(this.alphaPercent);
            this.transparencySeekBar.setOnSeekBarChangeListener(this);
        }
        if (this.transparencyLabel != null) {
            this.transparencyLabel.setText(this.alphaPercent + "%");
        }
        return this.alertDialog;
    }

    /**
     * Opens a separate picker dialog seeded with selectedColor and the same alpha-slider setting;
     * its Done button hands this fragment and the layout to DialogClickHandler2 with type 2.
     */
    public final void showAdvancedDialog() {
        ColorPickerLayout colorPickerLayout = (ColorPickerLayout) ((LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.lib_color_picker_advanced_colorpicker_layout, null);
        colorPickerLayout.setAlphaSliderVisible(this.alphaSliderVisible);
        colorPickerLayout.setColor(this.selectedColor);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity(), DialogThemeHelper.getDialogTheme(getActivity()));
        builder.setView(colorPickerLayout)
                .setPositiveButton(R.string.done, new DialogClickHandler2(2, this, colorPickerLayout));
        builder.show();
    }

    /**
     * selectedColor is stored as a boxed Integer, which onCreate reads back with getSerializable
     * and a cast; a null colors array is saved and restored as null.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putIntArray("colors", this.colors);
        bundle.putSerializable("selected_color", this.selectedColor);
    }

    /**
     * Redraws the main palette only when the color changes, but opens the advanced dialog on every
     * call, including a tap on the color that is already selected.
     */
    @Override
    public final void onSelected(int color) {
        if (color != this.selectedColor) {
            this.selectedColor = color;
            if (this.palette != null) {
                this.palette.drawPalette(color, this.colors);
            }
        }
        showAdvancedDialog();
    }

    /**
     * Runs for user drags and programmatic changes alike. The progress ranges from 0 to 100
     * because onCreateDialog sets that max, and it goes to the label and then through
     * setAlphaPercent.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.transparencyLabel != null) {
            CommonUtils.setIndexedText(progress, "%", this.transparencyLabel);
        }
        setAlphaPercent(progress);
        this.selectedColor = Color.argb((int) ((255 * this.alphaPercent) / 100.0f), Color.red(this.selectedColor), Color.green(this.selectedColor), Color.blue(this.selectedColor));
    }

    /**
     * Touch start and stop need no handling, because every change arrives through
     * onProgressChanged.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
