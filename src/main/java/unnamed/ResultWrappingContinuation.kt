/*
 * Resumption frame for CompletionCallback.request: on resume it stores the result, sets the sign
 * bit of labelBits and re-enters request with zeroed arguments and itself, then wraps any value
 * that is not the suspension marker in CallResult.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultWrappingContinuation(
    private val owner: CompletionCallback,
    completion: ContinuationImpl?,
) :
    ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.labelBits = this.labelBits or Int.Companion.MIN_VALUE
        val callId = owner.request(null, 0, 0L, this)
        // The identity check leaves the suspension marker unwrapped, so the caller still sees a
        // suspension rather than a CallResult holding it.
        return if (callId === COROUTINE_SUSPENDED) {
            callId
        } else {
            CallResult(callId)
        }
    }
}
