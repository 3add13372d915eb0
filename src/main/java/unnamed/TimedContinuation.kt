/*
 * Continuation frame for ScopedDensity.runWithTimeout. On resume it stores the result, sets the
 * sign bit of label, and calls runWithTimeout again with a zero value, a null argument and this
 * frame. The function then continues from its saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TimedContinuation(@JvmField val owner: ScopedDensity, completion: BaseContinuationImpl) : ContinuationImpl(completion) {
    @JvmField var collector: ExceptionHandlingJob? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj.value
        label = label or Int.MIN_VALUE
        return owner.runWithTimeout(0L, null, this)
    }
}
