/*
 * Runs tasks on one Looper's thread through a Handler. execute() runs a task at once when the
 * caller is already on that looper and otherwise posts it to the handler's queue. The no-argument
 * constructor makes type 1, which targets the main looper, and the Looper constructor makes type
 * 0. isShutdown and isTerminated always return false. shutdown, shutdownNow and awaitTermination
 * always throw UnsupportedOperationException, so the executor cannot be stopped through them.
 * close() passes this object to ExecutorUtils.closeExecutor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

public final class HandlerExecutorService extends AbstractExecutorService implements AutoCloseable {
    // 0: runs on the given looper, otherwise on the main looper
    public final int type;
    public final Handler handler;

    public HandlerExecutorService() {
        this.type = 1;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final boolean awaitTermination(long j, TimeUnit timeUnit) {
        // Both types throw, so callers cannot wait for termination.
        switch (this.type) {
        	case 0:
        		throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void close() {
        switch (this.type) {
            case 0:
                ExecutorUtils.closeExecutor(this);
                break;
            default:
                ExecutorUtils.closeExecutor(this);
                break;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        int i = this.type;
        Handler handler = this.handler;
        switch (i) {
            case 0:
                // On the handler's own thread the task runs before execute returns, not after the
                // message being handled now. On any other thread, including one with no looper
                // where myLooper() is null, the task is queued.
                if (handler.getLooper() == Looper.myLooper()) {
                    runnable.run();
                    return;
                } else {
                    handler.post(runnable);
                    return;
                }
            default:
                // Type 1 compares with the main looper directly. Its handler was built on the main
                // looper, so this is the same test that type 0 makes against handler.getLooper().
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    runnable.run();
                    return;
                } else {
                    handler.post(runnable);
                    return;
                }
        }
    }

    @Override
    public final boolean isShutdown() {
        // Both types return false, which matches shutdown() never succeeding.
        switch (this.type) {
        	case 0:
            	return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean isTerminated() {
        switch (this.type) {
        	case 0:
            	return false;
            default:
                return false;
        }
    }

    @Override
    public final void shutdown() {
        switch (this.type) {
        	case 0:
            	throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final List shutdownNow() {
        switch (this.type) {
        	case 0:
            	throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public HandlerExecutorService(Looper looper) {
        this.type = 0;
        this.handler = new Handler(looper);
    }
}
