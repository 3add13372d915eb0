/*
 * Resume frame for SuspendCaller.call: each resume keeps the result, sets label's sign bit, and
 * calls the owner with this frame; target is left for call to set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerContinuation(val owner: SuspendCaller, continuation: ContinuationImpl?) :
    ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var target: SuspendCaller? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.call(this@OwnerContinuation)
    }
}
