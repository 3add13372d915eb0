package unnamed;

import android.graphics.Bitmap;

/**
 * Bitmaps given to recycleBitmap are neither recycled nor kept.
 */
public final class IgnoringBitmapCallback extends Arrangement {

    public IgnoringBitmapCallback(int i) {
        super(i);
    }

    // Bitmaps handed back here are ignored.
    @Override
    public final void recycleBitmap(Bitmap bitmap) {
    }
}
