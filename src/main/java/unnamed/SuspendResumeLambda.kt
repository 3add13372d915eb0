/*
 * Suspend lambda whose invoke builds a fresh copy bound to the given continuation and runs its
 * body at once. At label 0 the body moves label to 1 and throws NullPointerException. Label 1
 * returns Unit, and any other label raises an illegal-state error.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class SuspendResumeLambda(
    arity: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion), (Any?) -> Any? {

    var label = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        // The copy ignores this instance's state and starts at label 0.
        return SuspendResumeLambda(1, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?): Any? {
        val continuation = create(p1 as Continuation<*>) as SuspendResumeLambda
        return continuation.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        val t = label
        if (t == 0) {
            // label is advanced before the throw, so a later resume of the same object returns
            // Unit.
            label = 1
            throw NullPointerException()
        }
        if (t == 1) {
            return Unit
        }
        ApiCompat2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
        return null
    }
}
