package unnamed;

import android.graphics.Bitmap;

/**
 * The small whole-image bitmap a tiled wallpaper source keeps (at most 2048 on each side), shown
 * while the full-size tiles are decoded.
 */
public final class BitmapPreview {
    public final Bitmap bitmap;

    public BitmapPreview(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
