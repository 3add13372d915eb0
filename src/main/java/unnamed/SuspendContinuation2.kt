/*
 * Holds a suspended listImageNames call of a WidgetPackageResolver. On resume it stores the
 * result, sets the sign bit of label, and calls listImageNames again with a null argument and
 * itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation2(
    @JvmField val widgetPackageResolver: WidgetPackageResolver,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    /**
     * Lives as long as this continuation, so a value stored here survives from suspension to
     * resumption.
     */
    @JvmField
    var savedValue: Any? = null

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Resumes listImageNames directly with this continuation.
        return (widgetPackageResolver::listImageNames as Function2<Any?, Continuation<Any?>, Any?>)
            .invoke(null, this)
    }
}
