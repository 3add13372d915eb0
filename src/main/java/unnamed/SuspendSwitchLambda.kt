/*
 * Runs four restricted suspend bodies, chosen by kind, as explicit state machines: pointer
 * tracking, press and release, a per-event callback loop, and yielding a view followed by its
 * children. invoke builds a fresh instance through create, stores the scope in scopeRef and starts
 * it by calling invokeSuspend. Each await either returns a value at once or returns
 * COROUTINE_SUSPENDED, and a later resume re-enters invokeSuspend at the saved label. Receiver
 * types are cast per kind, so kind and receiver must match.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import android.view.View
import android.view.ViewGroup
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import kotlin.sequences.SequenceScope

/**
 * Restricted suspend body chosen by [kind]. [label] records where to resume and
 * [scopeRef] keeps the scope across suspensions.
 */
class SuspendSwitchLambda(
    @JvmField val receiver: Any?,
    continuation: Continuation<Any?>?,
    @JvmField val kind: Int,
) : RestrictedSuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    @JvmField
    var scopeRef: Any? = null

    /**
     * Every call returns a new instance starting at label 0, so one lambda can be started many
     * times without sharing state. Any kind above 2 produces a kind 3 copy.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val kind = this.kind
        val receiver = this.receiver
        when (kind) {
            0 -> {
                val copy = SuspendSwitchLambda(receiver as PointerTracker, completion as Continuation<Any?>, 0)
                copy.scopeRef = value
                return copy
            }

            1 -> {
                val copy = SuspendSwitchLambda(receiver as LambdaDispatcher, completion as Continuation<Any?>, 1)
                copy.scopeRef = value
                return copy
            }

            2 -> {
                val copy = SuspendSwitchLambda(receiver as Function1<*, *>, completion as Continuation<Any?>, 2)
                copy.scopeRef = value
                return copy
            }

            else -> {
                val copy = SuspendSwitchLambda(receiver as View, completion as Continuation<Any?>, 3)
                copy.scopeRef = value
                return copy
            }
        }
    }

    /**
     * The first argument is the scope and the second is the completion. The body starts with a
     * successful Unit result.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> (create(first as ScrollScope, second as Continuation<*>) as SuspendSwitchLambda).invokeSuspend(Result.success(Unit))
        1 -> (create(first as ScrollScope, second as Continuation<*>) as SuspendSwitchLambda).invokeSuspend(Result.success(Unit))
        2 -> (create(first as ScrollScope, second as Continuation<*>) as SuspendSwitchLambda).invokeSuspend(Result.success(Unit))
        else -> (create(first as SequenceScope<*>, second as Continuation<*>) as SuspendSwitchLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val kind = this.kind
        val receiver = this.receiver
        when (kind) {
            0 -> {
                val tracker = receiver as PointerTracker
                val suspended = COROUTINE_SUSPENDED
                val scope: ScrollScope
                var outcome: Any?
                if (label == 2) {
                    scope = scopeRef as ScrollScope
                    outcome = result.getOrThrow()
                } else {
                    // Label 0 is the first entry. Any label other than 0, 1 or 2 is an invalid
                    // resume and ends in illegalState.
                    if (label == 0) {
                        result.getOrThrow()
                        scope = scopeRef as ScrollScope
                        scopeRef = scope
                        label = 1
                        outcome = PointerGestures.awaitFirstDown(scope, this, 2)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } else if (label == 1) {
                        scope = scopeRef as ScrollScope
                        outcome = result.getOrThrow()
                    } else {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val down = outcome as PointerInfo
                    // The first down pointer becomes the tracked one before any move events are
                    // read.
                    tracker.activePointer = TrackedPointerId(down.id)
                    tracker.lastPosition = PointerPosition(down.position)
                    scopeRef = scope
                    label = 2
                    outcome = PointerEvents.awaitNext(scope, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Each event keeps only the pressed changes and updates the tracked pointer and
                // position from the chosen one.
                do {
                    val changes = (outcome as PointerEventData).changes
                    val pressed = ArrayList<Any?>(changes.size)
                    val size = changes.size
                    var index = 0
                    for (i in 0 until size) {
                        val change = changes[i]
                        if ((change as PointerInfo).pressed) {
                            pressed.add(change)
                        }
                    }
                    // Prefer the pointer already being tracked, else the first pressed one.
                    val count = pressed.size
                    var match: Any?
                    while (true) {
                        if (index >= count) {
                            match = null
                            break
                        }
                        match = pressed[index]
                        val id = (match as PointerInfo).id
                        val current = tracker.activePointer
                        if (ValueChecks.isPresent(current) && id == current.value) {
                            break
                        }
                        index++
                    }
                    var found = match as PointerInfo?
                    if (found == null) {
                        found = pressed.firstOrNull() as PointerInfo?
                    }
                    if (found != null) {
                        tracker.activePointer = TrackedPointerId(found.id)
                        tracker.lastPosition = PointerPosition(found.position)
                    }
                    // When no pointer is pressed, tracking is cleared and the body finishes. For
                    // example, if two fingers are down and the tracked one lifts, the other
                    // becomes tracked, and when both lift the body returns Unit.
                    if (pressed.isEmpty()) {
                        tracker.activePointer = null
                        return Unit
                    }
                    scopeRef = scope
                    label = 2
                    outcome = PointerEvents.awaitNext(scope, this)
                } while (outcome !== suspended)
                return suspended
            }

            1 -> {
                val suspended = COROUTINE_SUSPENDED
                var outcome: Any?
                if (label != 2) {
                    val scope: ScrollScope
                    if (label == 0) {
                        result.getOrThrow()
                        scope = scopeRef as ScrollScope
                        scopeRef = scope
                        label = 1
                        outcome = ListUtils.awaitPress(scope, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } else if (label == 1) {
                        scope = scopeRef as ScrollScope
                        outcome = result.getOrThrow()
                    } else {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val press = outcome as PointerInfo
                    // The press is consumed and its position written to the listener's state
                    // before waiting for the release.
                    press.consume()
                    val dispatcher = receiver as LambdaDispatcher
                    val position = press.position
                    val listener = dispatcher.target as LoadListener
                    listener.state.value = OffsetState(position)
                    // The scope is no longer needed after this point, so it is cleared.
                    scopeRef = null
                    label = 2
                    outcome = PointerGestures.awaitRelease(scope, EventPass.Main, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                } else {
                    outcome = result.getOrThrow()
                }
                // A null release is allowed, and the body still finishes with Unit.
                val release = outcome as PointerInfo?
                if (release != null) {
                    release.consume()
                }
                return Unit
            }

            2 -> {
                val suspended = COROUTINE_SUSPENDED
                val scope: ScrollScope
                var outcome: Any?
                if (label == 0) {
                    result.getOrThrow()
                    scope = scopeRef as ScrollScope
                    scopeRef = scope
                    label = 1
                    // Uses the Initial pass, so the receiver sees each event before children
                    // handle it on the Main pass.
                    outcome = scope.awaitEvent(EventPass.Initial, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                } else if (label == 1) {
                    scope = scopeRef as ScrollScope
                    outcome = result.getOrThrow()
                } else {
                    ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                do {
                    val event = outcome as PointerEventData
                    (receiver as Function1<Any?, Any?>).invoke(!ChangedFlagsUtil.evaluate(event))
                    scopeRef = scope
                    label = 1
                    outcome = scope.awaitEvent(EventPass.Initial, this)
                } while (outcome !== suspended)
                return suspended
            }

            else -> {
                val view = receiver as View
                val suspended = COROUTINE_SUSPENDED
                val scope: SequenceScope<Any?>
                if (label == 0) {
                    result.getOrThrow()
                    scope = scopeRef as SequenceScope<Any?>
                    scopeRef = scope
                    label = 1
                    // The view itself is yielded first. The resume comes back at label 1.
                    val yieldView: suspend SequenceScope<Any?>.() -> Unit = { yield(view) }
                    if (yieldView.startCoroutineUninterceptedOrReturn(scope, this) === suspended) {
                        return suspended
                    }
                } else if (label == 1) {
                    scope = scopeRef as SequenceScope<Any?>
                    result.getOrThrow()
                } else if (label == 2) {
                    result.getOrThrow()
                    return Unit
                } else {
                    ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Only a ViewGroup yields its children. Any other view ends after yielding itself.
                if (view is ViewGroup) {
                    val children = ViewGroupSequence(view)
                    scopeRef = null
                    // Label 2 makes the next resume finish at once, because the children were
                    // yielded in one call.
                    label = 2
                    val yieldChildren: suspend SequenceScope<Any?>.() -> Unit = { yieldAll(children) }
                    if (yieldChildren.startCoroutineUninterceptedOrReturn(scope, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
