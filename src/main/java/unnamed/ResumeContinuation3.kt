/*
 * Keeps a ResumeOwner call's state in public JVM fields between suspensions; the suppressed
 * visibility checks let it read Result's internal value and name SafeContinuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.SafeContinuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * ResumeOwner 挂起调用所用的续体：保存恢复结果并标记状态后重新进入该调用。
 */
class ResumeContinuation3 constructor(owner: ResumeOwner, completion: ContinuationImpl) :
    ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var safeContinuation: SafeContinuation<*>? = null

    @JvmField
    val owner: ResumeOwner = owner

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj.value
        // Sets the sign bit while keeping label's lower bits intact.
        label = label or Int.MIN_VALUE
        return owner.resumeWithContinuation(this)
    }
}
