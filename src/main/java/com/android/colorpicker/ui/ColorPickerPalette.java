package com.android.colorpicker.ui;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.ClickDispatcher;
import unnamed.ColorPickerDialogFragment2;

/** The swatch palette of ColorPickerDialogFragment2 (dialog); its overflow swatch opens that dialog's advanced picker. */
public class ColorPickerPalette extends com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerPalette {
    public ColorPickerDialogFragment2 dialog;

    public ColorPickerPalette(Context context) {
        super(context);
    }

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void showAdvanced() {
        new ClickDispatcher(this, 15).onClick(null);
    }
}
