/*
 * Keeps the owner's cached list of enabled accessibility services in step with whether
 * accessibility is currently on.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

import kotlin.collections.CollectionsKt;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final AccessibilityOwner owner;

    public AccessibilityStateListener(AccessibilityOwner accessibilityOwner) {
        this.owner = accessibilityOwner;
    }

    @Override // android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener
    public final void onAccessibilityStateChanged(boolean z) {
        AccessibilityOwner accessibilityOwner = this.owner;
        // When accessibility turns on, -1 requests services of every feedback type. When it turns
        // off, the cache becomes an empty list instead of keeping the old entries.
        accessibilityOwner.enabledServices = z ? accessibilityOwner.accessibilityManager.getEnabledAccessibilityServiceList(-1) : CollectionsKt.emptyList();
    }
}
