/*
 * Exposes a view's width, height, attribute map and listener function, and lets callers invalidate
 * its layout.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface DisplayConfig {
    Map getAttributes();

    void invalidateLayout();

    Function1 getListener();

    int getHeight();

    int getWidth();
}
