/*
 * Forwards the platform's request for extra accessibility data to the host delegate. The
 * AccessibilityNodeInfo is first wrapped in an AccessibilityHost.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class ExtraDataAdapter extends AccessibilityProvider {
    public ExtraDataAdapter(NodeProviderDelegate host) {
        super(host);
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo accessibilityNodeInfo, String extraDataKey, Bundle bundle) {
        AccessibilityHost accessibilityHost = new AccessibilityHost(accessibilityNodeInfo);
        // The virtual view id, key and bundle go through unchanged; only the node info is wrapped.
        this.host.performExtraAction(virtualViewId, accessibilityHost, extraDataKey, bundle);
    }
}
