package com.android.colorpicker;

import android.content.Context;
import android.util.AttributeSet;

/** The advanced picker layout of the launcher's own palette dialog (ColorPickerDialogFragment2). */
public class ColorPickerLayout extends com.extra.preferencelib.preferences.colorpicker.ColorPickerLayout {
    public ColorPickerLayout(Context context) {
        super(context);
    }

    public ColorPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
