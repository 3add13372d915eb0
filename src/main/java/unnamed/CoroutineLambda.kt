/*
 * Implements a two-argument suspend lambda as a hand-written state machine on Kotlin's internal
 * SuspendLambda, which the file-level suppressions make reachable. invoke builds a fresh copy
 * through create and starts it with a successful Unit result. invokeSuspend then makes one call to
 * SuspendHost.step and either returns COROUTINE_SUSPENDED or finishes with Unit. owner and mode
 * are carried into every copy, and both mode branches run the same steps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class CoroutineLambda(@JvmField val owner: SuspendHost, completion: Continuation<Any?>?, @JvmField val mode: Int) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    /**
     * The value argument is not stored; each copy keeps owner, mode and the given completion and
     * starts at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (mode) {
            0 -> CoroutineLambda(owner, completion as Continuation<Any?>?, 0)
            else -> CoroutineLambda(owner, completion as Continuation<Any?>?, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (mode) {
            0 -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            else -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (mode) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // label is advanced before step runs so that, when a suspended step later
                        // resumes this continuation, invokeSuspend enters branch 1 instead of
                        // calling step again.
                        label = 1
                        if (SuspendHost.step(owner, this) === suspended) {
                            return suspended
                        }
                    }
                    // On resumption a failed result is rethrown here; a successful one falls
                    // through to Unit.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        if (SuspendHost.step(owner, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
        }
    }
}
