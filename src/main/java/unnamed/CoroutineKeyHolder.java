/*
 * A single shared instance of a CoroutineContext.Key that has no members of its own.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineKeyHolder implements CoroutineContext.Key {

    public static final CoroutineKeyHolder INSTANCE = new CoroutineKeyHolder();

}
