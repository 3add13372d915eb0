/*
 * Empty implementation of the coroutine context key interface, with no state.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextKey implements CoroutineContext.Key
{

}
