/*
 * Stores the paused state of ScrollCapturer.capture: its fields keep locals across a suspension.
 * invokeSuspend saves the result, sets the sign bit on resumeLabel and calls capture again with
 * two null arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ScrollCapturerContinuation(@JvmField val outer: ScrollCapturer, completion: ContinuationImpl) :
    ContinuationImpl(completion) {

    @JvmField
    var resumeLabel = 0

    @JvmField
    var owner: ScrollCapturer? = null
    @JvmField
    var pendingValue: Any? = null
    @JvmField
    var cursor: RectInfo? = null

    @JvmField
    var index = 0
    @JvmField
    var count = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        resumeLabel = (resumeLabel or Integer.MIN_VALUE)
        return ScrollCapturer.capture(
            outer,
            null,
            null,
            this
        )
    }
}
