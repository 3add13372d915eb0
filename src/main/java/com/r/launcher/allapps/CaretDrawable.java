/*
 * Draws a V-shaped caret as one stroked, round-capped path with two segments that meet at the
 * horizontal centre of the bounds. The vertical bend is a quarter of the bounds height scaled by
 * caretProgress. setCaretProgress stores a new value and asks for a redraw, so animating that
 * value reshapes the caret. The intrinsic size is one square dimension read from resources when
 * the drawable is built.
 */
package com.r.launcher.allapps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.r.launcher.cool.R;

/**
 * The small caret drawn under the page indicator to hint that the apps drawer opens upwards: two
 * strokes meeting at the centre. caretProgress bends it: -1 (the default) points up, 0 is flat,
 * 1 points down.
 */
public class CaretDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int caretSize;
    /**
     * Writing this public field directly does not redraw the caret; setCaretProgress also calls
     * invalidateSelf.
     */
    public float caretProgress = -1f;

    public CaretDrawable(Context context) {
        caretSize = context.getResources().getDimensionPixelSize(R.dimen.all_apps_caret_size);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.all_apps_caret_stroke_width));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float stroke = paint.getStrokeWidth();
        // Both ends are inset by the full stroke width so the round caps stay inside the bounds
        // horizontally.
        float left = b.left + stroke;
        float right = b.right - stroke;
        // For example, a height of 40 with progress -1 gives a bend of -10: the ends sit at midY +
        // 10 and the centre at midY - 10, so the caret points up.
        float bend = b.height() / 4f * caretProgress;
        float midY = b.exactCenterY();
        // The path object is reused on every draw, so it must be cleared first or the old segments
        // would be drawn again.
        path.reset();
        path.moveTo(left, midY - bend);
        path.lineTo(b.exactCenterX(), midY + bend);
        path.lineTo(right, midY - bend);
        canvas.drawPath(path, paint);
    }

    public float getCaretProgress() {
        return caretProgress;
    }

    public void setCaretProgress(float progress) {
        caretProgress = progress;
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return caretSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return caretSize;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // The new filter appears on the next draw.
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // The strokes cover only part of the bounds and their anti-aliased edges are partly
        // transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
