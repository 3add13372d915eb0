/*
 * Sends background work to one shared, bounded thread pool.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundExecutor {
    /**
     * The pool keeps 5 core threads and adds threads up to 50 only once the 300-slot queue is
     * full. Extra threads idle for 5 seconds are retired. Tasks beyond that capacity go to
     * RejectedTaskHandler.
     */
    public static final ThreadPoolExecutor FULL_EVENTS_EXECUTOR = new ThreadPoolExecutor(5, 50, 5L, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(300), new NamedThreadFactory2(1), new RejectedTaskHandler());

    public static final void execute(Runnable runnable) {
        FULL_EVENTS_EXECUTOR.execute(runnable);
    }
}
