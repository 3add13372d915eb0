/*
 * Coroutine context element registered under the key the caller supplies, so a context can find it
 * by that key. handleException has an empty body.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class SilentExceptionHandler extends AbstractCoroutineContextElement implements ExceptionHandler {
    public SilentExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }

    // Swallows uncaught coroutine exceptions.
    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
    }
}
