package unnamed;

import android.graphics.Point;
import android.graphics.RectF;

/**
 * Places a wallpaper that the picker's crop view has loaded: its scale for a wallpaper of the
 * given size and the current crop, and its horizontal position (0 left edge .. 1 right edge).
 */
public interface ResultCallback2 {
    float computeFactor(Point wallpaperSize, RectF crop);

    float getProgress();
}
