package com.example.meg7.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;
import com.r.launcher.cool.R;

/**
 * An ImageView whose picture shows only inside an SVG shape (the raw shape_1, a rounded square
 * stretched to the view): getDrawBitmap renders the shape mask at the view's size, and onDraw keeps
 * only the pixels the mask covers. Without a size yet the mask is made when the view is laid out.
 */
public class SvgImageView extends ImageView {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mask;

    public SvgImageView(Context context) {
        this(context, null);
    }

    public SvgImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setFilterBitmap(false);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /** The shape mask at the view's current size (made again and the view redrawn); null before layout. */
    public Bitmap getDrawBitmap() {
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        try {
            new Canvas(bitmap).drawPicture(SVG.getFromResource(getResources(), R.raw.shape_1).renderToPicture(w, h));
        } catch (Exception e) {
            // An unreadable shape leaves the picture unmasked.
            return null;
        }
        mask = bitmap;
        invalidate();
        return bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        getDrawBitmap();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mask == null) {
            super.onDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        canvas.drawBitmap(mask, 0, 0, maskPaint);
        canvas.restoreToCount(layer);
    }
}
