package com.r.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.view.View;

/**
 * The picture of a dragged item that follows the finger over the drag layer.
 */
public class DragView extends View {
    public final Bitmap bitmap;
    public float originalScale;
    /** The part of the picture that stands for the item; all of it unless set otherwise. */
    public final Rect dragRegion;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final int registrationX;
    public final int registrationY;

    public DragView(Context context, Bitmap bitmap, int registrationX, int registrationY, float scale) {
        super(context);
        this.bitmap = bitmap;
        this.registrationX = registrationX;
        this.registrationY = registrationY;
        this.originalScale = scale;
        this.dragRegion = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, paint);
    }

    /** Tints the picture (a drop target's colour while hovering over it); 0 clears the tint. */
    public void setColor(int color) {
        paint.setColorFilter(color == 0 ? null : new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        invalidate();
    }

    public Rect getDragRegion() {
        return dragRegion;
    }

    public float getInitialScale() {
        return originalScale;
    }

    /** Places the picture so that the touch point stays where the finger took it. */
    public void move(int touchX, int touchY) {
        setTranslationX(touchX - registrationX);
        setTranslationY(touchY - registrationY);
    }

    // --- the shift animation (AnimatorUpdateHandler kind 0): how far the view has been shifted so far ---
    public float posX;
    public float posY;
}
