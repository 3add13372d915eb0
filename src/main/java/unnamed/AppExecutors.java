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

    // --- the default executor that follow-up work is queued on (LoadThemeOverlayTask) ---
    /** The same shared pool as background. */
    public static final ExecutorService DEFAULT = background;
}
