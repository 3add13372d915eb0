/*
 * Receives either the loaded bitmap or the throwable from a failed load.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback2 {
    void onBitmapLoaded(Bitmap bitmap);

    void onError(Throwable throwable);
}
