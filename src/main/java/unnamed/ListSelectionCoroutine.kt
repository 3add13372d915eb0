/*
 * Follows one pointer through a gesture and shares state with the caller through two Ref holders:
 * first holds the tracked pointer and selected holds its change in the latest event. Each loop
 * reads a Main-pass event and then a Final-pass event, and sets done on a stop condition. It
 * updates the refs and returns only at the end of the iteration.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ListSelectionCoroutine(
    val first: Ref.ObjectRef<InputChange?>,
    val selected: Ref.ObjectRef<InputChange?>,
) {
    // Reads Main/Final event pairs until a stop condition is met, keeping
    // `first` and `selected` pointed at the tracked changes.
    suspend fun InputEventScope.run() {
        var done = false
        while (true) {
            val event = awaitEvent(EventPass.Main)
            if (event.changes.all { InputChangeChecks.changedToUp(it as InputChange) }) {
                done = true
            }
            if (event.changes.any {
                    val change = it as InputChange
                    change.isConsumed() || InputChangeChecks.isOutside(change, owner.size, extendedArea())
                }
            ) {
                done = true
            }
            val finalEvent = awaitEvent(EventPass.Final)
            if (finalEvent.changes.any { (it as InputChange).isConsumed() }) {
                done = true
            }
            // first must be non-null here; when its pointer lifts, tracking moves to any
            // still-pressed change, and with none left the loop stops.
            if (EventChecks.isIdUp(event, (first.element as InputChange).id)) {
                val pressed = event.changes.firstOrNull { (it as InputChange).pressed } as InputChange?
                if (pressed != null) {
                    first.element = pressed
                    selected.element = pressed
                } else {
                    done = true
                }
            } else {
                selected.element = event.changes.firstOrNull {
                    InputIds.equalsId((it as InputChange).id, (first.element as InputChange).id)
                } as InputChange?
            }
            if (done) return
        }
    }
}
