package com.android.wallpaperpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.LoadResult;

/**
 * Shows the wallpaper being chosen, scaled to cover the view; dragging pans it. getCrop() gives
 * the part of the image that is visible, in image pixels.
 */
public class CropView extends View {
    private LoadResult tileSource;
    private Bitmap bitmap;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /** View pixels per image pixel. */
    private float scale = 1.0F;
    /** Image point shown at the view's centre. */
    private float centerX;
    private float centerY;
    private boolean touchEnabled = true;
    private float lastX;
    private float lastY;

    public CropView(Context context) {
        super(context);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadResult getTileSource() {
        return tileSource;
    }

    /** Shows the source's loaded image (nothing for null) filling the view, centred. */
    public void setTileSource(LoadResult source) {
        tileSource = source;
        bitmap = source != null ? source.previewBitmap : null;
        fillAndCenter();
    }

    /** Size of the shown image in pixels; 0 x 0 without one. */
    public Point getSourceDimensions() {
        return bitmap == null ? new Point(0, 0) : new Point(bitmap.getWidth(), bitmap.getHeight());
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Scale that just covers the view with the image. */
    private float fillScale() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return 1.0F;
        }
        return Math.max(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    /** Fits the image to cover the view and centres it; run again once the view has its size. */
    public void fillAndCenter() {
        scale = fillScale();
        if (bitmap != null) {
            centerX = bitmap.getWidth() / 2.0F;
            centerY = bitmap.getHeight() / 2.0F;
        }
        invalidate();
    }

    /** Sets the scale, never below the one that covers the view. */
    public void setScale(float newScale) {
        scale = Math.max(newScale, fillScale());
        clampCenter();
        invalidate();
    }

    /** Pans across the image: 0 shows its left edge, 1 its right edge. */
    public void moveTo(float fraction) {
        if (bitmap == null) {
            return;
        }
        float halfW = getWidth() / scale / 2.0F;
        centerX = halfW + (bitmap.getWidth() - 2 * halfW) * fraction;
        clampCenter();
        invalidate();
    }

    private void clampCenter() {
        if (bitmap == null) {
            return;
        }
        float halfW = getWidth() / scale / 2.0F;
        float halfH = getHeight() / scale / 2.0F;
        centerX = Math.min(Math.max(centerX, Math.min(halfW, bitmap.getWidth() / 2.0F)), Math.max(bitmap.getWidth() - halfW, bitmap.getWidth() / 2.0F));
        centerY = Math.min(Math.max(centerY, Math.min(halfH, bitmap.getHeight() / 2.0F)), Math.max(bitmap.getHeight() - halfH, bitmap.getHeight() / 2.0F));
    }

    /** The visible part of the image, in image pixels; the whole image before layout. */
    public RectF getCrop() {
        if (bitmap == null) {
            return new RectF();
        }
        if (getWidth() == 0 || getHeight() == 0) {
            return new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        float halfW = getWidth() / scale / 2.0F;
        float halfH = getHeight() / scale / 2.0F;
        RectF crop = new RectF(centerX - halfW, centerY - halfH, centerX + halfW, centerY + halfH);
        crop.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return crop;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fillAndCenter();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || bitmap == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                centerX -= (event.getX() - lastX) / scale;
                centerY -= (event.getY() - lastY) / scale;
                lastX = event.getX();
                lastY = event.getY();
                clampCenter();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.save();
        canvas.translate(getWidth() / 2.0F, getHeight() / 2.0F);
        canvas.scale(scale, scale);
        canvas.translate(-centerX, -centerY);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }
}
