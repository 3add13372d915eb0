/*
 * Holds the outcome and saved state of a suspended call into a.a. invokeSuspend stores the
 * outcome, flags the state and calls a.a again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.a
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/** Continuation that carries the state of a suspended fling call. */
class FlingContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
  var result: Result<Any?> = Result.success(null)
  var scrollScope: FlingScope? = null
  var previousValue: Ref.FloatRef? = null
  var resumeState: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Sets the sign bit and keeps the low bits; for example, 1 becomes 0x80000001.
    resumeState = resumeState or Int.MIN_VALUE
    return a.a(null, 0L, this)
  }
}
