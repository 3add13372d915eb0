package unnamed;

import java.util.WeakHashMap;

/**
 * The shared map of views to their running property animators (reading it only makes sure the holder is
 * initialised).
 */
public final class ViewCompatState {
    public static WeakHashMap viewMap = new WeakHashMap();

    private ViewCompatState() {
    }
}
