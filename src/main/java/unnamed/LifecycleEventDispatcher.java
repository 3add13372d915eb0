/*
 * Lifecycle observer whose key chooses one of three behaviours for its receiver. Key 0 cancels
 * pending input events on a ComponentActivity's decor view when it stops. Key 1 forwards every
 * event to ComponentActivity.o. Any other value keeps a LifecycleStateTracker's started flag in
 * step with start and stop.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;

public final class LifecycleEventDispatcher implements StateChangeListener {
    public final Object receiver;
    public final int key;

    /**
     * receiver must be the type the key expects: ComponentActivity for 0 and 1, and
     * LifecycleStateTracker otherwise.
     */
    public LifecycleEventDispatcher(Object receiver, int n) {
        this.key = n;
        this.receiver = receiver;
    }

    @Override
    public final void onStateChanged(LifecycleHost source, Action2 event) {
        switch (key) {
            case 0: {
                final ComponentActivity componentActivity = (ComponentActivity) receiver;
                if (event == Action2.ON_STOP) {
                    Window window = componentActivity.getWindow();
                    // peekDecorView returns null before a decor view exists, so a stop before
                    // setup does nothing.
                    View view = window != null ? window.peekDecorView() : null;
                    if (view != null) {
                        view.cancelPendingInputEvents();
                    }
                }
                return;
            }
            case 1: {
                ComponentActivity.o((ComponentActivity) receiver, source, event);
                return;
            }
            default: {
                final LifecycleStateTracker tracker = (LifecycleStateTracker) receiver;
                if (event == Action2.ON_START) {
                    tracker.started = true;
                    return;
                }
                else if (event == Action2.ON_STOP) {
                    tracker.started = false;
                }
            }
        }
    }
}
