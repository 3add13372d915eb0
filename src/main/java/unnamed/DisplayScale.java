package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public final class DisplayScale {
    private DisplayScale() {
    }

    /**
     * Replaces the path with a rectangle whose corners are rounded by radius.
     */
    public static void buildRoundRectPath(Path path, RectF rect, int radius) {
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }
}
