/*
 * Keys coroutine context elements by the ThreadLocal instance they wrap.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Data class equality makes keys wrapping the same ThreadLocal match.
 */
data class ThreadLocalKey(val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<CoroutineContext.Element>
