/*
 * Colour-picker dialog that shows a palette of colours, a strip of recently picked colours and a
 * transparency slider, and reports the final colour to a ColorPickerPreference. The arguments give
 * the column count and swatch size. onCreate restores colours from saved state and reads the
 * recent list from the default shared preferences; onCreateDialog then builds the views and draws
 * whatever colours are already known. A tap in either palette comes back through onColorSelected,
 * which opens a second, full colour dialog whose Done button calls onAdvancedColorPicked. The
 * slider rewrites the alpha of the selection and of both colour arrays through setTransparency.
 */
package unnamed;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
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

import com.extra.preferencelib.preferences.colorpicker.ColorPickerLayout;
import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerPalette;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.r.launcher.cool.R;

import java.util.HashSet;
import java.util.Set;

public class ColorPickerDialogFragment3 extends DialogFragment implements OnColorSelectedListener, SeekBar.OnSeekBarChangeListener {

    public static final int[] PRESET_COLORS = new int[]{
            -1,
            -10453621,
            -4144960,
            -14273992,
            -16119286,
            -769226,
            -1499549,
            -6543440,
            -5236961,
            -10011977,
            -15132304,
            -12627531,
            -14575885,
            -16537100,
            -16728876,
            -16738680,
            -11751600,
            -7617718,
            -5317,
            -9728477,
            -16121,
            -26624,
            -43230
    };

    public AlertDialog dialog;
    /**
     * This is the colour currently highlighted. After setTransparency has run, its alpha follows
     * the transparency percentage.
     */
    public int selectedColor;

    public int columns;
    public int size;
    /**
     * Stays null until setPalette or the saved state supplies it, and onCreateDialog draws no
     * palette while it is null.
     */
    public int[] colors = null;
    /**
     * Holds up to four colours read in onCreate, or an empty array when nothing is stored.
     */
    public int[] recentColors = null;
    public ProgressBar progressBar;
    public ColorPickerPalette colorPalette;
    public ColorPickerPalette recentPalette;
    public TextView recentLabel;
    public ColorPickerPreference colorPickerPreference;
    public SeekBar transparencySeekBar;
    public TextView transparencyLabel;
    public View transparencyLayout;
    /**
     * Opacity as a percentage from 0 to 100, matching the slider maximum set in onCreateDialog.
     */
    public int transparency = 100;
    /**
     * When false, setTransparency does nothing and onCreateDialog hides the slider row.
     */
    public boolean showTransparency = true;

    @Override
    public final void onColorSelected(int color) {
        // The palette is redrawn only when the tap changed the selection, but the full picker
        // opens either way so the user can fine-tune the tapped colour.
        if (color != selectedColor) {
            selectedColor = color;
            if (colorPalette != null) {
                colorPalette.drawPalette(selectedColor, colors);
            }
        }
        showAdvancedDialog();
    }

