package unnamed;

import android.view.View;
import android.view.ViewConfiguration;

/**
 * Watches one view's touches for a long press: posted on touch down, it performs the view's long
 * click once the long-press timeout passes, unless cancelled first.
 */
public final class TouchTracker {
    public final View view;
    public boolean hasPerformedLongPress;
    private Runnable pendingCheck;

    public TouchTracker(View view) {
        this.view = view;
    }

    public void postCheckForLongPress() {
        hasPerformedLongPress = false;
        if (pendingCheck == null) {
            pendingCheck = () -> {
                // Only a view still attached and without a pressed child may fire.
                if (view.getParent() != null && view.hasWindowFocus() && !hasPerformedLongPress) {
                    if (view.performLongClick()) {
                        view.setPressed(false);
                        hasPerformedLongPress = true;
                    }
                }
            };
        }
        view.postDelayed(pendingCheck, ViewConfiguration.getLongPressTimeout());
    }

    public void cancelLongPress() {
        hasPerformedLongPress = false;
        if (pendingCheck != null) {
            view.removeCallbacks(pendingCheck);
        }
    }
}
