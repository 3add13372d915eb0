/*
 * Resume frame for ThrowHelper.perform: each resume stores the result, sets label's sign bit, and
 * calls perform with null arguments and this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CallContinuation(continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return ThrowHelper.perform(null, null, this)
    }
}
