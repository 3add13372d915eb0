/*
 * Lays out colour swatches in table rows. init sets the swatch size, the margin, the column count
 * and the listener. drawPalette then rebuilds every row from a colour array, making each swatch a
 * round drawable whose click passes its colour to the listener. The optional overflow swatch comes
 * after all the colours and forwards its click to pickerDialog's advanced picker.
 */
package com.extra.preferencelib.preferences.colorpicker.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import unnamed.ColorPickerDialogFragment3;
import unnamed.OnColorSelectedListener;

/**
 * Rows of round colour swatches, `columns` to a row; the selected colour wears a ring. With the
 * overflow shown, a last "+" swatch opens the dialog's advanced picker.
 */
public class ColorPickerPalette extends TableLayout {
    public ColorPickerDialogFragment3 pickerDialog;
    public OnColorSelectedListener listener;
    public int swatchLength;
    public int margin;
    public int columns;
    public boolean showOverflow;

    public ColorPickerPalette(Context context) {
        super(context);
    }

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** size 1 gives large swatches, anything else small ones. */
    public void init(int size, int columns, OnColorSelectedListener listener) {
        // At least one column is kept because drawPalette starts new rows with i % columns; until
        // init runs, columns is 0 and that modulo would throw.
        this.columns = Math.max(1, columns);
        this.listener = listener;
        float density = getResources().getDisplayMetrics().density;
        // At density 2, size 1 gives 128-pixel swatches with 16-pixel margins, and any other size
        // gives 96 and 8.
        swatchLength = (int) ((size == 1 ? 64 : 48) * density);
        margin = (int) ((size == 1 ? 8 : 4) * density);
    }

    public void setShowOverflow(boolean show) {
        showOverflow = show;
    }

    public void drawPalette(int selectedColor, int[] colors) {
        // Old rows are removed first, so a null array leaves the palette empty.
        removeAllViews();
        if (colors == null) {
            return;
        }
        TableRow row = null;
        // Ten colours in four columns with the overflow shown make eleven swatches, in rows of
        // four, four and three.
        int count = colors.length + (showOverflow ? 1 : 0);
        for (int i = 0; i < count; i++) {
            if (i % columns == 0) {
                row = new TableRow(getContext());
                row.setGravity(Gravity.CENTER);
                addView(row);
            }
            // The selected colour is matched by exact ARGB int, so a colour that differs only in
            // alpha gets no ring, and every duplicate of the selected colour gets one.
            View swatch = i < colors.length ? createSwatch(colors[i], colors[i] == selectedColor) : createOverflow();
            TableRow.LayoutParams params = new TableRow.LayoutParams(swatchLength, swatchLength);
            params.setMargins(margin, margin, margin, margin);
            row.addView(swatch, params);
        }
    }

    private View createSwatch(final int color, boolean selected) {
        View swatch = new View(getContext());
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        if (selected) {
            circle.setStroke(margin, 0xFF808080);
        }
        swatch.setBackground(circle);
        swatch.setOnClickListener(v -> {
            if (listener != null) {
                listener.onColorSelected(color);
            }
        });
        return swatch;
    }

    private View createOverflow() {
        TextView more = new TextView(getContext());
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // The '+' circle has only an outline, half the margin wide and at least one pixel.
        circle.setStroke(Math.max(1, margin / 2), 0xFF808080);
        more.setBackground(circle);
        more.setGravity(Gravity.CENTER);
        more.setText("+");
        more.setOnClickListener(v -> showAdvanced());
        return more;
    }

    /** The overflow swatch's click. */
    protected void showAdvanced() {
        if (pickerDialog != null) {
            pickerDialog.showAdvancedDialog();
        }
    }
}
