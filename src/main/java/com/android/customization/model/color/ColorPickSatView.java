/*
 * Keeps its own HSV triple: hue and value come from setHsv, and only a touch changes the
 * saturation. onDraw fades from that value's grey to the full hue and circles the saturation.
 * onTouchEvent maps x to a saturation from 0 to 1, then redraws and reports the whole colour.
 * setHsv does not redraw the view.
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
 * The saturation bar of the colour picker sheet: the colour set by setHsv from no saturation (left) to
 * full saturation (right); touching it picks the saturation under the finger and tells the callback.
 */
public class ColorPickSatView extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = {0f, 1f, 1f};
    private ColorChangeListener callback;

    public ColorPickSatView(Context context) {
        this(context, null);
    }

    public ColorPickSatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(4f);
        thumbPaint.setColor(Color.WHITE);
    }

    public void setColorHueCallback(ColorChangeListener callback) {
        this.callback = callback;
    }

    public void setHsv(float[] hsv) {
        // Copies the first three entries, so the caller's array must have at least three, and
        // later changes to it do not reach this view.
        System.arraycopy(hsv, 0, this.hsv, 0, 3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // Saturation 0 at this value is a grey, or black when the value is 0.
        int start = Color.HSVToColor(new float[] {hsv[0], 0f, hsv[2]});
        int end = Color.HSVToColor(new float[] {hsv[0], 1f, hsv[2]});
        barPaint.setShader(new LinearGradient(0f, 0f, w, 0f, start, end, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(0f, 0f, w, h, h / 2f, h / 2f, barPaint);
        // The thumb's x is saturation times width: 0.5 on a 200-wide bar sits at 100.
        canvas.drawCircle(hsv[1] * w, h / 2f, h / 2f - 2f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With zero width the division below would be undefined, so the touch is declined.
        if (getWidth() == 0) {
            return false;
        }
        // On a 200-wide bar, x 50 gives 0.25. Touches outside the bar clamp to 0 or 1.
        hsv[1] = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        invalidate();
        if (callback != null) {
            // The colour combines the hue and value given to setHsv with the new saturation.
            callback.onColorChanged(Color.HSVToColor(hsv));
        }
        return true;
    }
}
