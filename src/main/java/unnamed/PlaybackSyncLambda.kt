/*
 * Runs one of two pointer-input routines as a restartable suspend lambda, with caseId fixed by the
 * constructor. Case 0 waits for a single event batch and passes it to SyncGestures.handleActive or
 * handleInactive. Case 1 waits for a press, follows it until it moves past slop or ends, and can
 * then consume that pointer's later changes. invoke builds a fresh copy through create, stores the
 * receiver in value and starts invokeSuspend. label marks the resume point, and value, session and
 * request carry state across each suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda

class PlaybackSyncLambda : RestrictedSuspendLambda,
    Function2<Any?, Any?, Any?> {

    /**
     * 0 means not started. Both cases use labels 1 to 3 as resume points, and any other value ends
     * in the illegal-state error.
     */
    @JvmField
    var label = 0
    @JvmField
    var value: Any? = null
    @JvmField
    val caseId: Int
    /**
     * A ThemeItem for case 0 and a SyncConfig for case 1.
     */
    @JvmField
    val input: Any?
    @JvmField
    var session: Any? = null
    /**
     * Case 0 keeps the ActivityHolder in session and the ComplexColor here. Case 1 reuses session
     * for the followed press and this field for its ScrollPhase.
     */
    @JvmField
    var request: Any? = null

    constructor(
        holder: ActivityHolder,
        color: ComplexColor,
        theme: ThemeItem,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        caseId = 0
        session = holder
        request = color
        input = theme
    }

    constructor(config: SyncConfig, completion: Continuation<Any?>?) : super(2, completion) {
        caseId = 1
        input = config
    }

    /**
     * Copies the captured arguments into a new instance at label 0 with the given completion, so
     * repeated invoke calls never share resume state. The receiver is stored in value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseId) {
            0 -> {
                val lambda = PlaybackSyncLambda(
                    session as ActivityHolder,
                    request as ComplexColor,
                    input as ThemeItem,
                    continuation
                )
                lambda.value = value
                lambda
            }
            else -> {
                val lambda = PlaybackSyncLambda(input as SyncConfig, continuation)
                lambda.value = value
                lambda
            }
        }
    }

    /**
     * p1 is the receiver and p2 the caller's continuation. The new copy starts with a Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as PlaybackSyncLambda)
            .invokeSuspend(
                Result.success(Unit)
            )

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val scroll: ScrollScope
                val eventResult: Any?
                if (label != 0) {
                    if (label != 1) {
                        // Labels 2 and 3 mean a final handler call had suspended; its result is
                        // only checked for an exception before Unit is returned.
                        if (label != 2 && label != 3) {
                            StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    // Resuming at label 1: the awaited batch arrives as the result.
                    scroll = value as ScrollScope
                    eventResult = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    scroll = value as ScrollScope
                    value = scroll
                    label = 1
                    eventResult = SyncGestures.awaitNextEvent(scroll, this)
                    if (eventResult === suspended) {
                        return suspended
                    }
                }
                val event = eventResult as PointerBatch
                // The active path needs a tracked event whose typeFlags share a bit with 0x21 and
                // which has no consumed change. For example, typeFlags 0x01 with three unconsumed
                // changes reaches handleActive.
                if (SyncGestures.isTracked(event) && (event.typeFlags and 0x21) != 0) {
                    val changes = event.changes
                    val size = changes.size
                    var index = 0
                    while (true) {
                        if (index >= size) {
                            val holder = session as ActivityHolder
                            val color = request as ComplexColor
                            value = null
                            label = 2
                            if (SyncGestures.handleActive(scroll, holder, color, event, this) === suspended) {
                                return suspended
                            }
                            return Unit
                        }
                        if ((changes[index] as PointerInfo).isConsumed()) {
                            // A single consumed change skips handleActive and falls through to the
                            // untracked check below.
                            break
                        }
                        index++
                    }
                }
                // Only untracked events reach handleInactive with the ThemeItem. Tracked events
                // that failed the checks above end here with Unit.
                if (!SyncGestures.isTracked(event)) {
                    val theme = input as ThemeItem
                    value = null
                    label = 3
                    if (SyncGestures.handleInactive(scroll, theme, event, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val config = input as SyncConfig
                val suspended = COROUTINE_SUSPENDED
                val initial = ScrollPhase.Initial
                val pointer: PointerInfo
                val scroll: ScrollScope
                var releaseResult: Any?
                if (label == 3) {
                    pointer = session as PointerInfo
                    scroll = value as ScrollScope
                    releaseResult = result.getOrThrow()
                } else {
                    val phase: ScrollPhase
                    var moveResult: Any?
                    if (label == 2) {
                        phase = request as ScrollPhase
                        pointer = session as PointerInfo
                        scroll = value as ScrollScope
                        moveResult = result.getOrThrow()
                    } else {
                        val downResult: Any?
                        if (label == 1) {
                            scroll = value as ScrollScope
                            downResult = result.getOrThrow()
                        } else if (label == 0) {
                            result.getOrThrow()
                            scroll = value as ScrollScope
                            value = scroll
                            label = 1
                            // Waits for the press in the Initial phase. The returned PointerInfo
                            // is the pointer followed below.
                            downResult = DownEvents.awaitResult(scroll, true, initial, this)
                            if (downResult === suspended) {
                                return suspended
                            }
                        } else {
                            StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }

                        pointer = downResult as PointerInfo
                        val type = pointer.type
                        val position = pointer.position
                        // Only pointer types 3 and 4 are followed; every other type ends the
                        // routine at once.
                        if (type != 3 && type != 4) {
                            return Unit
                        }
                        // Whether the pointer lies within the scope's bounds
                        val inside = Offsets.x(position) >= 0.0f &&
                            Offsets.x(position) < (scroll.bounds.packedSize shr 32).toInt() &&
                            Offsets.y(position) >= 0.0f &&
                            Offsets.y(position) < (scroll.bounds.packedSize and 0xffffffffL).toInt()
                        // x is checked against the upper 32 bits of packedSize and y against the
                        // lower 32 bits. For 0x0000012C_000000C8, a position of (310, 50) lies
                        // outside because 310 ≥ 300. Main is chosen only when interceptEarly is
                        // off and the press lies outside; otherwise Initial is used.
                        phase = if (!config.interceptEarly && !inside) ScrollPhase.Main else initial
                        // Scope, pointer and phase are saved before suspending so that label 2 can
                        // restore them.
                        value = scroll
                        session = pointer
                        request = phase
                        label = 2
                        moveResult = scroll.awaitBatch(phase, this)
                        if (moveResult === suspended) {
                            return suspended
                        }
                    }

                    var match: PointerInfo?
                    while (true) {
                        val changes = (moveResult as PointerBatch).changes
                        val size = changes.size
                        var index = 0
                        var found: Any?
                        while (true) {
                            if (index >= size) {
                                found = null
                                break
                            }
                            found = changes[index]
                            val change = found as PointerInfo
                            if (!change.isConsumed() && PointerIds.same(change.id, pointer.id) && change.pressed) {
                                break
                            }
                            index++
                        }
                        // The match is dropped when no such change exists or the timeout has
                        // elapsed. With a timeout of 500, a change at uptime 1600 after a press at
                        // 1000 gives 600 ≥ 500 and ends without consuming.
                        match = found as PointerInfo?
                        if (match == null || match.uptime - pointer.uptime >= scroll.settings().timeout()) {
                            match = null
                            break
                        }
                        // A move larger than slop leaves the loop with match kept, e.g. distance
                        // 10 with slop 8. A smaller move waits for the next batch in the same
                        // phase.
                        if (Offsets.distance(Offsets.minus(match.position, pointer.position)) > scroll.settings().slop()) {
                            break
                        }
                        value = scroll
                        session = pointer
                        request = phase
                        label = 2
                        moveResult = scroll.awaitBatch(phase, this)
                        if (moveResult === suspended) {
                            return suspended
                        }
                    }
                    // Consumption needs a match that moved past slop and a true result from
                    // shouldConsume.
                    if (match == null || !(config.shouldConsume.invoke() as Boolean)) {
                        return Unit
                    }
                    // The matching change is consumed here, then the next batch is awaited in
                    // Initial at label 3.
                    match.consume()
                    value = scroll
                    session = pointer
                    request = null
                    label = 3
                    releaseResult = scroll.awaitBatch(initial, this)
                    if (releaseResult === suspended) {
                        return suspended
                    }
                }

                // Each later batch has this pointer's pressed change consumed. A batch without one
                // ends the routine with Unit.
                do {
                    val changes = (releaseResult as PointerBatch).changes
                    val size = changes.size
                    var index = 0
                    var found: Any?
                    while (true) {
                        if (index >= size) {
                            found = null
                            break
                        }
                        found = changes[index]
                        val change = found as PointerInfo
                        if (!change.isConsumed() && PointerIds.same(change.id, pointer.id) && change.pressed) {
                            break
                        }
                        index++
                    }
                    val release = found as PointerInfo?
                    if (release == null) {
                        return Unit
                    }
                    release.consume()
                    value = scroll
                    session = pointer
                    request = null
                    label = 3
                    releaseResult = scroll.awaitBatch(initial, this)
                } while (releaseResult !== suspended)
                // Reached only when awaitBatch suspended; the next resume re-enters at label 3.
                return suspended
            }
        }
    }
}
