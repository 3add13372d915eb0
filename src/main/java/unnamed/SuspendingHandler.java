/*
 * A single suspending callback: handle takes a message and a Kotlin Continuation and returns an
 * Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendingHandler {
    public abstract Object handle(ads_mobile_sdk.kj3 message, Continuation callback);
}
