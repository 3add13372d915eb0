/*
 * Coroutine context key tied to a base key, with the base key and safe-cast function passed
 * unchanged to AbstractCoroutineContextKey.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextKey;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class CoroutineKeyEntry extends AbstractCoroutineContextKey {
    public CoroutineKeyEntry(CoroutineContext.Key baseKey, Function1 safeCast) {
        super(baseKey, safeCast);
    }
}
