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
 * The caret above the page indicator: a chevron whose tips bend with the progress, -1 pointing
 * up, 0 flat, 1 pointing down.
 */
public class CaretDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public float caretProgress;

    public CaretDrawable(Context context) {
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(context.getResources().getDimension(R.dimen.all_apps_caret_stroke_width) / 8f);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float halfHeight = b.height() / 4f;
        float midY = b.exactCenterY();
        path.reset();
        path.moveTo(b.left, midY - halfHeight * caretProgress);
        path.lineTo(b.exactCenterX(), midY + halfHeight * caretProgress);
        path.lineTo(b.right, midY - halfHeight * caretProgress);
        canvas.drawPath(path, paint);
    }

    public float getCaretProgress() {
        return caretProgress;
    }

    public void setCaretProgress(float progress) {
        this.caretProgress = progress;
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
