package unnamed;

import android.view.PixelCopy;

/**
 * The screenshot is copied straight into the bitmap the caller already returned, so the result of
 * the copy needs no further work: a failed copy just leaves that bitmap blank.
 */
public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    @Override
    public void onPixelCopyFinished(int copyResult) {
    }
}
