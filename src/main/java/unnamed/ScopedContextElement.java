/*
 * Coroutine context element that also exposes a scope object through getScope.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ScopedContextElement extends CoroutineContext.Element {
    Object getScope();
}
