/*
 * Resume frame for FragmentStateMachine.execute: invokeSuspend stores the result, flags label, and
 * calls execute with null arguments and this frame. lambda, ownerState and scope are never set
 * here, so only execute fills them between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda

class OwnerCallContinuation(val owner: FragmentStateMachine, continuation: ContinuationImpl?) :
    ContinuationImpl(continuation) {

    var lambda: SuspendLambda? = null
    var ownerState: FragmentStateMachine? = null
    var result: Result<Any?> = Result.success(null)
    var scope: ScopeState? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The high bit tells the owner that this call resumes a suspended invocation.
        label = label or Int.MIN_VALUE
        return owner.execute(null, null, this@OwnerCallContinuation)
    }
}
