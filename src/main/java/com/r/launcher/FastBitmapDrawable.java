/*
 * Draws one bitmap scaled into the drawable's bounds, optionally inset by drawPadding, through a
 * single Paint that carries alpha, bitmap filtering and a color filter. The reported intrinsic and
 * minimum sizes are fixed at construction: taken from the bitmap, from half the bitmap, or from
 * explicit values. setBrightness lightens the drawn pixels with a white overlay. Its filters are
 * cached per brightness level in a static map shared by every instance.
 */
package com.r.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

public class FastBitmapDrawable extends Drawable {

    /**
     * FILTER_BITMAP_FLAG smooths scaling from the start; setFilterBitmap can turn it off later.
     */
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    /**
     * Mirrors the paint's alpha so getAlpha can report it; both bitmap constructors start it at
     * 255, fully opaque.
     */
    public int alpha;

    public final int intrinsicWidth;
    public final int intrinsicHeight;

    public Bitmap bitmap;

    public FastBitmapDrawable(Bitmap b) {
        alpha = 255;
        bitmap = b;
        if (b != null) {
            intrinsicWidth = b.getWidth();
            intrinsicHeight = b.getHeight();
        } else {
            intrinsicWidth = intrinsicHeight = 0;
        }
    }

    /**
     * Sets sizes only: bitmap stays null and alpha keeps its default of 0 until set.
     */
    public FastBitmapDrawable(int w, int h) {
        intrinsicWidth = w;
        intrinsicHeight = h;
    }

    /**
     * Reports half the bitmap's size with integer division, e.g. a 192x145 bitmap gives 96x72.
     */
    public FastBitmapDrawable(Bitmap b, int type) {
        alpha = 255;
        bitmap = b;
        if (b != null) {
            intrinsicWidth = b.getWidth() / 2;
            intrinsicHeight = b.getHeight() / 2;
        } else {
            intrinsicHeight = intrinsicWidth = 0;
        }
    }

    @Override
    public final int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public final int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    public int getBrightness() {
        return brightness;
    }

    /**
     * Overlays white with the given brightness as alpha; 0 removes the overlay.
     */
    public void setBrightness(int brightness) {
        // Equal values return early, so repeated calls neither rebuild the filter nor invalidate.
        if (this.brightness != brightness) {
            this.brightness = brightness;
            if (this.brightness != 0) {
                ColorFilter filter = (ColorFilter) colorFilterCache.get(brightness);
                if (filter == null) {
                    // Example: brightness 64 gives white at alpha 64, and SRC_ATOP paints it only
                    // where the bitmap already has pixels, so transparent areas stay transparent
                    // while the rest is lightened.
                    filter = new PorterDuffColorFilter(Color.argb(this.brightness, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
                    colorFilterCache.put(this.brightness, filter);
                }
                paint.setColorFilter(filter);
            } else {
                paint.setColorFilter(null);
            }
            invalidateSelf();
        }
    }

    @Override
    public final void setFilterBitmap(boolean filterBitmap) {
        paint.setFilterBitmap(filterBitmap);
    }

    @Override
    public final void draw(Canvas canvas) {
        final Rect drawBounds = this.drawBounds;
        final Rect bounds = getBounds();

        try {
            drawBounds.set(bounds);

            // Padding applies only when the left inset is nonzero; with left at 0, the top, right
            // and bottom insets are ignored too.
            if (drawPadding.left != 0) {
                drawBounds.left += drawPadding.left;
                drawBounds.top += drawPadding.top;
                drawBounds.right -= drawPadding.right;
                drawBounds.bottom -= drawPadding.bottom;
            }
            // A null source rect scales the whole bitmap into drawBounds.
            canvas.drawBitmap(bitmap, null, drawBounds, paint);
        } catch (Exception ex) {
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
        paint.setAlpha(alpha);
    }

    /**
     * Replaces any brightness filter on the paint without touching the brightness field, so a
     * later setBrightness with the same value does nothing.
     */
    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final int getMinimumWidth() {
        return intrinsicWidth;
    }

    @Override
    public final int getMinimumHeight() {
        return intrinsicHeight;
    }

    @Override
    public final int getAlpha() {
        return alpha;
    }
static {
    new ColorMatrix();
    colorFilterCache = new SparseArray<ColorFilter>();
}



    /**
     * Scratch rect reused by draw, so drawing allocates nothing per frame.
     */
    public final Rect drawBounds = new Rect();
    public final Rect drawPadding = new Rect();

    public int brightness = 0;
    /**
     * Keyed by brightness value; setBrightness fills it and nothing in this class removes entries.
     */
    public static final SparseArray colorFilterCache;
}
