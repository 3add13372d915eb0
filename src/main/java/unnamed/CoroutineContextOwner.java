/*
 * Gives callers the Kotlin CoroutineContext an object exposes.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineContextOwner {
    CoroutineContext getCoroutineContext();
}
