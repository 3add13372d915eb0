/*
 * Resume frame for BatteryWidgetBinder.bind: each resume stores the result, sets label's sign bit
 * and re-enters bind with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation5(
    val owner: BatteryWidgetBinder,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {

    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.bind(this)
    }
}
