package unnamed;

import android.graphics.Point;

/**
 * Told the size of a picture once it is known (IconLoadTask2 kind 12 measures it off the main thread
 * and hands it over on the main looper as kind 13); a null point means "use the view's own size".
 */
public interface SizeReadyListener {
    void onSizeReady(Point point);
}
