/*
 * Holds the suspended state of a collector's emit call. When resumed, it stores the incoming
 * result, sets the sign bit of label, and calls emit again with a null value and itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation(
    @JvmField val collector: SharedFlowCollector<*>,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit lets emit tell this re-entry apart from a fresh call.
        label = label or Int.MIN_VALUE
        // Resumes emit directly with this continuation.
        return (collector::emit as Function2<Any?, Continuation<Any?>, Any?>).invoke(null, this)
    }
}
