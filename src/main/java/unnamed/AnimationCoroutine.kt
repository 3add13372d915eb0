/*
 * Implements three coroutine bodies in one SuspendLambda, picked by caseId and bound to a
 * WidgetSession. Body 0 moves the session's scroll position to a stored index at offset 0 and
 * requests a remeasure without suspending. Bodies 1 and 2 share one path that animates the
 * session's animatable to 0f and can suspend once. invoke makes a fresh copy through create and
 * runs invokeSuspend on it, so each call keeps its own label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class AnimationCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    val caseId: Int
    val owner: WidgetSession

    // For case 0 this holds the target index; otherwise it is the resume label.
    var label: Int

    /**
     * Body 0: the index is kept in label, and create copies it into the new instance.
     */
    constructor(owner: WidgetSession, index: Int, continuation: Continuation<Any?>?) : super(2, continuation) {
        caseId = 0
        this.owner = owner
        label = index
    }

    /**
     * Bodies 1 and 2 start at label 0; create turns any caseId other than 0 and 1 into 2.
     */
    constructor(owner: WidgetSession, continuation: Continuation<Any?>?, caseId: Int) : super(2, continuation) {
        this.caseId = caseId
        this.owner = owner
        label = 0
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseId) {
            0 -> AnimationCoroutine(owner, label, continuation) as Continuation<Unit>
            1 -> AnimationCoroutine(owner, continuation, 1) as Continuation<Unit>
            else -> AnimationCoroutine(owner, continuation, 2) as Continuation<Unit>
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseId) {
            0 -> (create(p1 as ScrollContext, p2 as Continuation<*>) as AnimationCoroutine).invokeSuspend(Result.success(Unit))
            1 -> (create(p1 as TaskScope, p2 as Continuation<*>) as AnimationCoroutine).invokeSuspend(Result.success(Unit))
            else -> (create(p1 as TaskScope, p2 as Continuation<*>) as AnimationCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            0 -> {
                result.getOrThrow()
                val index = label
                val position = owner.position
                // The tracker resets only when the position really moves: at index 3 offset 0, a
                // target of 3 leaves it alone, while offset 12 or a target of 4 resets it.
                if (position.index.current() != index || position.offset.current() != 0) {
                    owner.tracker.reset()
                }
                position.update(index, 0)
                position.lastKey = null
                val remeasurement = owner.remeasurement
                if (remeasurement != null) {
                    (remeasurement as LayoutNodeRef).forceRemeasure()
                }
                return Unit
            }

            else -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {

                    0 -> {
                        result.getOrThrow()
                        // label becomes 1 before animateTo is called, so a resume after suspension
                        // lands in the branch that only rethrows a failure.
                        label = 1
                        if (Animations.animateTo(owner.animatable, 0f, AnimationSpecs.of(1, 0.5f), this) === suspended) return suspended
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
        return Unit
    }
}
