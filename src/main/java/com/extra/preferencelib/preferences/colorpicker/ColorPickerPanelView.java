/*
 * Draws a swatch of one ARGB colour, which starts as opaque black; setColor triggers a redraw.
 */
package com.extra.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A rectangle filled with one colour, framed by a thin grey border. */
public class ColorPickerPanelView extends View {
    private final Paint paint = new Paint();
    private int color = 0xFF000000;

    public ColorPickerPanelView(Context context) {
        this(context, null);
    }

    public ColorPickerPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF6E6E6E);
        // The whole view is first filled grey and then painted with the colour inset by one pixel,
        // which leaves a one-pixel frame; a translucent colour lets the grey show through.
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(color);
        canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, paint);
    }
}
