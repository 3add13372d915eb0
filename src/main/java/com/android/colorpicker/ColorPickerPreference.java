package com.android.colorpicker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.Preference;
import android.util.AttributeSet;

import unnamed.ColorPickerDialogFragment4;

/**
 * A preference holding one ARGB colour, stored as an int under its key. A click opens the palette
 * dialog; a picked colour goes through the change listener and is stored when it accepts it.
 */
public class ColorPickerPreference extends Preference {
    /** Whether the dialog shows the transparency slider. */
    public boolean alphaSliderEnabled = true;
    /** Whether the preference is drawn with a colour swatch; callers that only want the dialog clear it. */
    public boolean f = true;
    public int value = Color.BLACK;

    public ColorPickerPreference(Context context) {
        super(context);
    }

    public ColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Parses "#RRGGBB", "#AARRGGBB" or the same without '#'. */
    public static int parseColor(String s) {
        return Color.parseColor(s.startsWith("#") ? s : "#" + s);
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        return a.getInt(index, Color.BLACK);
    }

    @Override
    public void onSetInitialValue(boolean restore, Object defaultValue) {
        value = restore ? getPersistedInt(value) : (Integer) defaultValue;
        if (!restore) {
            persistInt(value);
        }
    }

    /** Sets and stores the colour. */
    public final void setColor(int color) {
        value = color;
        persistInt(color);
        notifyChanged();
    }

    /** Colour picked in the dialog. */
    public final void onColorChanged(int color) {
        if (callChangeListener(color)) {
            setColor(color);
        }
    }

    public final void onColorSelected(int color) {
        onColorChanged(color);
    }

    /** Opens the dialog on the stored colour. */
    public final void openDialog() {
        showDialog();
    }

    public final void showDialog() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return;
        }
        if (getKey() != null) {
            value = getPersistedInt(value);
        }
        ColorPickerDialogFragment4 dialog = new ColorPickerDialogFragment4();
        Bundle args = new Bundle();
        args.putInt("columns", 4);
        args.putInt("size", 2);
        dialog.setArguments(args);
        dialog.colors = ColorPickerDialogFragment4.PRESET_COLORS;
        dialog.selectedColor = value;
        dialog.alphaSliderVisible = alphaSliderEnabled;
        dialog.colorPickerPreference = this;
        dialog.show(((Activity) context).getFragmentManager(), "color_picker_" + getKey());
    }

    @Override
    public void onClick() {
        showDialog();
    }
}
