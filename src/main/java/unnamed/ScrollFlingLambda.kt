/*
 * Pointer-input routine that detects a drag and streams its movement to callbacks. After a press,
 * it takes that press as the drag at once when awaitSlop returns false, consuming it. Otherwise it
 * tracks the pointer until it moves past the touch slop and writes the excess into the shared
 * slopOffset. onSnap and onSettle then receive the drag start and that offset. Each later nonzero
 * move goes to onSettle until onCancel or onFinish ends the gesture.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.sign

class ScrollFlingLambda(
    @JvmField val awaitSlop: () -> Boolean,
    @JvmField val slopOffset: Ref.LongRef,
    @JvmField val orientation: Orientation2?,
    @JvmField val onSnap: (CoroutineOwner, CoroutineOwner, Offset) -> Unit,
    @JvmField val onSettle: (CoroutineOwner, Offset) -> Unit,
    @JvmField val onFinish: () -> Unit,
    @JvmField val onCancel: (CoroutineOwner) -> Unit
) {
    suspend fun ScopedDensity.invoke() {
        val initialDown = awaitDown(false, PointerPass.Initial)
        val shouldAwaitSlop = awaitSlop()
        if (!shouldAwaitSlop) {
            initialDown.consume()
        }
        val down = awaitDown(false)
        slopOffset.element = 0L
        var drag: CoroutineOwner?
        if (shouldAwaitSlop) {
            // Wait until the pointer moves past the touch slop or the gesture is cancelled
            do {
                drag = null
                if (!isPointerUp(node.currentEvent, down.id)) {
                    // Pointers whose type is 2 need slopMultiplier times the configured slop.
                    val slop = if (down.type == 2) config.slop * slopMultiplier else config.slop
                    var pointer = down.id
                    // The tracker holds the axis and the movement summed since the last slop
                    // check.
                    val tracker = DiskCacheConfig(orientation)
                    while (true) {
                        val event = nextEvent()
                        val change = event.changes.firstOrNull { it.id == pointer }
                        if (change == null || change.isConsumed) break
                        if (isReleased(change)) {
                            // If the tracked pointer lifts, follow another pressed pointer; with
                            // none left, give up on this gesture.
                            val pressed = event.changes.firstOrNull { it.pressed } ?: break
                            pointer = pressed.id
                            continue
                        }
                        val axis = tracker.orientation
                        tracker.total = tracker.total + (change.position - change.previousPosition)
                        val total = tracker.total
                        val distance = if (axis == null) total.distance
                            else abs(if (axis == Orientation2.Horizontal) total.x else total.y)
                        // Movement past the slop, minus the slop itself. With a free axis, total
                        // (6,8) has distance 10, so slop 4 leaves (3.6,4.8). On a horizontal axis,
                        // total (-10,3) with slop 4 leaves (-6,3), and the cross-axis part is kept
                        // whole.
                        val postSlop: Offset? = if (distance >= slop) {
                            if (axis == null) {
                                total - (total / total.distance) * slop
                            } else {
                                val main = if (axis == Orientation2.Horizontal) total.x else total.y
                                val mainAfterSlop = main -
                                    sign(if (axis == Orientation2.Horizontal) total.x else total.y) * slop
                                val cross = if (axis == Orientation2.Horizontal) total.y else total.x
                                if (axis == Orientation2.Horizontal) offsetOf(mainAfterSlop, cross)
                                else offsetOf(cross, mainAfterSlop)
                            }
                        } else {
                            null
                        }
                        if (postSlop == null) {
                            // Still under the slop: let the Final pass run, and stop if another
                            // handler consumed the change there.
                            awaitEvent(PointerPass.Final)
                            if (change.isConsumed) break
                        } else {
                            change.consume()
                            // The excess is stored for onSnap and onSettle; if the change does not
                            // stay consumed, the sum restarts from zero.
                            slopOffset.element = postSlop.packedValue
                            if (change.isConsumed) {
                                drag = change
                                break
                            }
                            tracker.total = Offset(0L)
                        }
                    }
                }
            } while (drag != null && !drag.isConsumed)
        } else {
            drag = initialDown
        }
        // No drag started, so no callback runs.
        if (drag == null) return
        // slopOffset is still 0 here when the slop was skipped, because it is reset above and only
        // written past the slop.
        onSnap(down, drag, Offset(slopOffset.element))
        onSettle(drag, Offset(slopOffset.element))
        var released: CoroutineOwner? = null
        var pointerId = drag.id
        if (!isPointerUp(node.currentEvent, pointerId)) {
            // Follow the dragging pointer until it is lifted or its change is consumed
            while (true) {
                var pointer = pointerId
                var change: CoroutineOwner? = null
                // Skip events until the pointer moves along the chosen axis, or in any direction
                // when orientation is null, switching to another pressed pointer when it lifts.
                while (true) {
                    val event = nextEvent()
                    change = event.changes.firstOrNull { it.id == pointer }
                    if (change == null) break
                    if (isReleased(change)) {
                        val pressed = event.changes.firstOrNull { it.pressed } ?: break
                        pointer = pressed.id
                    } else {
                        val delta = positionDelta(change, true)
                        val moved = if (orientation == null) delta.distance
                            else if (orientation == Orientation2.Vertical) delta.y else delta.x
                        if (moved != 0f) break
                    }
                }
                // A missing or consumed change ends tracking with onFinish; a lifted pointer with
                // no replacement ends it with onCancel.
                if (change == null || change.isConsumed) break
                if (isReleased(change)) {
                    released = change
                    break
                }
                onSettle(change, positionDelta(change, false))
                change.consume()
                // Follow whichever pointer produced this change in the next round.
                pointerId = change.id
            }
        }
        if (released == null) {
            onFinish()
        } else {
            onCancel(released)
        }
    }
}
