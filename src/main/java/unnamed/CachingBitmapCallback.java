/*
 * Bitmap callback that puts each non-null bitmap into ImageLoader's shared cache under the
 * ItemBounds key it was built with, then forwards the bitmap to the wrapped callback. Both values
 * of kind take the same path.
 */
package unnamed;

import android.graphics.Bitmap;

public final class CachingBitmapCallback implements BitmapCallback {
    public final int kind;
    public final ItemBounds hashMap;
    public final BitmapCallback supplier;

    public CachingBitmapCallback(final ItemBounds hashMap, final BitmapCallback supplier, final int kind) {
        this.kind = kind;
        this.hashMap = hashMap;
        this.supplier = supplier;
    }

    @Override
    public final void onBitmap(final Bitmap bitmap) {
        if (this.kind != 0) {
            // A null bitmap is not cached, but it is still passed on below, so the wrapped
            // callback sees every outcome.
            if (bitmap != null) {
                ImageLoader.cache.put(this.hashMap, bitmap);
            }
            this.supplier.onBitmap(bitmap);
            return;
        }
        if (bitmap != null) {
            ImageLoader.cache.put(this.hashMap, bitmap);
        }
        this.supplier.onBitmap(bitmap);
    }
}
