package unnamed;

import android.graphics.Point;
import android.graphics.RectF;

/** Gives the crop view's scale for a wallpaper of the given size and the current crop. */
public interface ScaleCalculator {
    float computeScale(Point wallpaperSize, RectF crop);
}
