/*
 * A single shared key object for a Kotlin CoroutineContext, with no members of its own.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineKeyHolder2 implements CoroutineContext.Key {
  public static final CoroutineKeyHolder2 INSTANCE = new CoroutineKeyHolder2();
}
