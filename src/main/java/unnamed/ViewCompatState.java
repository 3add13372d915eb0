package unnamed;

import java.util.WeakHashMap;

/**
 * Shared view state of the view-compat helpers: the map of views to their running property
 * animators. Reading it only makes sure the holder is initialised.
 */
public final class ViewCompatState {
    public static WeakHashMap viewMap = null;

    private ViewCompatState() {
    }
}
