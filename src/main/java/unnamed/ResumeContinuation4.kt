/*
 * Resumes PendingFlushGate.flushPending after a suspension: invokeSuspend stores the resumed
 * value, sets label's sign bit while keeping its other bits, and re-enters flushPending with
 * itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation4(
    @JvmField val outer: PendingFlushGate,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var owner: PendingFlushGate? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return outer.flushPending(this)
    }
}
