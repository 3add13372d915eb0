/*
 * A single shared CancellationException whose fillInStackTrace stores an empty stack and skips the
 * superclass call, so no call stack is captured.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class LightCancellationException extends CancellationException {
    public static final LightCancellationException instance = new LightCancellationException();

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
