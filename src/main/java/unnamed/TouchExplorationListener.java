/*
 * Refreshes the owner's cached list of enabled accessibility services whenever touch exploration
 * is turned on or off. The new state value is ignored; the list is always fetched again from the
 * owner's AccessibilityManager.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final AccessibilityOwner owner;

    public TouchExplorationListener(AccessibilityOwner accessibilityOwner) {
        this.owner = accessibilityOwner;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        AccessibilityOwner accessibilityOwner = this.owner;
        // A mask of -1 sets every feedback-type bit, so services of all feedback types are listed.
        accessibilityOwner.enabledServices = accessibilityOwner.accessibilityManager.getEnabledAccessibilityServiceList(-1);
    }

}
