package unnamed;

import android.graphics.Rect;

/**
 * A view that pads itself for the system bars: told the window insets.
 */
public interface HotseatCallbacks {
    void setInsets(Rect insets);
}
