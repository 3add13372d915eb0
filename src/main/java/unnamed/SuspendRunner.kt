/*
 * Passes true to its base, calls O(null) at creation, and sends C to r.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendRunner : qg2(true), xc0 {

    // 初始化
    init {
        O(null)
    }

    // 等待结果
    override fun C(impl: ContinuationImpl): Any? {
        return r(impl)
    }
}
