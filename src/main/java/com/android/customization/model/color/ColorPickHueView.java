/*
 * Holds one HSV triple and lets a touch set its hue, while value stays 1 in both the bar and the
 * reported colour. onDraw rebuilds a seven-stop gradient on each pass and circles the current hue.
 * onTouchEvent maps the finger's x to a hue, then redraws and reports. setSat changes the
 * saturation without a redraw or a report.
 */
package com.android.customization.model.color;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.ColorChangeListener;

/**
 * The hue bar of the colour picker sheet: the hues from 0 to 360 degrees left to right, drawn at the
 * saturation set by setSat; touching it picks the hue under the finger and tells the callback the colour.
 */
public class ColorPickHueView extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Hue in degrees, then saturation and value, starting at hue 0 with both at 1.
     */
    private final float[] hsv = {0f, 1f, 1f};
    private ColorChangeListener callback;

    public ColorPickHueView(Context context) {
        this(context, null);
    }

    public ColorPickHueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(4f);
        thumbPaint.setColor(Color.WHITE);
    }

    public void setColorHueCallback(ColorChangeListener callback) {
        this.callback = callback;
    }

    public void setSat(float sat) {
        hsv[1] = sat;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // The stops fall at 0, 60, through to 360 degrees, and the last one repeats the first hue,
        // so the bar ends on its starting colour.
        int[] colors = new int[7];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.HSVToColor(new float[] {i * 60f, hsv[1], 1f});
        }
        barPaint.setShader(new LinearGradient(0f, 0f, w, 0f, colors, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(0f, 0f, w, h, h / 2f, h / 2f, barPaint);
        // The thumb's x is the hue's share of the width, so hue 180 on a 300-wide bar sits at 150.
        // The radius keeps the 4 px stroke inside the bar.
        canvas.drawCircle(hsv[0] / 360f * w, h / 2f, h / 2f - 2f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With zero width the division below would be undefined, so the touch is declined.
        if (getWidth() == 0) {
            return false;
        }
        // On a 300-wide bar, x 75 gives hue 90. Touches past either edge clamp to 0 or 359.99.
        hsv[0] = Math.max(0f, Math.min(359.99f, event.getX() / getWidth() * 360f));
        invalidate();
        if (callback != null) {
            callback.onColorChanged(Color.HSVToColor(hsv));
        }
        // Returning true claims the gesture, so move events keep arriving and each one reports a
        // colour.
        return true;
    }
}
