package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * The delegate that UiUtils.applyViewFlag puts on a screen's root view: the flag says whether
 * accessibility services treat the view as important.
 */
public class ViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    private final boolean important;

    public ViewAccessibilityDelegate(boolean important) {
        this.important = important;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setImportantForAccessibility(important);
    }
}
