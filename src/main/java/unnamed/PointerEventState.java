/*
 * Snapshot of a pointer event, built from a pointer list and an optional ActionModeCallback2. It
 * records the button state of the MotionEvent held by the coordinator. It also derives a phase
 * code: from the event's masked action when an event is held, or from the pointers when none is
 * held.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.List;

/**
 * Captures the state of a pointer event including buttons and event type
 */
public final class PointerEventState {

    // Button state from the last input event
    public final int buttonState;
    // All tracked pointers
    public final List pointers;
    // Current event type
    public int phase;

    public PointerEventState(List pointers, ActionModeCallback2 coordinator) {
        this.pointers = pointers;
        // A null coordinator or a null held event gives a button state of 0.
        MotionEvent buttonEvent = coordinator == null ? null : (MotionEvent)((MotionEventHolder)coordinator.eventHolder).motionEvent;
        buttonState = buttonEvent != null ? buttonEvent.getButtonState() : 0;
        MotionEvent lastEvent = coordinator == null ? null : (MotionEvent)((MotionEventHolder)coordinator.eventHolder).motionEvent;
        if (lastEvent != null) {
            lastEvent.getMetaState();
        }
        MotionEvent lastEvent2 = coordinator == null ? null : (MotionEvent)((MotionEventHolder)coordinator.eventHolder).motionEvent;
        // 0 unknown, 1 press, 2 release, 3 move, 4 enter, 5 exit, 6 scroll
        int type;
        // With no MotionEvent, the pointers are scanned in order and the first match decides the
        // phase. An empty list, or no match, leaves 3. For example, for pointers [A, B] where A
        // passes neither check and B passes isCompleted, the phase is 1.
        if (lastEvent2 == null) {
            int count = pointers.size();
            type = 3;
            for (int index = 0; index < count; index++) {
                // Every element must be a CoroutineOwner, or this cast throws ClassCastException.
                CoroutineOwner pointer = (CoroutineOwner)pointers.get(index);
                // isSettledAndHidden is tested before isCompleted, so a pointer that passes both
                // gives 2.
                if (LauncherHelper.isSettledAndHidden(pointer)) {
                    type = 2;
                    break;
                }
                if (LauncherHelper.isCompleted(pointer)) {
                    type = 1;
                    break;
                }
            }
        } else {
            int action = lastEvent2.getActionMasked();
            switch (action) {
                // Secondary-pointer down and up map to the same codes as the primary ones, and
                // hover moves count as moves.
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    type = 1;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    type = 2;
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_HOVER_MOVE:
                    type = 3;
                    break;
                case MotionEvent.ACTION_SCROLL:
                    type = 6;
                    break;
                case MotionEvent.ACTION_HOVER_ENTER:
                    type = 4;
                    break;
                case MotionEvent.ACTION_HOVER_EXIT:
                    type = 5;
                    break;
                // Actions not listed, such as ACTION_CANCEL, give 0.
                default:
                    type = 0;
                    break;
            }
        }
        // phase is not final, so callers can overwrite it after construction.
        phase = type;
    }
}
