/*
 * Cancels a scheduled runnable: dispose removes the stored callback's pending posts from the
 * holder's handler.
 */
package unnamed;

public final class RemoveCallbackDisposable implements DisposeHandle {
    public final HandlerScheduler holder;
    public final Runnable callback;

    public RemoveCallbackDisposable(HandlerScheduler holder, Runnable callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        this.holder.handler.removeCallbacks(this.callback);
    }
}
