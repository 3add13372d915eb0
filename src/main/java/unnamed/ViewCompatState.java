package unnamed;

import java.util.WeakHashMap;

/**
 * ViewCompat's static state: the map of views to their property animators, which callers touch
 * before installing listeners so that it exists.
 */
public final class ViewCompatState {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewCompatState() { }
}
