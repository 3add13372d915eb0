/*
 * Accessibility node provider for virtual views that sends node creation, focus lookup and actions
 * to a VirtualViewHost. findFocus reads the host's tracked focus ids and builds a node for the
 * focused view, if any.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeProviderImpl extends AccessibilityNodeProviderCompat {
    public final VirtualViewHost host;

    public NodeProviderImpl(VirtualViewHost host) {
        this.host = host;
    }

    @Override
    public final RectProvider createAccessibilityNodeInfo(int virtualViewId) {
        // AccessibilityNodeInfo.obtain copies the host's node, so the returned wrapper holds its
        // own instance.
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(host.obtainAccessibilityNodeInfo(virtualViewId).info);
        return new RectProvider(info);
    }

    @Override
    public final RectProvider findFocus(int focus) {
        VirtualViewHost host = this.host;
        int focusedId;
        // 2 is AccessibilityNodeInfo.FOCUS_ACCESSIBILITY; any other value, such as FOCUS_INPUT,
        // reads the keyboard focus.
        if (focus == 2) {
            focusedId = host.mAccessibilityFocusedVirtualViewId;
        } else {
            focusedId = host.mKeyboardFocusedVirtualViewId;
        }
        // Integer.MIN_VALUE means no virtual view holds that focus, so nothing is reported.
        if (focusedId == Integer.MIN_VALUE) {
            return null;
        }
        return this.createAccessibilityNodeInfo(focusedId);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return host.performAction(virtualViewId, action, arguments);
    }
}
