/*
 * Callback pair: onResult receives a target with its Bitmap, and onComplete takes no arguments.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
  
  void onResult(final ImageTarget2 target, final Bitmap image);
  void onComplete();

}
