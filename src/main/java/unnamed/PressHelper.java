package unnamed;

import android.view.View;
import android.view.ViewConfiguration;

/**
 * Long press of an icon: start() on touch down waits the system's long-press time and then
 * performs the view's long click if it is still pressed and attached; cancel() on up or cancel
 * drops the wait.
 */
public final class PressHelper {
    public final View view;
    public boolean hasPerformedLongPress;
    private Runnable pending;

    public PressHelper(View view) {
        this.view = view;
    }

    public void start() {
        hasPerformedLongPress = false;
        if (pending == null) {
            pending = () -> {
                if (view.getParent() != null && view.hasWindowFocus() && view.isPressed() && !hasPerformedLongPress) {
                    if (view.performLongClick()) {
                        view.setPressed(false);
                        hasPerformedLongPress = true;
                    }
                }
            };
        }
        view.postDelayed(pending, ViewConfiguration.getLongPressTimeout());
    }

    public void cancel() {
        hasPerformedLongPress = false;
        if (pending != null) {
            view.removeCallbacks(pending);
        }
    }
}
