/*
 * Stores the paused state of ChooserOwnerHandler.resumeHandler. The fields keep its arguments and
 * locals across a suspension. invokeSuspend saves the result and calls resumeHandler again with
 * this continuation. The file-level suppression lets the code read Result.value directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class HandlerResumeContinuation(@JvmField val outer: ChooserOwnerHandler, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null
    @JvmField
    var resumeLabel = 0

    @JvmField
    var firstArg: Any? = null
    @JvmField
    var secondArg: Any? = null
    @JvmField
    var state: PostingContext? = null
    @JvmField
    var holder: Ref.ObjectRef<Any?>? = null
    @JvmField
    var savedContext: CoroutineContext? = null
    @JvmField
    var holder2: Ref.ObjectRef<Any?>? = null
    @JvmField
    var flag: Boolean = false

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit is set and the low bits are kept, so a label of 1 reaches resumeHandler as
        // 0x80000001.
        resumeLabel = (resumeLabel or Integer.MIN_VALUE)
        return outer.resumeHandler(false, null, this)
    }
}
