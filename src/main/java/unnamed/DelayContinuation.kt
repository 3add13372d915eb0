/*
 * Resumes a suspended owner.invokeSuspend call: it stores the Result, sets the sign bit of label
 * while keeping its other bits, and re-enters with 0L and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DelayContinuation(
    private val owner: SharedStateHolder,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return owner.invokeSuspend(0L, this)
    }
}
