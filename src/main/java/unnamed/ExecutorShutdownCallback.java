/*
 * DateMath callback that forwards a failure or a result to a wrapped DateMath, then shuts down the
 * given ThreadPoolExecutor even if the delegate throws. Shutdown refuses new tasks but lets
 * already queued ones run, so the first callback of either kind ends the executor's use.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownCallback extends DateMath {
    public final DateMath delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(DateMath delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        ThreadPoolExecutor executor = this.executor;
        try {
            this.delegate.onFailure(throwable);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public final void onResult(LauncherWidgetManager result) {
        ThreadPoolExecutor executor = this.executor;
        try {
            this.delegate.onResult(result);
        } finally {
            executor.shutdown();
        }
    }
}
