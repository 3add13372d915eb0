package unnamed;

import android.graphics.Point;

/**
 * Receives the raw size of a decoded asset, or null when it could not be read.
 */
public interface DimensionsCallback {
    void onDimensionsDecoded(Point size);
}
