/*
 * Shows a dialog with a main palette and a row of recent colors, and reports the color the user
 * taps. onCreate reads the column count and swatch size from the arguments, restores colors and
 * selectedColor from saved state, and loads recent colors from the default shared preferences.
 * onCreateDialog builds the views, wires both palettes back to this fragment and draws them only
 * when colors is already set. onColorSelected redraws, stores the new recent list, notifies the
 * preference and the target fragment, and dismisses.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.colorpicker.ColorPickerPreference;
import com.android.colorpicker.ui.ColorPickerPalette;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.r.launcher.cool.R;

public class ColorPickerDialogFragment2 extends DialogFragment implements OnColorSelectedListener {
    public static final int[] PALETTE_COLORS = {-1, -10453621, -14273992, -16119286, -769226, -1499549, -6543440, -10011977, -12627531, -14575885, -16537100, -16728876, -16738680, -11751600, -7617718, -5317, -16121, -26624, -43230};
    public ProgressBar progressBar;
    public ColorPickerPalette palette;
    public ColorPickerPalette recentPalette;
    public ColorPickerPreference preference;
    public int[] colors;
    public int[] recentColors;
    public int selectedColor;
    public View transparencyLayout;
    public SeekBar transparencySeekBar;
    public TextView transparencyLabel;
    public TextView recentLabel;
    /**
     * Starts as true in the constructor; while true, onCreateDialog shows the transparency row and
     * sets up its seek bar.
     */
    public boolean showTransparency;

    public int swatchSize;

    public int columns;

    public ColorPickerDialogFragment2() {
        this.colors = null;
        this.recentColors = null;
        this.showTransparency = true;
    }

    /**
     * Returns without drawing when called before onCreateDialog has found the palette view or
     * before colors has been set.
     */
    public final void refreshPalette() {
        if (this.palette == null || this.colors == null) {
            return;
        }
        this.palette.drawPalette(this.selectedColor, this.colors);
    }

    @Override // android.app.DialogFragment, android.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            getArguments().getInt("title_id");
            // A missing key yields 0 from getInt, so columns and swatchSize default to zero.
            this.columns = getArguments().getInt("columns");
            this.swatchSize = getArguments().getInt("size");
        }
        if (bundle != null) {
            this.colors = bundle.getIntArray("colors");
            // Reads back the pair written by onSaveInstanceState under the same keys.
            this.selectedColor = (Integer) bundle.getSerializable("selected_color");
        }
        String string = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("colorpickeropt.recent_colors", null);
        if (!TextUtils.isEmpty(string)) {
            String[] split = string.split(",");
            // At most four entries are kept: "a,b,c,d,e" fills four slots and drops e. An entry
            // that fails to parse becomes -65536 instead of aborting the whole list.
            int min = Math.min(4, split.length);
            this.recentColors = new int[min];
            for (int i = 0; i < min; i++) {
                try {
                    this.recentColors[i] = Integer.parseInt(split[i]);
                } catch (Exception e) {
                    this.recentColors[i] = -65536;
                }
            }
            return;
        }
        // A missing or empty preference still leaves a non-null, empty array, so the loop in
        // onColorSelected and drawPalette never see null.
        this.recentColors = new int[0];
    }

    @Override // android.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        Activity activity = getActivity();
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(activity, DialogThemeHelper.getDialogTheme(activity));
        View layout = CommonUtils.inflateLayout(materialAlertDialogBuilder, R.layout.color_picker_dialog, null);
        this.progressBar = (ProgressBar) layout.findViewById(android.R.id.progress);
        this.palette = (ColorPickerPalette) layout.findViewById(R.id.color_picker);
        this.recentPalette = (ColorPickerPalette) layout.findViewById(R.id.color_picker_recent);
        this.recentLabel = (TextView) layout.findViewById(R.id.color_picker_recent_label);
        // Both palettes use the same swatch size and columns and send taps to this fragment's
        // onColorSelected; only the main palette shows overflow.
        this.palette.init(this.swatchSize, this.columns, this);
        this.recentPalette.init(this.swatchSize, this.columns, this);
        this.palette.setShowOverflow(true);
        this.recentPalette.setShowOverflow(false);
        this.palette.dialog = this;
        this.transparencyLayout = layout.findViewById(R.id.transparency_layout);
        this.transparencySeekBar = (SeekBar) layout.findViewById(R.id.transparency);
        this.transparencyLabel = (TextView) layout.findViewById(R.id.transparency_label);
        if (this.showTransparency) {
            this.transparencyLayout.setVisibility(View.VISIBLE);
            // The bar runs from 0 to 100 and starts full, with the label set to match.
            this.transparencySeekBar.setMax(100);
            this.transparencySeekBar.setProgress(100);
            this.transparencyLabel.setText("100%");
            this.transparencySeekBar.setOnSeekBarChangeListener(new SeekBarKindHandler(this, 2));
        }
        // If colors is still null here, the progress bar is left as it is and neither palette is
        // drawn.
        if (this.colors != null) {
            if (this.progressBar != null && this.palette != null) {
                this.progressBar.setVisibility(View.GONE);
                refreshPalette();
                this.palette.setVisibility(View.VISIBLE);
            }
            if (this.recentPalette != null) {
                this.recentPalette.setVisibility(View.VISIBLE);
                this.recentLabel.setVisibility(View.VISIBLE);
                ColorPickerPalette colorPickerPalette2 = this.recentPalette;
                int i = this.selectedColor;
                int[] iArr = this.recentColors;
                colorPickerPalette2.drawPalette(i, iArr);
            }
        }
        return materialAlertDialogBuilder.setView(layout).create();
    }

    @Override // android.app.Fragment
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putIntArray("colors", this.colors);
        bundle.putSerializable("selected_color", Integer.valueOf(this.selectedColor));
    }

    @Override
    public final void onColorSelected(int i) {
        // The main palette is redrawn only when the selection actually changes. The rest of the
        // method runs even when the same color is tapped again.
        if (i != this.selectedColor) {
            this.selectedColor = i;
            this.palette.drawPalette(i, this.colors);
        }
        int alpha = Color.alpha(i);
        int argb = Color.argb(alpha, Color.red(i), Color.green(i), Color.blue(i));
        // The chosen color goes first, followed by the previously stored recent colors
        StringBuilder sb = new StringBuilder();
        sb.append(argb);
        // Stored recent colors are appended after the new one. Since onCreate keeps at most four,
        // storing "A,B,C,D" and picking X writes "X,A,B,C,D", and the next onCreate reads back
        // X,A,B,C. A color already in the list is added again, not moved.
        int i2 = 0;
        while (true) {
            int[] iArr = this.recentColors;
            if (i2 < iArr.length) {
                int i3 = iArr[i2];
                sb.append(',');
                sb.append(i3);
                if (i2 > 3) {
                    break;
                } else {
                    i2++;
                }
            } else {
                break;
            }
        }
        Activity activity = getActivity();
        // Once the fragment is detached the activity is null, so the recent list is not saved but
        // the listeners are still called.
        if (activity != null) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("colorpickeropt.recent_colors", sb.toString()).apply();
        }
        ColorPickerPreference colorPickerPreference = this.preference;
        if (colorPickerPreference != null) {
            colorPickerPreference.onColorSelected(i);
        }
        // The target fragment is told only if it implements OnColorSelectedListener; otherwise it
        // gets nothing.
        if (getTargetFragment() instanceof OnColorSelectedListener) {
            ((OnColorSelectedListener) getTargetFragment()).onColorSelected(i);
        }
        // The dialog closes after every selection, including a repeat of the current color.
        dismiss();
    }
}
