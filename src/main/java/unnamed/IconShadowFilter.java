/*
 * Turns an icon bitmap into a new ARGB copy of the same size by running three passes on one
 * canvas. The first is a brightness/contrast pass that draws the source, the second applies the
 * color matrix configured below to the copy, and the third is another brightness/contrast pass. A
 * null input returns null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class IconShadowFilter extends ColorMatrixTransform {
    @Override
    public final Bitmap transformBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        new BrightnessContrastFilter(0, -30, 1).applyFilter(canvas, bitmap);
        applyColorMatrix(canvas, createBitmap);
        new BrightnessContrastFilter(12, -10, 0).applyFilter(canvas, createBitmap);
        System.gc();
        return createBitmap;
    }

    @Override
    public final Bitmap applyColorMatrix(Canvas canvas, Bitmap bitmap) {
        // Rows 0, 1 and 2 all get the same four scale values before the superclass applies the
        // matrix.
        setRowScale(0, 30, 59, 9);
        setRowScale(1, 30, 59, 9);
        setRowScale(2, 30, 59, 9);
        return super.applyColorMatrix(canvas, bitmap);
    }
}
