/*
 * Ties a ColorPickerView to two colour panels and a hex field. setColor puts the starting colour
 * in the old panel and sends it to the view with notification. The view's change callback then
 * fills the new panel and rewrites the hex text. Pressing Done in the hex field parses the text
 * back into the view, which notifies again. Only the picker view must be in the inflated layout;
 * the panels and the hex field are each skipped when they are absent.
 */
package com.extra.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.r.launcher.cool.R;

import java.util.Locale;

import unnamed.ColorChangeListener;

/**
 * The advanced picker: a ColorPickerView, the old and new colour panels and a hex field. The
 * layout's views are found by id after inflation; getColor() is the picked colour.
 */
public class ColorPickerLayout extends LinearLayout implements ColorChangeListener, TextView.OnEditorActionListener {
    public ColorPickerView colorPickerView;
    public ColorPickerPanelView oldColorPanel;
    public ColorPickerPanelView newColorPanel;
    public EditText hexValue;
    private boolean alphaSliderVisible;
    private int hexTextColor;

    public ColorPickerLayout(Context context) {
        super(context);
    }

    public ColorPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        colorPickerView = findViewById(R.id.color_picker_view);
        oldColorPanel = findViewById(R.id.old_color_panel);
        newColorPanel = findViewById(R.id.new_color_panel);
        hexValue = findViewById(R.id.hex_val);
        // The picker view has no null check, so the inflated layout must contain
        // color_picker_view.
        colorPickerView.setOnColorChangedListener(this);
        if (hexValue != null) {
            // The field's normal text colour is saved so that a valid entry can undo the red shown
            // after a parse error.
            hexTextColor = hexValue.getCurrentTextColor();
            hexValue.setOnEditorActionListener(this);
        }
    }

    public void setAlphaSliderVisible(boolean visible) {
        alphaSliderVisible = visible;
        colorPickerView.setAlphaSliderVisible(visible);
        updateHex(getColor());
    }

    /** Starts the picker on this colour; the old panel keeps it for comparison. */
    public void setColor(int color) {
        if (oldColorPanel != null) {
            oldColorPanel.setColor(color);
        }
        colorPickerView.setColor(color, true);
    }

    public int getColor() {
        return colorPickerView.getColor();
    }

    @Override
    public void onColorChanged(int color) {
        if (newColorPanel != null) {
            newColorPanel.setColor(color);
        }
        updateHex(color);
    }

    private void updateHex(int color) {
        if (hexValue != null) {
            // With the alpha slider shown, all eight digits are written; otherwise alpha is masked
            // off, so 0x80FF0000 becomes #80FF0000 or #FF0000.
            String hex = alphaSliderVisible ? String.format("%08X", color) : String.format("%06X", color & 0xFFFFFF);
            hexValue.setText("#" + hex.toUpperCase(Locale.US));
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        try {
            String text = v.getText().toString();
            int color = Color.parseColor(text.startsWith("#") ? text : "#" + text);
            // Without the alpha slider, the parsed colour is forced opaque, so #80FF0000 typed
            // there becomes 0xFFFF0000.
            colorPickerView.setColor(alphaSliderVisible ? color : color | 0xFF000000, true);
            hexValue.setTextColor(hexTextColor);
        } catch (IllegalArgumentException e) {
            // Color.parseColor throws IllegalArgumentException for text it cannot read; the picker
            // keeps its current colour and the text turns red.
            hexValue.setTextColor(Color.RED);
        }
        return true;
    }
}
