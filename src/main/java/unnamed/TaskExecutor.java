package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

import kotlinx.coroutines.CoroutineScope;

/**
 * The app's shared background work under the name some callers use: the same pool as BackgroundExecutor
 * and the same main-thread coroutine scope as BackgroundExecutor3 (one of each in the app).
 */
public final class TaskExecutor {
    public static final ThreadPoolExecutor threadPool = BackgroundExecutor.FULL_EVENTS_EXECUTOR;
    public static final CoroutineScope scope = BackgroundExecutor3.scope;

    private TaskExecutor() {
    }

    public static void execute(Runnable runnable) {
        BackgroundExecutor.execute(runnable);
    }
}
