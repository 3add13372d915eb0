/*
 * Three suspend extensions on ScopedDensity that read pointer events from awaitSuspend or
 * runOnMain in a loop and test every pointer in each event. awaitResult waits for an event whose
 * pointers all pass one test. processUntilDone consumes events until none is pressed.
 * awaitFirstResult ends with a pointer, or with null when the gesture is consumed or leaves the
 * bounds.
 */
package unnamed

/**
 * With isUp true, each pointer must be a fresh press: not consumed, not pressed before and pressed
 * now. Otherwise each pointer must pass LauncherHelper.isCompleted. Events that fail are dropped
 * and the next one at phase lp is awaited.
 */
suspend fun ScopedDensity.awaitResult(isUp: Boolean = true, lp: LoadPhase = LoadPhase.Main): CoroutineOwner {
    var scoped = awaitSuspend(lp)
    while (true) {
        var pointerDown = true
        val active = scoped.pointers
        active.forEach {
            if (isUp) {
                pointerDown = pointerDown && (!it.isConsumed() && !it.previousPressed && it.pressed)
            } else {
                pointerDown = pointerDown && LauncherHelper.isCompleted(it)
            }
        }
        if (pointerDown) {
            break
        }
        scoped = awaitSuspend(lp)
    }
    return scoped.pointers[0]
}

/**
 * The do-while handles at least one event and consumes every pointer in it. It stops after the
 * first event in which no pointer is still pressed.
 */
suspend fun ScopedDensity.processUntilDone() {
    do {
        val p = runOnMain()
        p.pointers.forEach {
            it.consume()
        }
    } while (p.pointers.any { it.pressed })
}

suspend fun ScopedDensity.awaitFirstResult(lp: LoadPhase = LoadPhase.Main): CoroutineOwner? {
    var scoped = awaitSuspend(lp)
    while (true) {
        var pointerDown = true
        val active = scoped.pointers
        active.forEach {
            pointerDown = pointerDown && LauncherHelper.isLoadingDone(it)
        }
        if (pointerDown) {
            return active[0]
        } else {
            // Any consumed pointer, or any pointer outside scope.bounds padded by centerOffset(),
            // ends the wait with null.
            var pointerUpOrCancelled = false
            active.forEach { it ->
                pointerUpOrCancelled = pointerUpOrCancelled || (it.isConsumed() || LauncherHelper.isPointOutsideWithPadding(
                    it,
                    scope.bounds,
                    centerOffset()
                ))
            }
            if (pointerUpOrCancelled) {
                return null
            }
            // This extra wait at LoadPhase.Final takes up one more event. The loop then awaits a
            // fresh event at lp.
            if (awaitSuspend(LoadPhase.Final).pointers.any { it.isConsumed() }) {
                return null
            }
        }
        scoped = awaitSuspend(lp)
    }
}

val defaultState = DefaultDispatcher(3, null, 2)
