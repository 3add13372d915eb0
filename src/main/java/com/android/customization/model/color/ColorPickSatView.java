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
 * The colour picker's saturation bar for the current hue: from white (no saturation) on the left
 * to the full hue on the right. A touch picks the saturation under the finger and tells the
 * callback the colour.
 */
public class ColorPickSatView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = {0f, 1f, 1f};
    private ColorChangeListener callback;

    public ColorPickSatView(Context context) {
        this(context, null);
    }

    public ColorPickSatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setColorHueCallback(ColorChangeListener callback) {
        this.callback = callback;
    }

    /** Takes hue, saturation and value; a grey (no saturation) carries no hue, so the hue is kept. */
    public void setHsv(float[] values) {
        if (values[1] > 0f) {
            hsv[0] = values[0];
        }
        hsv[1] = values[1];
        hsv[2] = values[2];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        int end = Color.HSVToColor(new float[]{hsv[0], 1f, hsv[2]});
        int start = Color.HSVToColor(new float[]{hsv[0], 0f, hsv[2]});
        paint.setShader(new LinearGradient(0, 0, w, 0, start, end, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, paint);
        float x = hsv[1] * w;
        canvas.drawLine(x, 0, x, h, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = Math.max(0, Math.min(getWidth(), event.getX()));
            hsv[1] = getWidth() == 0 ? 0 : x / getWidth();
            invalidate();
            if (callback != null) {
                callback.onColorChanged(Color.HSVToColor(hsv));
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
