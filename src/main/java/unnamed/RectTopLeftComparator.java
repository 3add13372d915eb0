/*
 * Orders NodeInfo objects by their bounds in reading order: top row first, then along the row from
 * the start edge. Horizontal comparisons are reversed when mIsRtl is set. Bounds are written into
 * two Rect fields reused across calls, so no Rect is allocated per comparison.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Comparator;

public final class RectTopLeftComparator implements Comparator {
    public final Rect mFirstRect = new Rect();
    public final Rect mSecondRect = new Rect();
    public final boolean mIsRtl;
    public final ListHost mHost;

    public RectTopLeftComparator(final boolean isRtl, final ListHost host) {
        mIsRtl = isRtl;
        mHost = host;
    }

    // Orders by top, then left (mirrored in RTL), then bottom, then right (mirrored in RTL)
    @Override
    public final int compare(Object o, Object o2) {
        ((NodeInfo) o).getBounds(mFirstRect);
        ((NodeInfo) o2).getBounds(mSecondRect);
        if (mFirstRect.top < mSecondRect.top) {
            return -1;
        }
        if (mFirstRect.top > mSecondRect.top) {
            return 1;
        }
        if (mFirstRect.left < mSecondRect.left) {
            // In RTL a smaller left edge lies farther from the start, so it sorts later. With
            // lefts 10 and 50, LTR returns -1 and RTL returns 1.
            return mIsRtl ? 1 : -1;
        }
        if (mFirstRect.left > mSecondRect.left) {
            return mIsRtl ? -1 : 1;
        }
        if (mFirstRect.bottom < mSecondRect.bottom) {
            return -1;
        }
        if (mFirstRect.bottom > mSecondRect.bottom) {
            return 1;
        }
        if (mFirstRect.right < mSecondRect.right) {
            return mIsRtl ? 1 : -1;
        }
        if (mFirstRect.right > mSecondRect.right) {
            return mIsRtl ? -1 : 1;
        }
        return 0;
    }
}
