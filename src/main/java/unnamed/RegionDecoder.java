package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

/**
 * Image source that can decode a rectangular region using the given options.
 */
public interface RegionDecoder {
    Bitmap decodeRegion2(Rect rect, BitmapFactory.Options options);

    int getHeight();

    int getWidth();

    // --- added for SchemaHolder: a region decode's result, handed over on the main thread ---
    static void deliverResult(BitmapCallback callback, Bitmap bitmap) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.onBitmap(bitmap));
    }
}
