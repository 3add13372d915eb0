/*
 * Keeps one mapping from image to view, scale plus the image point centerX/centerY placed at the
 * frame's centre, which drawing, dragging and cropping all read. layoutFrame rebuilds the frame
 * and resets this mapping whenever the image, the target size or the view size changes, so any pan
 * is lost then. Until the view has a size the frame stays empty: nothing is drawn, touches pass
 * through and getCroppedImage returns the whole image.
 */
package com.welrovan.lib.theme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows an image under a crop frame of the target size's aspect ratio, centred in the view; the
 * image covers the frame and dragging pans it. getCroppedImage gives the part inside the frame.
 */
public class CropImageView extends View {
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private Bitmap bitmap;
    /**
     * Sets only the frame's aspect ratio; zero or less in either field makes the frame take the
     * view's own ratio.
     */
    private int targetWidth;
    private int targetHeight;
    /** View pixels per image pixel. */
    private float scale = 1.0F;
    /** Image point shown at the frame's centre. */
    private float centerX;
    private float centerY;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x99000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutFrame();
    }

    /** The frame takes this aspect ratio; the cropped image is cut at it. */
    public void setTargetSize(int width, int height) {
        targetWidth = width;
        targetHeight = height;
        layoutFrame();
    }

    /** The part of the image inside the frame, in image pixels; null without an image. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        if (frame.isEmpty()) {
            return bitmap;
        }
        // Frame half-size in image pixels. Example: a 600x600 frame over a 1200x800 image gives
        // scale 0.75, halfW and halfH 400, and with the centre at (600, 400) the crop is 800x800
        // from (200, 0).
        float halfW = frame.width() / scale / 2.0F;
        float halfH = frame.height() / scale / 2.0F;
        // The clamps at zero here and Math.min below keep rounding from reaching past the image's
        // edges.
        int left = Math.max(0, Math.round(centerX - halfW));
        int top = Math.max(0, Math.round(centerY - halfH));
        int width = Math.min(bitmap.getWidth() - left, Math.round(2 * halfW));
        int height = Math.min(bitmap.getHeight() - top, Math.round(2 * halfH));
        // createBitmap rejects a zero size, so each side is kept at one pixel or more.
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, width), Math.max(1, height));
    }

    /** Fits the frame in the view at the target ratio (the view's own without one) and re-centres the image. */
    private void layoutFrame() {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            frame.setEmpty();
            invalidate();
            return;
        }
        float ratio = targetWidth > 0 && targetHeight > 0 ? targetWidth / (float) targetHeight : w / (float) h;
        float frameW = w;
        // Starts at full width and falls back to full height when that is too tall; a 1080x1920
        // view with a 1:1 target gets a 1080x1080 frame from top 420.
        float frameH = frameW / ratio;
        if (frameH > h) {
            frameH = h;
            frameW = frameH * ratio;
        }
        frame.set((w - frameW) / 2.0F, (h - frameH) / 2.0F, (w + frameW) / 2.0F, (h + frameH) / 2.0F);
        if (bitmap != null) {
            // The larger ratio makes the image cover the frame in both directions, so a pan never
            // shows empty space inside it.
            scale = Math.max(frameW / bitmap.getWidth(), frameH / bitmap.getHeight());
            centerX = bitmap.getWidth() / 2.0F;
            centerY = bitmap.getHeight() / 2.0F;
        }
        invalidate();
    }

    private void clampCenter() {
        float halfW = frame.width() / scale / 2.0F;
        float halfH = frame.height() / scale / 2.0F;
        // Keeps the frame inside the image; with the covering scale halfW is at most half the
        // image width, so these bounds never cross.
        centerX = Math.min(Math.max(centerX, halfW), bitmap.getWidth() - halfW);
        centerY = Math.min(Math.max(centerY, halfH), bitmap.getHeight() - halfH);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutFrame();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || frame.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Down is consumed so that the move events after it reach this view.
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The image follows the finger, so its centre moves the other way in image pixels:
                // at scale 0.75 a 30 px drag right moves centerX 40 left.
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
        if (bitmap == null || frame.isEmpty()) {
            return;
        }
        canvas.save();
        // The transforms act on each drawn point in reverse order, which puts image point
        // (centerX, centerY) on the frame's centre.
        canvas.translate(frame.centerX(), frame.centerY());
        canvas.scale(scale, scale);
        canvas.translate(-centerX, -centerY);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        canvas.restore();
        // Dims what falls outside the frame.
        canvas.drawRect(0, 0, getWidth(), frame.top, dimPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), dimPaint);
        // Side strips span only the frame's height, so they do not overlap the top and bottom
        // strips and darken twice.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, dimPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, dimPaint);
        canvas.drawRect(frame, framePaint);
    }
}
