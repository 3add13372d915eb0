/*
 * Extends the preference library's colour picker layout with a static helper that inflates the
 * layout, sets it up and shows it in a dialog.
 */
package com.midelor.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import com.r.launcher.cool.R;

import unnamed.OnColorSelectedListener;

/** The advanced picker layout, plus a one-call dialog around it. */
public class ColorPickerLayout extends com.extra.preferencelib.preferences.colorpicker.ColorPickerLayout {
    public ColorPickerLayout(Context context) {
        super(context);
    }

    public ColorPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the picker on `color`; Done hands the picked colour to the listener. */
    public static void showColorPicker(Context context, int color, boolean alphaSlider, OnColorSelectedListener listener) {
        // The cast needs the layout's root view to be this class, or it throws ClassCastException.
        ColorPickerLayout layout = (ColorPickerLayout) LayoutInflater.from(context)
                .inflate(R.layout.lib_color_picker_advanced_colorpicker_layout, null);
        layout.setAlphaSliderVisible(alphaSlider);
        layout.setColor(color);
        // Only a Done button is given, so closing the dialog any other way calls no listener.
        new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(R.string.done, (d, w) -> listener.onColorSelected(layout.getColor()))
                .show();
    }
}
