package com.midelor.photoframe.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.io.InputStream;

/**
 * The crop panel of the photo-frame screens: shows the picked photo, which the user drags with one
 * finger and scales with two, behind the frame and its mask. getSurfaceViewBitmap hands back what
 * the panel shows, at the panel's size, for the caller to cut the frame's region from its centre.
 */
public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /** Told each time the user has moved or scaled the photo. */
    public interface ModifyMySurfaceViewListener {
        void onModified(MySurfaceView view);
    }

    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private Bitmap image;
    private ModifyMySurfaceViewListener modifyListener;
    private float lastX;
    private float lastY;
    private int fittedWidth;
    private int fittedHeight;

    public MySurfaceView(Context context) {
        this(context, null);
    }

    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                onModified();
                return true;
            }
        });
    }

    public void setModifyMySurfaceViewListener(ModifyMySurfaceViewListener listener) {
        this.modifyListener = listener;
    }

    /**
     * Shows the photo at uri, scaled to cover the panel and centred. A photo that cannot be read
     * throws IllegalArgumentException; the previous photo is then kept.
     */
    public void setImageUri(Uri uri) {
        Bitmap decoded;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            decoded = BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            throw new IllegalArgumentException("cannot read " + uri, e);
        }
        if (decoded == null) {
            throw new IllegalArgumentException("not an image: " + uri);
        }
        image = decoded;
        fitImage();
        redraw();
    }

    /** What the panel shows, at its size; null before a photo is set or the panel is laid out. */
    public Bitmap getSurfaceViewBitmap() {
        if (image == null || getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawImage(new Canvas(result));
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a single finger drags; during a pinch the scale detector moves the photo.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    onModified();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the panel drags on from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        redraw();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (getWidth() != fittedWidth || getHeight() != fittedHeight) {
            fitImage();
        }
        redraw();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    private void onModified() {
        redraw();
        if (modifyListener != null) {
            modifyListener.onModified(this);
        }
    }

    /** Scales the photo to cover the panel, centred. */
    private void fitImage() {
        matrix.reset();
        fittedWidth = 0;
        fittedHeight = 0;
        if (image == null || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        fittedWidth = getWidth();
        fittedHeight = getHeight();
        float scale = Math.max((float) getWidth() / image.getWidth(), (float) getHeight() / image.getHeight());
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - image.getWidth() * scale) / 2f, (getHeight() - image.getHeight() * scale) / 2f);
    }

    private void drawImage(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        if (image != null) {
            canvas.drawBitmap(image, matrix, paint);
        }
    }

    private void redraw() {
        SurfaceHolder holder = getHolder();
        if (holder.getSurface() == null || !holder.getSurface().isValid()) {
            return;
        }
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            try {
                drawImage(canvas);
            } finally {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    // --- ListenerAdapter kind 21 (a new photo picked on the crop screen) ---

    /** Drops the user's moves and scaling: the photo is fitted to the panel again. */
    public void clearSelection() {
        fitImage();
        redraw();
    }
}
