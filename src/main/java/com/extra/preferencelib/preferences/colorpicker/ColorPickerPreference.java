package com.extra.preferencelib.preferences.colorpicker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.Preference;
import android.util.AttributeSet;

import unnamed.ColorPickerDialogFragment3;

/**
 * A preference holding one ARGB colour, stored as an int under its key. showDialog() opens the
 * palette dialog; a picked colour goes through the change listener and is stored when accepted.
 * In standalone mode (created in code, not in a preference screen) it is not persisted.
 */
public class ColorPickerPreference extends Preference {
    public boolean standaloneMode;
    public boolean alphaSliderEnabled = true;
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
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getInt(index, Color.BLACK);
    }

    @Override
    protected void onSetInitialValue(boolean restore, Object defaultValue) {
        setColor(restore ? getPersistedInt(value) : (Integer) defaultValue);
    }

    public void setColor(int color) {
        value = color;
        if (!standaloneMode && isPersistent() && getKey() != null) {
            persistInt(color);
        }
        notifyChanged();
    }

    public int getColor() {
        return value;
    }

    /** Colour picked in the dialog. */
    public void onColorChanged(int color) {
        if (callChangeListener(color)) {
            setColor(color);
        }
    }

    @Override
    protected void onClick() {
        showDialog();
    }

    public void showDialog() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return;
        }
        ColorPickerDialogFragment3 dialog = new ColorPickerDialogFragment3();
        Bundle args = new Bundle();
        args.putInt("columns", 4);
        args.putInt("size", 2);
        dialog.setArguments(args);
        dialog.showTransparency = alphaSliderEnabled;
        dialog.setPalette(value, ColorPickerDialogFragment3.PRESET_COLORS.clone());
        dialog.colorPickerPreference = this;
        dialog.show(((Activity) context).getFragmentManager(), "color_picker_" + getKey());
    }
}
