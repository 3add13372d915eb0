/*
 * Image-load target that shows the loaded bitmap in imageView and hands it on. The view given to
 * the superclass can differ from the one that displays the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapTarget extends ImageLoadTarget {

    public final ImageView imageView;
    public final LoadCallback callback;
    public final BitmapOwner owner;
    public BitmapTarget(BitmapOwner bitmapOwner, ImageView targetView, final ImageView imageView, final LoadCallback callback) {
        super(targetView);
        this.owner = bitmapOwner;
        this.imageView = imageView;
        this.callback = callback;
    }


    @Override
    public final void applyResource(Object resource) {
        // The resource must be a Bitmap or null, or this cast throws.
        Bitmap bitmap = (Bitmap) resource;
        imageView.setImageBitmap(bitmap);
        // A null result still clears the image, but it is not stored and the callback is not
        // called.
        if (bitmap != null) {
            owner.resultBitmap = bitmap;
            callback.onLoaded();
        }
    }


}
