/*
 * A ListenableFuture whose result, listeners and waiting all go through an AbstractFutureImpl
 * delegate, while the DeferredCompleter given at construction is held only weakly. A successful
 * cancel also clears that completer's tag and completer fields and sets its future to null.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakCallbackFuture implements ListenableFuture {
    public final AbstractFutureImpl delegate = new AbstractFutureImpl(this);
    public final WeakReference<DeferredCompleter> owner;

    public WeakCallbackFuture(DeferredCompleter owner) {
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        this.delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        DeferredCompleter deferred = owner.get();
        boolean cancelled = delegate.cancel(mayInterruptIfRunning);
        // Nothing is cleared when cancel fails, for example on a future that has already finished,
        // or when the completer has been collected.
        if (cancelled && deferred != null) {
            deferred.tag = null;
            deferred.completer = null;
            deferred.future.set(null);
        }

        return cancelled;
    }

    @Override
    public Object get() throws InterruptedException {
        return delegate.get();
    }

    @Override
    public boolean isCancelled() {
        // True only once the delegate's value is a CancellationMarker.
        return delegate.value instanceof CancellationMarker;
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return delegate.get(timeout, unit);
    }

}
