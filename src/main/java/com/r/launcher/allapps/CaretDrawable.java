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
 * The small up-pointing caret drawn under the page indicator to hint that the apps drawer opens
 * upwards: two strokes meeting at the top centre of the bounds.
 */
public class CaretDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int caretSize;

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
        float left = b.left + stroke;
        float right = b.right - stroke;
        float top = b.top + b.height() / 4f;
        float bottom = b.top + b.height() * 3 / 4f;
        path.reset();
        path.moveTo(left, bottom);
        path.lineTo(b.exactCenterX(), top);
        path.lineTo(right, bottom);
        canvas.drawPath(path, paint);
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
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
