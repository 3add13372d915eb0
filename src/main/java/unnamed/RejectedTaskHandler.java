package unnamed;

import android.util.Log;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Takes the tasks that BackgroundExecutor's full pool turns away (50 threads busy and 300 queued):
 * they are dropped and logged, so the caller's thread never runs them.
 */
public final class RejectedTaskHandler implements RejectedExecutionHandler {
    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        Log.w("BackgroundExecutor", "task rejected: " + runnable + ", active " + executor.getActiveCount());
    }
}
