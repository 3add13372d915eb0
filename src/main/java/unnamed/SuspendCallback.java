/*
 * Callback pairing a suspend-style await that takes a Continuation with a plain result
 * notification.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendCallback {
    Object await(Continuation continuation);

    void onResult(Object result);
}
