/*
 * Continuation for TaskDispatcher.dispatchAll, keeping its locals in fields while it is suspended
 * and calling back into it when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.geometry.Rect

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HwContinuation(
    val owner: TaskDispatcher,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var flow: Rect? = null
    var buffer: Array<Any?>? = null
    var sizeOne: Int = 0
    var sizeTwo: Int = 0
    var value: Any? = null
    var stage: Int = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.value = value
        // Sets the sign bit of stage and leaves the lower bits as they are.
        stage = stage or Int.MIN_VALUE
        return owner.dispatchAll(null, this)
    }
}
