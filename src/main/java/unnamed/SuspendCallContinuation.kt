/*
 * Keeps a suspended call's locals for SidebarHolder.execute: the owner, state, last result and
 * label bits. On resume it stores the result, sets the top bit of labelBits and calls execute
 * again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendCallContinuation(
    @JvmField val outer: SidebarHolder,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    @JvmField
    var owner: SidebarHolder? = null

    @JvmField
    var state: BlockingGate? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var labelBits = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR-ing in Int.MIN_VALUE sets only the sign bit and leaves the lower label bits
        // unchanged.
        labelBits = labelBits or Int.MIN_VALUE
        return SidebarHolder.execute(outer, this)
    }
}
