/*
 * Lets an IntCallback stand in for the palette's listener, and makes the advanced swatch open the
 * picker of pickerDialog.
 */
package com.midelor.colorpicker.ui;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.ColorPickerDialogFragment4;
import unnamed.IntCallback;
import unnamed.OnColorSelectedListener;

/** The swatch palette of ColorPickerDialogFragment4: its overflow swatch opens that dialog's picker. */
public class ColorPickerPalette extends com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerPalette {
    public ColorPickerDialogFragment4 pickerDialog;

    public ColorPickerPalette(Context context) {
        super(context);
    }

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(int size, int columns, IntCallback callback) {
        // The cast picks the listener overload rather than calling this method again.
        init(size, columns, (OnColorSelectedListener) callback::onSelected);
    }

    @Override
    protected void showAdvanced() {
        // Until pickerDialog is set, the advanced swatch does nothing.
        if (pickerDialog != null) {
            pickerDialog.showAdvancedDialog();
        }
    }
}
