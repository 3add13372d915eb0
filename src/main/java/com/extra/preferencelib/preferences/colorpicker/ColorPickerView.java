/*
 * Holds the colour as separate hue, saturation, value and alpha fields and rebuilds the ARGB int
 * on each getColor. onSizeChanged splits the view into three rectangles: the square, the hue bar
 * and the alpha bar. onDraw paints these rectangles from the current fields, and onTouchEvent maps
 * touch positions in them back into the fields and notifies the listener.
 */
package com.extra.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.ColorChangeListener;

/**
 * Saturation/value square with a hue bar at its right and, when enabled, an alpha bar below.
 * Touching a part sets that component; the listener hears every change made by touch or by
 * setColor(color, true).
 */
public class ColorPickerView extends View {
    private static final int BAR_WIDTH = 30;
    private static final int SPACING = 10;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF satValRect = new RectF();
    private final RectF hueRect = new RectF();
    private final RectF alphaRect = new RectF();
    private final float density;
    /**
     * Hue starts at 360, which places the hue marker at the top of the bar.
     */
    private float hue = 360f;
    private float sat;
    private float val;
    private int alpha = 0xFF;
    private boolean alphaSliderVisible;
    private ColorChangeListener listener;
    /** Part grabbed by the current touch: 0 none, 1 square, 2 hue, 3 alpha. */
    private int touched;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setOnColorChangedListener(ColorChangeListener listener) {
        this.listener = listener;
    }

    public void setAlphaSliderVisible(boolean visible) {
        if (alphaSliderVisible != visible) {
            alphaSliderVisible = visible;
            // The rectangles are recomputed at once for the current size, because an unchanged
            // width and height bring no onSizeChanged call; requestLayout then lets the measured
            // height gain or lose the alpha bar.
            if (getWidth() > 0) {
                onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
            }
            requestLayout();
            invalidate();
        }
    }

    public int getColor() {
        return Color.HSVToColor(alpha, new float[]{hue, sat, val});
    }

    public void setColor(int color) {
        setColor(color, false);
    }

    /**
     * The listener receives getColor(), the colour rebuilt from the stored HSV and alpha, not the
     * int that was passed in.
     */
    public void setColor(int color, boolean notify) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        hue = hsv[0];
        sat = hsv[1];
        val = hsv[2];
        if (notify && listener != null) {
            listener.onColorChanged(getColor());
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (300 * density);
        }
        // The square is as tall as it is wide; the alpha bar and its gap add below it.
        int height = width - (int) ((BAR_WIDTH + SPACING) * density);
        // At density 2 and a width of 600, the base height is 600 - 80 = 520, which matches the
        // 520-pixel square beside the hue bar; the alpha bar brings the height back to 600.
        if (alphaSliderVisible) {
            height += (int) ((BAR_WIDTH + SPACING) * density);
        }
        // An exact parent height overrides the computed height, and an at-most height can only
        // shrink it, so the square may then no longer be square.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float bar = BAR_WIDTH * density;
        float gap = SPACING * density;
        // Without the alpha bar, the square reaches the bottom padding. With it, the square ends
        // one bar and one gap higher, and the alpha bar fills the bottom strip under both the
        // square and the hue bar.
        float bottom = alphaSliderVisible ? h - bar - gap : h;
        satValRect.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight() - bar - gap, bottom - getPaddingBottom());
        hueRect.set(w - getPaddingRight() - bar, satValRect.top, w - getPaddingRight(), satValRect.bottom);
        alphaRect.set(satValRect.left, h - getPaddingBottom() - bar, hueRect.right, h - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (satValRect.width() <= 0 || satValRect.height() <= 0) {
            return;
        }
        int pure = Color.HSVToColor(new float[]{hue, 1f, 1f});
        Shader valShader = new LinearGradient(0, satValRect.top, 0, satValRect.bottom, 0xFFFFFFFF, 0xFF000000, Shader.TileMode.CLAMP);
        Shader satShader = new LinearGradient(satValRect.left, 0, satValRect.right, 0, 0xFFFFFFFF, pure, Shader.TileMode.CLAMP);
        paint.setStyle(Paint.Style.FILL);
        // Multiplying a top-to-bottom white-to-black gradient by a left-to-right white-to-hue
        // gradient gives white at the top left, the pure hue at the top right and black along the
        // bottom.
        paint.setShader(new ComposeShader(valShader, satShader, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(satValRect, paint);

        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            // The stops run from hue 360 at the top down to 0 at the bottom in 60-degree steps,
            // matching how onTouchEvent and the marker map height to hue.
            hues[i] = Color.HSVToColor(new float[]{360f - i * 60f, 1f, 1f});
        }
        paint.setShader(new LinearGradient(0, hueRect.top, 0, hueRect.bottom, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(hueRect, paint);

        if (alphaSliderVisible) {
            int opaque = Color.HSVToColor(new float[]{hue, sat, val});
            // The alpha bar fades from the current colour fully opaque at the left to the same
            // colour fully transparent at the right.
            paint.setShader(new LinearGradient(alphaRect.left, 0, alphaRect.right, 0, opaque, opaque & 0x00FFFFFF, Shader.TileMode.CLAMP));
            canvas.drawRect(alphaRect, paint);
        }
        paint.setShader(null);

        // Markers: a ring on the square, bars across the hue and alpha strips.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(0xFFFFFFFF);
        float x = satValRect.left + sat * satValRect.width();
        float y = satValRect.top + (1f - val) * satValRect.height();
        canvas.drawCircle(x, y, 6 * density, paint);
        float hy = hueRect.top + (360f - hue) / 360f * hueRect.height();
        canvas.drawRect(hueRect.left, hy - 2 * density, hueRect.right, hy + 2 * density, paint);
        if (alphaSliderVisible) {
            float ax = alphaRect.left + (0xFF - alpha) / 255f * alphaRect.width();
            canvas.drawRect(ax - 2 * density, alphaRect.top, ax + 2 * density, alphaRect.bottom, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The part is chosen only on ACTION_DOWN; later moves keep adjusting that part even
            // outside its rectangle, and clamp holds the result at the nearest edge.
            touched = satValRect.contains(x, y) ? 1 : hueRect.contains(x, y) ? 2
                    : alphaSliderVisible && alphaRect.contains(x, y) ? 3 : 0;
        }
        if (touched == 0) {
            return false;
        }
        if (touched == 1) {
            sat = clamp((x - satValRect.left) / satValRect.width());
            val = 1f - clamp((y - satValRect.top) / satValRect.height());
        } else if (touched == 2) {
            // A touch halfway down the hue bar gives 360 - 0.5 * 360 = 180.
            hue = 360f - clamp((y - hueRect.top) / hueRect.height()) * 360f;
        } else {
            // A touch a quarter of the way across the alpha bar gives 255 - (int) (0.25 * 255) =
            // 255 - 63 = 192.
            alpha = 0xFF - (int) (clamp((x - alphaRect.left) / alphaRect.width()) * 0xFF);
        }
        // The grab ends on up or cancel, but that last event still applies its position and
        // notifies the listener.
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            touched = 0;
        }
        if (listener != null) {
            listener.onColorChanged(getColor());
        }
        invalidate();
        return true;
    }

    private static float clamp(float f) {
        return Math.max(0f, Math.min(1f, f));
    }
}
