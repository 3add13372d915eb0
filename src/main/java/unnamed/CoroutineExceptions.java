/*
 * Routes an exception from a coroutine to the ExceptionHandler found in its context, and falls
 * back to ActivityUtils2.reportUncaught when the context has none or when that handler throws.
 */
package unnamed;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineExceptions {
    public static final void handleCoroutineException(CoroutineContext coroutineContext, Throwable exception) {
        // A CancelledException is replaced by its cause field before any handler sees it.
        if (exception instanceof CancelledException) {
            exception = ((CancelledException) exception).cause;
        }
        try {
            ExceptionHandler exceptionHandler = (ExceptionHandler) coroutineContext.get(ExceptionKey.KEY);
            if (exceptionHandler != null) {
                exceptionHandler.handleException(coroutineContext, exception);
                return;
            }
        } catch (Throwable handlerException) {
            // A different exception thrown by the handler is wrapped in a RuntimeException with
            // the original added as suppressed, so the fallback report carries both.
            if (exception != handlerException) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                ExceptionsKt.addSuppressed(runtimeException, exception);
                exception = runtimeException;
            }
            ActivityUtils2.reportUncaught(coroutineContext, exception);
            return;
        }
        ActivityUtils2.reportUncaught(coroutineContext, exception);
    }
}
