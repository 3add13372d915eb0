/*
 * Decodes tiles of an image at a given position and sample size, and reports tile size, color
 * depth, format and orientation.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapRegionSource {
    Bitmap decodeRegion(int x, int y, int sampleSize, Bitmap reuseBitmap);

    int getColorDepth();

    int getTileHeight();

    int getTileWidth();

    BitmapPreview getFormat();

    int getOrientation();
}
