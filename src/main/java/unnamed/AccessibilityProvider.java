package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

/**
 * Forwards node lookups and actions to host and unwraps results to nodeInfo. A null from host
 * becomes null. Action results from performAction pass straight through.
 */
public class AccessibilityProvider extends AccessibilityNodeProvider {
	public final k1 host;

	public AccessibilityProvider(k1 accessibilityNodeProviderCompat) {
		this.host = accessibilityNodeProviderCompat;
	}

	@Override
	public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
		RectProvider accessibilityNodeInfoCompat = this.host.b(virtualViewId);
		return accessibilityNodeInfoCompat == null ? null : accessibilityNodeInfoCompat.nodeInfo;
	}

	@Override
	public final List findAccessibilityNodeInfosByText(String s, int n) {
		this.host.getClass();
		return null;
	}

	@Override
	public final AccessibilityNodeInfo findFocus(int focus) {
		RectProvider accessibilityNodeInfoCompat = this.host.c(focus);
		return accessibilityNodeInfoCompat == null ? null : accessibilityNodeInfoCompat.nodeInfo;
	}

	@Override
	public final boolean performAction(int n, int n2, Bundle bundle) {
		return this.host.d(n, n2, bundle);
	}
}
