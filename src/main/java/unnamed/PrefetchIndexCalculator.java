/*
 * Builds the list of item indices to keep ready for a lazy list. The intervals are merged into one
 * range from the smallest start to the largest end, clamped to the last valid item. Pinned items
 * whose current index falls outside that range and within bounds come first. Every index in the
 * range follows in ascending order.
 */
package unnamed;
import androidx.compose.runtime.collection.MutableVector;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public abstract class PrefetchIndexCalculator {
    public static final List collectPrefetchIndices(LazyItemProvider itemProvider, PinnedItemList pinnedItemsProvider, IntervalHolder visitor) {
        IntRange currentRange;
        MutableVector nodeVector = visitor.intervals;
        // With no intervals and no pinned items, the result is an empty list.
        if (!nodeVector.isNotEmpty() && pinnedItemsProvider.items.isEmpty()) {
            return CollectionsKt.emptyList();
        }

        ArrayList result = new ArrayList();

        if (nodeVector.isNotEmpty()) {
            if (nodeVector.isEmpty()) {
                ErrorHelper.throwEmpty("MutableVector is empty.");
                return null;
            }
            Object[] spans = nodeVector.getContent();
            // Seeded from the first interval, then lowered to the smallest start across all of
            // them.
            int minIndex = ((IndexRange) spans[0]).start;
            int count = nodeVector.getSize();
            if (count > 0) {
                int i = 0;
                do {
                    int startIndex = ((IndexRange) spans[i]).start;
                    if (startIndex < minIndex) {
                        minIndex = startIndex;
                    }
                    i++;
                } while (i < count);
            }
            // A negative smallest start is rejected before any range is built.
            if (minIndex < 0) {
                ApiCompat2.throwIllegalArgument("negative minIndex");
                return null;
            }
            if (nodeVector.isEmpty()) {
                ErrorHelper.throwEmpty("MutableVector is empty.");
                return null;
            }
            Object[] endSpans = nodeVector.getContent();
            // Seeded from the first interval, then raised to the largest end.
            int maxIndex = ((IndexRange) endSpans[0]).end;
            int count2 = nodeVector.getSize();
            if (count2 > 0) {
                int i = 0;
                do {
                    int endIndex = ((IndexRange) endSpans[i]).end;
                    if (endIndex > maxIndex) {
                        maxIndex = endIndex;
                    }
                    i++;
                } while (i < count2);
            }

            // Example: intervals 3..7 and 5..12 with 10 items give the range 3..9. With 0 items
            // the upper end becomes -1, so the range is empty.
            int realMax = Math.min(maxIndex, itemProvider.getItemCount() - 1);
            currentRange = new IntRange(minIndex, realMax);
        } else {
            // Kotlin's empty range runs from 1 to 0, so every in-bounds pinned index passes the
            // outside-range test below.
            currentRange = IntRange.Companion.getEMPTY();
        }

        int pinnedSize = pinnedItemsProvider.items.size();
        for (int i = 0; i < pinnedSize; i++) {
            RefCountedHolder pinnedItem = (RefCountedHolder) pinnedItemsProvider.get(i);
            // Uses the index that DateMath.findIndex returns for the pinned item's stored index
            // and key.
            int pinnedIndex = DateMath.findIndex(pinnedItem.index.getIntValue(), itemProvider, pinnedItem.key);

            // Pinned indices inside the range are skipped so that no index appears twice. Example:
            // with range 3..9 and 20 items, pinned 15 is added and pinned 5 is not.
            if (!(currentRange.getFirst() <= pinnedIndex && pinnedIndex <= currentRange.getLast()) &&
                    pinnedIndex >= 0 && pinnedIndex < itemProvider.getItemCount()) {
                result.add(pinnedIndex);
            }
        }

        int index = currentRange.getFirst();
        int last = currentRange.getLast();

        // The loop stops on equality before incrementing, so it terminates even when last is
        // Integer.MAX_VALUE. Example final result: [15, 3, 4, 5, 6, 7, 8, 9].
        if (index <= last) {
            while (true) {
                result.add(index);
                if (index == last) {
                    break;
                }
                index++;
            }
        }

        return result;
    }

}
