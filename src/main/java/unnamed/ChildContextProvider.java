/*
 * Coroutine context element that yields a provider for a child context and combines itself with a
 * given element into a context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public
interface ChildContextProvider extends CoroutineContext.Element {
    public ChildContextProvider copyForChild();

    public CoroutineContext mergeForChild(CoroutineContext.Element element);
}
