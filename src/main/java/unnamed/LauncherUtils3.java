package unnamed;

import java.util.Collection;

/**
 * Small checks shared by the launcher's widgets.
 */
public final class LauncherUtils3 {
    private LauncherUtils3() {
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
