package unnamed;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;

import java.util.concurrent.Executor;

/**
 * Keeps the delegate and the executor together and passes both, with each notification, to
 * the delegate on the executor.
 */
public final class ExecutorRemovalListener implements RemovalListener {
    public final Executor executor;
    public final RemovalListener delegate;

    public ExecutorRemovalListener(RemovalListener delegate, Executor executor) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public final void onRemoval(RemovalNotification removalNotification) {
        this.executor.execute(() -> this.delegate.onRemoval(removalNotification));
    }
}
