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
 * The colour picker's hue strip: the hues from left to right at the current saturation (full
 * value). A touch picks the hue under the finger and tells the callback the colour.
 */
public class ColorPickHueView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float hue;
    private float sat = 1f;
    private ColorChangeListener callback;

    public ColorPickHueView(Context context) {
        this(context, null);
    }

    public ColorPickHueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setColorHueCallback(ColorChangeListener callback) {
        this.callback = callback;
    }

    /** The strip is drawn at this saturation (0..1). */
    public void setSat(float sat) {
        this.sat = sat;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        int[] colors = new int[7];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.HSVToColor(new float[]{i * 60f, sat, 1f});
        }
        paint.setShader(new LinearGradient(0, 0, w, 0, colors, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, paint);
        float x = hue / 360f * w;
        canvas.drawLine(x, 0, x, h, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = Math.max(0, Math.min(getWidth(), event.getX()));
            hue = getWidth() == 0 ? 0 : x / getWidth() * 360f;
            if (hue >= 360f) {
                hue = 359.9f;
            }
            invalidate();
            if (callback != null) {
                callback.onColorChanged(Color.HSVToColor(new float[]{hue, sat, 1f}));
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
