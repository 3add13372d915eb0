/*
 * Shows a loaded bitmap in an image view and notifies a callback, but only when the bitmap is
 * non-null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapImageTarget extends ViewTargetBase {
    public final ImageView imageView;
    public final LoadCallback listener;

    public BitmapImageTarget(ImageView imageView, ImageView imageView2, LoadCallback loadCallback) {
        super(imageView);
        this.imageView = imageView2;
        this.listener = loadCallback;
    }

    @Override
    public final void setResource(Object bitmap) {
        // The bitmap goes to the second view given to the constructor, not the one passed to the
        // base class; a null bitmap clears the image without firing the callback.
        imageView.setImageBitmap((Bitmap) bitmap);
        if (bitmap != null) {
            listener.onLoaded();
        }
    }
}
