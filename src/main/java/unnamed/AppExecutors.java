package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Executors shared by the app's background work.
 */
public final class AppExecutors {
    /** Work that callers off the main thread may block on. */
    public static final ExecutorService background = Executors.newCachedThreadPool();

    private AppExecutors() {
    }
}