    public final void showAdvancedDialog() {
        // Needs an attached activity for the inflater, theme and dialog. The new layout starts on
        // the current selection with its alpha slider shown.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ColorPickerLayout mColorPickerLayout = (ColorPickerLayout) inflater.inflate(R.layout.lib_extra_advanced_colorpicker_layout, null);
        mColorPickerLayout.setAlphaSliderVisible(true);
        mColorPickerLayout.setColor(selectedColor);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity(), DialogThemeHelper.getDialogTheme(getActivity()));
        builder.setView(mColorPickerLayout)
                .setPositiveButton(R.string.done, (d, w) -> onAdvancedColorPicked(mColorPickerLayout.getColor()));
        // The background corners are rounded only when the builder's background is a
        // MaterialShapeDrawable; any other background is left as it is.
        Drawable dg = builder.getBackground();
        if (dg instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) dg).setCornerSize(getResources().getDimension(R.dimen.card_round_corner_24));
        }
        builder.show();
    }

    /**
     * Done in the advanced picker: the preference hears the colour, the palette is redrawn, the
     * colour goes in front of the recent colours (at most 4 kept) and the dialog closes.
     */
    public final void onAdvancedColorPicked(int color) {
        if (colorPickerPreference != null) {
            colorPickerPreference.onColorChanged(color);
        }
        if (color != selectedColor) {
            selectedColor = color;
            if (colorPalette != null) {
                colorPalette.drawPalette(color, colors);
            }
        }
        // Example: picking c with recent colours [a, b, d, e] stores "c,a,b,d", so the oldest
        // entry drops off. A colour already in the list is stored again ahead of its old copy.
        StringBuilder sb = new StringBuilder().append(color);
        for (int i = 0; recentColors != null && i < Math.min(3, recentColors.length); i++) {
            sb.append(",").append(recentColors[i]);
        }
        // Preferences are written only while the fragment is attached. onCreate reads the list
        // back the next time the fragment is created.
        if (getActivity() != null) {
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("colorpicker.selected.recent_colors", sb.toString()).apply();
        }
        dismiss();
    }

    public final void setTransparency(int transparency) {
        if (showTransparency) {
            this.transparency = transparency;
            // Clamps the value to 0..100, so 130 becomes 100 and -5 becomes 0.
            this.transparency = Math.min(100, this.transparency);
            this.transparency = Math.max(0, this.transparency);
            // Alpha is the percentage of 255, truncated: 50 gives (int) 127.5 = 127. The red,
            // green and blue channels are kept.
            selectedColor = Color.argb((int) (255 * this.transparency / 100.0f), Color.red(selectedColor), Color.green(selectedColor), Color.blue(selectedColor));

            // The arrays are rewritten in place, so the array handed to setPalette changes as
            // well. Each call sets an absolute alpha, so repeated calls do not compound.
            if (colors != null) {
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = Color.argb((int) (255 * this.transparency / 100.0f), Color.red(colors[i]), Color.green(colors[i]), Color.blue(colors[i]));
                }

                if (colorPalette != null && colors != null) {
                    colorPalette.drawPalette(selectedColor, colors);
                }
            }
            if (recentColors != null) {
                for (int i = 0; i < recentColors.length; i++) {
                    recentColors[i] = Color.argb((int) (255 * this.transparency / 100.0f), Color.red(recentColors[i]), Color.green(recentColors[i]), Color.blue(recentColors[i]));
                }
                if (recentPalette != null) {
                    // The recent strip is drawn with the main selection highlighted.
                    recentPalette.drawPalette(selectedColor, recentColors);
                }
            }
        }
    }

    public final void setPalette(int selectedColor, int[] palette) {
        // Nothing happens when both the array reference and the colour are unchanged. A different
        // array with equal contents still triggers a redraw.
        if (colors != palette || this.selectedColor != selectedColor) {
            colors = palette;
            this.selectedColor = selectedColor;
            // The slider percentage comes from the new colour's alpha, truncated: alpha 127 gives
            // (int) 49.8 = 49. Every palette colour is then rescaled to that alpha.
            setTransparency((int) (Color.alpha(selectedColor) / 255.0f * 100));
            if (colorPalette != null && colors != null) {
                colorPalette.drawPalette(this.selectedColor, colors);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            getArguments().getInt("title_id");
            columns = getArguments().getInt("columns");
            size = getArguments().getInt("size");
        }

        // Restores what onSaveInstanceState wrote. This path rounds, so alpha 127 gives 50 here
        // where setPalette would compute 49.
        if (savedInstanceState != null) {
            colors = savedInstanceState.getIntArray("colors");
            selectedColor = (int) savedInstanceState.getSerializable("selected_color");
            setTransparency(Math.round(Color.alpha(selectedColor) / 255.0f * 100));
        }

        // initialize recent colors
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String recentColorsString = sh.getString("colorpicker.selected.recent_colors", null);
        // Reads at most four comma-separated entries. An entry that does not parse becomes
        // 0xffff0000, and an entry equal to an earlier one keeps its slot at 0, so "1,1,2" gives
        // [1, 0, 2].
        if (!TextUtils.isEmpty(recentColorsString)) {
            String[] colorSplit = recentColorsString.split(",");
            int len = Math.min(4, colorSplit.length);
            Set<Integer> uniqueNumbers = new HashSet<>();
            recentColors = new int[len];
            for (int i = 0; i < len; i++) {
                try {
                    String recentColor = colorSplit[i];
                    int parseInt = Integer.parseInt(recentColor);
                    if (!uniqueNumbers.contains(parseInt)) {
                        uniqueNumbers.add(parseInt);
                        recentColors[i] = Integer.parseInt(recentColor);
                    }
                } catch (Exception e) {
                    recentColors[i] = 0xffff0000;
                }
            }
        } else {
            recentColors = new int[]{};
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        MaterialAlertDialogBuilder builder =
                new MaterialAlertDialogBuilder(getActivity(), DialogThemeHelper.getDialogTheme(getActivity()));

        View dialogView = CommonUtils.inflateLayout(builder, R.layout.lib_extra_color_picker_dialog, null);

        progressBar = dialogView.findViewById(R.id.progress);
        colorPalette = dialogView.findViewById(R.id.color_picker);
        recentPalette = dialogView.findViewById(R.id.color_picker_recent);
        recentLabel = dialogView.findViewById(R.id.color_picker_recent_label);
        transparencySeekBar = dialogView.findViewById(R.id.transparency);
        transparencyLabel = dialogView.findViewById(R.id.transparency_label);
        transparencyLayout = dialogView.findViewById(R.id.transparency_layout);

        // Both palettes get this fragment along with the swatch size and column count from the
        // arguments; only the main palette shows the overflow control.
        colorPalette.init(size, columns, this);
        recentPalette.init(size, columns, this);
        colorPalette.setShowOverflow(true);
        recentPalette.setShowOverflow(false);
        colorPalette.pickerDialog = this;
        // When colors is still null, nothing is drawn and the recent strip is not made visible
        // here; setPalette later draws only the main palette.
        if (colors != null) {
            // The main palette is drawn and shown only when the layout has a progress bar to hide.
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
                if (colorPalette != null && colors != null) {
                    colorPalette.drawPalette(selectedColor, colors);
                }
                colorPalette.setVisibility(View.VISIBLE);
            }
            if (recentPalette != null) {
                recentPalette.setVisibility(View.VISIBLE);
                recentLabel.setVisibility(View.VISIBLE);
                recentPalette.drawPalette(selectedColor, recentColors);
            }
        }

        if (!showTransparency) {
            transparencyLayout.setVisibility(View.GONE);
        }
        builder.setView(dialogView);

        Drawable dg = builder.getBackground();
        if (dg instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) dg).setCornerSize(getResources().getDimension(R.dimen.card_round_corner_24));
        }
        dialog = builder.create();

        // The 0..100 range matches the clamp in setTransparency. The listener is attached after
        // setProgress, so setting the initial value does not call onProgressChanged.
        if (transparencySeekBar != null) {
            transparencySeekBar.setMax(100);
            transparencySeekBar.setProgress(transparency);
            transparencySeekBar.setOnSeekBarChangeListener(this);
        }
        if (transparencyLabel != null) {
            transparencyLabel.setText(transparency + "%");
        }
        return dialog;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (transparencyLabel != null) {
            CommonUtils.setIndexedText(progress, "%", transparencyLabel);
        }
        setTransparency(progress);
        // This runs even when showTransparency is false, applying the current transparency field
        // to the selection's alpha.
        selectedColor = Color.argb((int) (255 * transparency / 100.0f), Color.red(selectedColor), Color.green(selectedColor), Color.blue(selectedColor));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putIntArray("colors", colors);
        // The colour is stored boxed with putSerializable, and onCreate unboxes it with
        // getSerializable.
        outState.putSerializable("selected_color", selectedColor);
    }
}
