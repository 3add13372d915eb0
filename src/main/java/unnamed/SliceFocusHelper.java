/*
 * Moves focus inside a SliceView to the focusable that best matches a previously selected view
 * once the next layout has finished. The constructor saves the selected view's rectangle in slice
 * coordinates, registers for layout changes and requests a layout. The first layout change
 * unregisters the listener and posts run, which ranks the focusables that overlap the saved
 * rectangle and focuses the closest one.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.slice.widget.SliceView;

import java.util.ArrayList;

public final class SliceFocusHelper implements Runnable, View.OnLayoutChangeListener {

    public static final LauncherHelper2 FOCUS_ACTION = new LauncherHelper2(18);

    public static final LauncherHelper2 ACCESSIBILITY_ACTION = new LauncherHelper2(19);

    public final LauncherHelper2 action;
    public final SliceView slice;
    public final Rect visibleRect = new Rect();

    public SliceFocusHelper(final SliceView parent, final View selectedView, final LauncherHelper2 action) {
        this.slice = parent;
        this.action = action;

        // The drawing rect is in the view's own coordinates; the offset converts it to slice
        // coordinates, which requires selectedView to be a descendant of parent.
        selectedView.getDrawingRect(this.visibleRect);
        parent.offsetDescendantRectToMyCoords(selectedView, this.visibleRect);

        parent.addOnLayoutChangeListener(this);
        parent.requestLayout();
    }

    public final void onLayoutChange(
            final View v,
            final int left, final int top,
            final int right, final int bottom,
            final int oldLeft, final int oldTop,
            final int oldRight, final int oldBottom
    ) {
        final ViewGroup parent = this.slice;
        // Removing the listener first makes this react to only one layout; otherwise every later
        // layout would post run again.
        parent.removeOnLayoutChangeListener(this);
        // Posting defers the search until the layout pass is over, so the focusables' rectangles
        // reflect the new layout.
        parent.post(this);
    }

    public final void run() {
        final ArrayList<View> focusables = new ArrayList<>();
        final ViewGroup sliceView = this.slice;
        sliceView.addFocusables(focusables, View.FOCUS_FORWARD, 0);
        View closest = null;

        int resultRank = Integer.MAX_VALUE;
        final Rect currentRect = new Rect();
        final Rect selectedRect = this.visibleRect;

        for (final View next : focusables) {
            // Check how close this rect is to the specified view
            next.getDrawingRect(currentRect);
            sliceView.offsetDescendantRectToMyCoords(next, currentRect);

            // Focusables that do not overlap the saved rectangle are skipped; if none overlap, or
            // the list is empty, closest stays null and nothing is focused.
            if (!Rect.intersects(selectedRect, currentRect)) {
                continue;
            }

            // The rank is the sum of the absolute edge distances; for example, a saved rectangle
            // (0,0,100,50) and a candidate (10,0,100,60) give 10+0+0+10 = 20.
            int rank = Math.abs(selectedRect.left - currentRect.left);
            rank += Math.abs(selectedRect.right - currentRect.right);
            rank += Math.abs(selectedRect.top - currentRect.top);
            rank += Math.abs(selectedRect.bottom - currentRect.bottom);

            // Look for the focusable with the smallest rank.
            if (resultRank > rank) {
                // The comparison is strict, so when ranks tie, the first focusable in list order
                // wins.
                resultRank = rank;
                closest = next;
            }
        }

        if (closest != null) {
            // Mode 18 requests input focus; every other mode gives accessibility focus instead.
            switch (this.action.mode) {
                case 18:
                    closest.requestFocus();
                    break;
                default:
                    closest.performAccessibilityAction(
                            AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                    break;
            }
        }
    }
}
