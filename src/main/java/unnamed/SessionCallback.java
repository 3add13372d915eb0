/*
 * Cancels the given coroutine scope with a ComposeCancellationException when released or reset,
 * and does nothing on prepare.
 */
package unnamed;

public final class SessionCallback implements StateListener {
    public final ContextScope scope;

    public SessionCallback(ContextScope contextScope) {
        this.scope = contextScope;
    }

    @Override
    public final void onPrepare() {
    }

    @Override
    public final void onRelease() {
        ComposeCancellationException t = new ComposeCancellationException();
        CoroutineScopes.cancel(this.scope, t);
    }

    @Override
    public final void onReset() {
        // Reset cancels just as release does, so the scope cannot launch new work afterward.
        ComposeCancellationException t = new ComposeCancellationException();
        CoroutineScopes.cancel(this.scope, t);
    }
}
