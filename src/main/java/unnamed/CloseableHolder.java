package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * What a CloseableRegistry closes when it is cleared: resources by key and without one, guarded
 * by lock; once isCleared is set, a resource added later is closed at once.
 */
public final class CloseableHolder {
    public final Object lock = new Object();
    public final Map<String, AutoCloseable> closeablesByKey = new LinkedHashMap<>();
    public final Set<AutoCloseable> extraCloseables = new LinkedHashSet<>();
    public volatile boolean isCleared;

    /** Closes the resource, if any; a failure to close comes back as a RuntimeException. */
    public static void closeResource(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
