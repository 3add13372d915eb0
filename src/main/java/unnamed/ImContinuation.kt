/*
 * Continuation for WidgetPackageResolver.isPackageInstalled, holding the iterator, current item
 * and other locals across suspension and calling back into that method on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ImContinuation(
    val owner: WidgetPackageResolver,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var iterator: Iterator<*>? = null
    var item: Any? = null
    var value: Any? = null
    var stage: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit of label is set; its lower bits are left unchanged.
        label = label or Int.MIN_VALUE
        return owner.isPackageInstalled(null, this)
    }
}
