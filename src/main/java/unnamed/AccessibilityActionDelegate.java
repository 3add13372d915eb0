/*
 * Adjusts the accessibility behavior of a host view based on a fixed integer mode. Mode 0 adds the
 * can-open-popup property to the view's node info. Mode 1 blocks outgoing events, and any other
 * mode keeps the platform defaults.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionDelegate extends View.AccessibilityDelegate {
    public final int mode;

    public AccessibilityActionDelegate(int mode) {
        this.mode = mode;
    }

    private final void onAccessibilityAction(int eventType, View host) {
    }

    @Override // android.view.View.AccessibilityDelegate
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // The superclass fills the node info first, so mode 0 only adds one property on top of the
        // standard description.
        switch (this.mode) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setCanOpenPopup(true);
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                return;
        }
    }

    @Override // android.view.View.AccessibilityDelegate
    public final void sendAccessibilityEvent(View host, int eventType) {
        // Mode 1 suppresses outgoing accessibility events.
        if (this.mode != 1) {
            super.sendAccessibilityEvent(host, eventType);
        }
    }
}
