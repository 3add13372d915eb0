package com.gallery.imageselector.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dims the crop screen outside the mask: the mask bitmap sits in the centre (where the crop screen
 * cuts its centred, mask-sized region), and its transparent pixels are cut out of the dim layer so
 * the photo shows through where the crop keeps it.
 */
public class MaskView extends View {
    private Bitmap maskBitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PorterDuffXfermode cutOut = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    public MaskView(Context context) {
        super(context);
    }

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaskBitmap(Bitmap bitmap) {
        this.maskBitmap = bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(0x99000000);
        if (maskBitmap != null) {
            paint.setXfermode(cutOut);
            canvas.drawBitmap(maskBitmap, (getWidth() - maskBitmap.getWidth()) / 2f,
                    (getHeight() - maskBitmap.getHeight()) / 2f, paint);
            paint.setXfermode(null);
        }
        canvas.restoreToCount(saved);
    }
}
