/*
 * Returns a new ARGB_8888 bitmap of the source's size, produced by three filter passes drawn
 * through one Canvas; a null source gives null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class VignetteFilter extends ColorBalanceFilter {

    @Override
    public final Bitmap transformBitmap(Bitmap sourceBitmap)
    {
        if ( sourceBitmap == null ) {
            return null;
        }
        
        Bitmap bitmap = Bitmap.createBitmap(
                sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        final int saturation = 0, brightness = -40, contrast = 1;
        final BrightnessContrastFilter rgbFilter = new BrightnessContrastFilter(saturation, brightness, contrast);
        // Only this first pass receives the source. The next two passes work on the new bitmap
        // through the same canvas, so each builds on the previous result.
        rgbFilter.applyFilter(canvas, sourceBitmap);
        
        final int depth = 40, rate = -40, saturation2 = 12, brightness2 = -6;
        final ColorBalanceFilter vignetteFilter = new ColorBalanceFilter(depth, rate);
        vignetteFilter.applyColorMatrix(canvas, bitmap);
        
        final BrightnessContrastFilter rgbFilter2 = new BrightnessContrastFilter(saturation2, brightness2, 0);
        rgbFilter2.applyFilter(canvas, bitmap);
        System.gc();

        return bitmap;
    }
}
