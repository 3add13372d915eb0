/*
 * Adapts an androidx AccessibilityNodeProviderCompat to the platform AccessibilityNodeProvider
 * API. Node creation, focus lookup and actions are forwarded to the held compat provider, and its
 * compat node objects are unwrapped into platform AccessibilityNodeInfo.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

public class AccessibilityProvider extends AccessibilityNodeProvider {
	/**
	 * The compat provider that receives the forwarded calls; it is set once in the constructor.
	 */
	public final AccessibilityNodeProviderCompat host;

	public AccessibilityProvider(AccessibilityNodeProviderCompat accessibilityNodeProviderCompat) {
		this.host = accessibilityNodeProviderCompat;
	}

	@Override
	public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
		AccessibilityNodeInfoCompat accessibilityNodeInfoCompat = this.host.createAccessibilityNodeInfo(virtualViewId);
		// A null compat node passes through as null; otherwise unwrap() returns the platform node
		// inside the wrapper.
		return accessibilityNodeInfoCompat == null ? null : accessibilityNodeInfoCompat.unwrap();
	}

	@Override
	public final List findAccessibilityNodeInfosByText(String s, int n) {
		this.host.getClass();
		// Text search is not forwarded and returns null for any text.
		return null;
	}

	@Override
	public final AccessibilityNodeInfo findFocus(int focus) {
		AccessibilityNodeInfoCompat accessibilityNodeInfoCompat = this.host.findFocus(focus);
		return accessibilityNodeInfoCompat == null ? null : accessibilityNodeInfoCompat.unwrap();
	}

	@Override
	public final boolean performAction(int n, int n2, Bundle bundle) {
		// The virtual view id, action id and argument bundle pass through unchanged, and the
		// compat provider's result is returned.
		return this.host.performAction(n, n2, bundle);
	}
}
