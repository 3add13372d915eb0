/*
 * Holds a suspended renderCompactWidget call of a WeatherWidgetRenderer. On resume it stores the
 * incoming result, sets the sign bit of label, and calls renderCompactWidget again with null for
 * both value arguments and itself as the continuation. Because the arguments are null, the resumed
 * call has only this object's fields to go on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation2(
    @JvmField val renderer: WeatherWidgetRenderer,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    /**
     * This slot and the three that follow live as long as this continuation, so whatever is stored
     * in them survives from suspension to resumption.
     */
    @JvmField
    var savedFirst: Any? = null

    @JvmField
    var savedSecond: Any? = null

    @JvmField
    var savedThird: Any? = null

    @JvmField
    var savedFourth: Any? = null

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit lets renderCompactWidget tell a resumption apart from a fresh call.
        label = label or Int.MIN_VALUE
        // Resumes renderCompactWidget directly with this continuation.
        return (renderer::renderCompactWidget as Function3<Any?, Any?, Continuation<Any?>, Any?>)
            .invoke(null, null, this)
    }
}
