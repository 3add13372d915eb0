/*
 * Empty class implementing CoroutineContext.Key, so an instance can serve as the key of a
 * coroutine context element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineContextKey2 implements CoroutineContext.Key {
}
