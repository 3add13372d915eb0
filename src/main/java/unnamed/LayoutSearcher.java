/*
 * Tests a layout's children against the parent's bounds. For each check it copies the parent
 * start/end and the child start/end into the single BoundsFlags helper, sets a flag mask and calls
 * matches(). Because that helper is one reused mutable object, calls on the same instance must not
 * run at the same time.
 */
package unnamed;

import android.view.View;

public final class LayoutSearcher {
    public final BoundsFlags helper;
    public final BoundsCallback layout;

    /**
     * Walks indices from 'from' toward 'to', excluding 'to'; from 0 to 3 checks children 0, 1 and
     * 2. A crit1 match returns that child at once. A crit2 match is only remembered, the last one
     * seen winning, and returned if no crit1 match occurs. A mask of 0 skips that check.
     */
    public final View findViewWithCriteria(int from, int to, int crit1, int crit2) {
        View view = null;
        int parentStart = this.layout.getParentStart();
        int parentEnd = this.layout.getParentEnd();
        int step = to > from ? 1 : -1;
        while (from != to) {
            View child = this.layout.getChildAt(from);
            int childStart = this.layout.getChildStart(child);
            int childEnd = this.layout.getChildEnd(child);
            BoundsFlags bounds = this.helper;
            bounds.parentStart = parentStart;
            bounds.parentEnd = parentEnd;
            bounds.childStart = childStart;
            bounds.childEnd = childEnd;
            if (crit1 != 0) {
                bounds.flags = crit1;
                if (bounds.matches()) {
                    return child;
                }
            }
            if (crit2 != 0) {
                BoundsFlags secondBounds = this.helper;
                secondBounds.flags = crit2;
                if (secondBounds.matches()) {
                    view = child;
                }
            }
            from += step;
        }
        return view;
    }

    public final boolean isCompletelyVisible(View view) {
        int parentStart = this.layout.getParentStart();
        int parentEnd = this.layout.getParentEnd();
        int childStart = this.layout.getChildStart(view);
        int childEnd = this.layout.getChildEnd(view);
        BoundsFlags bounds = this.helper;
        bounds.parentStart = parentStart;
        bounds.parentEnd = parentEnd;
        bounds.childStart = childStart;
        bounds.childEnd = childEnd;
        // A fixed mask is passed to matches for the full-visibility test.
        bounds.flags = 24579;
        return bounds.matches();
    }

    public LayoutSearcher(BoundsCallback layout) {
        this.layout = layout;
        BoundsFlags bounds = new BoundsFlags();
        bounds.flags = 0;
        this.helper = bounds;
    }
}
