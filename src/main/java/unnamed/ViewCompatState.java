package unnamed;

import android.view.View;
import android.view.WindowInsets;
import java.util.WeakHashMap;

/**
 * Window-inset dispatch on InsetsCompat, as the view itself applies and hands them on; and the
 * shared map of views to their running property animators (reading it only makes sure the holder is
 * initialised).
 */
public final class ViewCompatState {
    public static WeakHashMap viewMap = new WeakHashMap();

    private ViewCompatState() {
    }

    /** The insets left after the view applied them itself. */
    public static InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        WindowInsets platform = insets.toPlatformInsets();
        if (platform != null) {
            WindowInsets result = view.onApplyWindowInsets(platform);
            if (!result.equals(platform)) {
                return InsetsCompat.createForView(view, result);
            }
        }
        return insets;
    }

    /** The insets left after the view and its children were given them. */
    public static InsetsCompat dispatchApplyWindowInsets(View view, InsetsCompat insets) {
        WindowInsets platform = insets.toPlatformInsets();
        if (platform != null) {
            WindowInsets result = view.dispatchApplyWindowInsets(platform);
            if (!result.equals(platform)) {
                return InsetsCompat.createForView(view, result);
            }
        }
        return insets;
    }
}
