/*
 * Computes, for a grid of spanCount columns, the column an item starts in and the row it falls in,
 * using per-item span sizes from subclasses. Both methods walk items from the start, wrapping to a
 * new row when the running span reaches spanCount or an item would overflow it. getSpanIndex can
 * instead resume from the nearest cached position below the target when cacheEnabled is true.
 */
package unnamed;

import android.util.SparseIntArray;

public abstract class SpanIndexer {
    public final SparseIntArray spanIndexCache = new SparseIntArray();
    public final SparseIntArray spanGroupCache = new SparseIntArray();
    public boolean cacheEnabled = false;

    public abstract int getSpanSize(int position);

    public final void clearCache() {
        spanIndexCache.clear();
    }

    public int getSpanIndex(int position, int spanCount) {
        int positionSpanSize = getSpanSize(position);
        // An item as wide as the grid always starts at column 0.
        if (positionSpanSize == spanCount) {
            return 0;
        }
        int currentIndex = 0;
        int currentSpan = 0;

        if (cacheEnabled) {
            // 找到离目标最近的已缓存位置
            int low = 0;
            // The loop leaves low equal to the number of cached keys smaller than position, so low
            // - 1 indexes the largest cached key below it.
            int high = spanIndexCache.size() - 1;
            while (low <= high) {
                int mid = (low + high) >>> 1;
                if (spanIndexCache.keyAt(mid) < position) {
                    low = mid + 1;
                } else {
                    high = mid - 1;
                }
            }
            int startPos = low - 1;
            if (startPos >= 0 && startPos < spanIndexCache.size()) {
                startPos = spanIndexCache.keyAt(startPos);
            } else {
                startPos = -1;
            }

            // 如果找到缓存位置，直接使用缓存值
            if (startPos >= 0) {
                // The walk resumes after the cached item, and that item's column plus its own size
                // becomes the running span.
                currentIndex = startPos + 1;
                currentSpan = spanIndexCache.get(startPos) + getSpanSize(startPos);
            } else {
                currentIndex = 0;
            }
        }

        // Example with spanCount 3, sizes [2,2,1] and position 2: item 0 brings the span to 2.
        // Item 1 would bring it to 4, so it wraps and the span becomes 2.
        for (int i = currentIndex; i < position; i++) {
            int size = getSpanSize(i);
            currentSpan += size;
            if (currentSpan == spanCount) {
                currentSpan = 0;
            } else if (currentSpan > spanCount) {
                currentSpan = size;
            }
        }
        // Continuing the example, item 2 has size 1, and 1 + 2 fits within 3, so it starts at
        // column 2. An item that doesn't fit starts a new row at column 0.
        if (positionSpanSize + currentSpan <= spanCount) {
            return currentSpan;
        }
        return 0;
    }

    public final int getSpanGroupIndex(int adapterPosition, int spanCount) {
        int span = 0;
        int group = 0;
        int positionSpanSize = getSpanSize(adapterPosition);
        // Same walk as getSpanIndex, except each wrap also counts a row. For sizes [2,2,1] and
        // spanCount 3, item 1 wraps, so group becomes 1.
        for (int i = 0; i < adapterPosition; i++) {
            int size = getSpanSize(i);
            span += size;
            if (span == spanCount) {
                span = 0;
                group++;
            } else if (span > spanCount) {
                span = size;
                group++;
            }
        }
        // If the target can't fit in the remaining columns, it moves to the next row. For item 2
        // of size 1, 2 + 1 is not above 3, so the result stays 1.
        if (span + positionSpanSize > spanCount) {
            group++;
        }
        return group;
    }
}
