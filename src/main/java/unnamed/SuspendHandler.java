/*
 * Handler for a result, with a direct form and a form that takes a Kotlin Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendHandler {
    Object handle(Object result);

    Object handleSuspend(Object result, Continuation $completion);
}
