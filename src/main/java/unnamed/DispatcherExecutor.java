package unnamed;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Runs the runnable inline when LauncherHelper reports no dispatch is needed. Otherwise it hands
 * the runnable to the dispatcher. The empty coroutine context is always used.
 */
public final class DispatcherExecutor implements Executor {
    public final bn0 dispatcher;

    public DispatcherExecutor(bn0 coroutineDispatcher) {
        this.dispatcher = coroutineDispatcher;
    }

    @Override
    public final void execute(Runnable runnable) {
        EmptyCoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;
        bn0 coroutineDispatcher = this.dispatcher;
        if (LauncherHelper.isDispatchNeeded(coroutineDispatcher, coroutineContext)) {
            LauncherHelper.dispatch(coroutineDispatcher, coroutineContext, runnable);
        } else {
            runnable.run();
        }
    }

    @Override
    public final String toString() {
        return this.dispatcher.toString();
    }
}
