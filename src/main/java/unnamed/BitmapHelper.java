package unnamed;

import android.graphics.Bitmap;

public final class BitmapHelper {
    private BitmapHelper() {
    }

    /** bitmap drawn at scale times its size (at least 1 px); the same bitmap for scale 1, null for null. */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        if (bitmap == null || scale == 1f) {
            return bitmap;
        }
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
