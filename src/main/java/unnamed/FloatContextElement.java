/*
 * Coroutine context element that also exposes a float alpha through getAlpha.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface FloatContextElement extends CoroutineContext.Element {

    float getAlpha();
}
