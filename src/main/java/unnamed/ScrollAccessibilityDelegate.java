/*
 * Accessibility delegate with two behaviors picked by mode. Mode 0 only changes node info, cutting
 * views marked not important for accessibility off from their virtual parent. Mode 1 makes a
 * NestedScrollView look like a ScrollView to accessibility services. Its events and node info
 * report scroll position and range, its node info offers scroll actions only in directions with
 * room left, and its scroll actions move by one visible page clamped to the range.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.WeakHashMap;

public final class ScrollAccessibilityDelegate extends AccessibilityDelegateBase {

    /**
     * Event and action handling single out only mode 1, but node info singles out mode 0 and
     * treats every other mode as a NestedScrollView, so host must be one for any nonzero mode.
     */
    public final int mode;

    public ScrollAccessibilityDelegate(int m) {
        this.mode = m;
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        switch (this.mode) {
            case 1:
                super.onInitializeAccessibilityEvent(host, event);
                NestedScrollView nestedScrollView = (NestedScrollView) host;
                event.setClassName(ScrollView.class.getName());
                // Scrollable only when getScrollRange is positive, meaning content extends past
                // the viewport.
                event.setScrollable(nestedScrollView.getScrollRange() > 0);
                event.setScrollX(nestedScrollView.getScrollX());
                event.setScrollY(nestedScrollView.getScrollY());
                // Max X is set to the current X, so no horizontal room is reported; max Y is the
                // full vertical range.
                event.setMaxScrollX(nestedScrollView.getScrollX());
                event.setMaxScrollY(nestedScrollView.getScrollRange());
                return;
            default:
                super.onInitializeAccessibilityEvent(host, event);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, RectProvider info) {
        switch (this.mode) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(host, info);
                int[] iArr = DrawerLayout.C;
                WeakHashMap weakHashMap = ViewCompatState.viewMap;
                // Views hidden from accessibility are detached from their virtual parent
                if (host.getImportantForAccessibility() == 4 || host.getImportantForAccessibility() == 2) {
                    // 4 and 2 are View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS and
                    // IMPORTANT_FOR_ACCESSIBILITY_NO. Both the stored virtual parent id and the
                    // node's parent are cleared.
                    info.parentVirtualId = -1;
                    info.nodeInfo.setParent(null);
                    return;
                }
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                NestedScrollView nestedScrollView = (NestedScrollView) host;
                info.setClassName(ScrollView.class.getName());
                // The scrollable flag and actions are added only for an enabled view with positive
                // range; any other view gets only the ScrollView class name.
                if (nestedScrollView.isEnabled() && nestedScrollView.getScrollRange() > 0) {
                    info.setScrollable(true);
                    // Each direction is offered only when there is room: backward and up above 0,
                    // forward and down below the range. Example: range 500 and scrollY 500 offer
                    // only backward and up.
                    if (nestedScrollView.getScrollY() > 0) {
                        info.addAction(launchTask.ACTION_SCROLL_BACKWARD);
                        info.addAction(launchTask.ACTION_SCROLL_UP);
                    }
                    if (nestedScrollView.getScrollY() < nestedScrollView.getScrollRange()) {
                        info.addAction(launchTask.ACTION_SCROLL_FORWARD);
                        info.addAction(launchTask.ACTION_SCROLL_DOWN);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        int height;
        switch (this.mode) {
            case 1:
                // The base delegate gets the first chance; only actions it leaves unhandled are
                // scrolled here.
                if (super.performAccessibilityAction(host, action, args)) {
                    return true;
                }
                NestedScrollView nestedScrollView = (NestedScrollView) host;
                if (!nestedScrollView.isEnabled()) {
                    return false;
                }
                // The page height starts as the view's height. It is replaced by the visible
                // on-screen height when the view is untransformed and partly visible, so a clipped
                // view scrolls by what the user actually sees.
                height = nestedScrollView.getHeight();
                Rect rect = new Rect();
                if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
                    height = rect.height();
                }
                // 4096 is AccessibilityNodeInfo.ACTION_SCROLL_FORWARD and 8192 is
                // ACTION_SCROLL_BACKWARD. Forward and scroll-down fall through to the downward
                // path below, backward and scroll-up take the upward path, and any other action
                // returns false.
                if (action != 4096) {
                    if (action == 8192 || action == android.R.id.accessibilityActionScrollUp) {
                        int paddingBottom = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                        // height is reused as the target Y and clamped at 0. Example: height 1000
                        // with padding 50 top and bottom gives a page of 900, so scrollY 300 gives
                        // target 0 and a Y delta of -300.
                        height = Math.max(nestedScrollView.getScrollY() - paddingBottom, 0);
                        // If the target equals the current position, nothing moves and the action
                        // is reported as not performed.
                        if (height != nestedScrollView.getScrollY()) {
                            // p is given minus the current X, the Y distance to the target, and
                            // true.
                            nestedScrollView.p(0 - nestedScrollView.getScrollX(), height - nestedScrollView.getScrollY(), true);
                            return true;
                        }
                        return false;
                    }
                    if (action != android.R.id.accessibilityActionScrollDown) {
                        return false;
                    }
                }
                int paddingBottom2 = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                // Forward clamps at the scroll range. Example: with a page of 900 and range 2000,
                // scrollY 300 gives 1200, scrollY 1500 gives 2000, and at 2000 nothing moves and
                // false is returned.
                height = Math.min(nestedScrollView.getScrollY() + paddingBottom2, nestedScrollView.getScrollRange());
                if (height != nestedScrollView.getScrollY()) {
                    nestedScrollView.p(0 - nestedScrollView.getScrollX(), height - nestedScrollView.getScrollY(), true);
                    return true;
                }
                return false;
            default:
                return super.performAccessibilityAction(host, action, args);
        }
    }
}
