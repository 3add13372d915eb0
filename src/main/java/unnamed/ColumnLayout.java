/*
 * Places a row of children across columns. The constructor takes the largest child size as
 * maxWeight and derives minSize as that plus gap, floored at 0. layoutItems walks the children in
 * order, hands each the column index reached so far and the offset read from layout.secondary at
 * that index, then advances the index by the child's span from weights.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.ranges.RangesKt;

public final class ColumnLayout {

    public final int count;
    public final LayoutChild[] children;
    public final TaggedHolder layout;
    public final List weights;
    public final int gap;
    public final int maxWeight;
    public final int minSize;

    public ColumnLayout(int count, LayoutChild[] children, TaggedHolder layout, List weights, int gap) {
        this.count = count;
        this.children = children;
        this.layout = layout;
        this.weights = weights;
        this.gap = gap;

        int max = 0;
        for (LayoutChild child : children) {
            max = Math.max(max, child.size);
        }
        this.maxWeight = max;

        // Example: largest size 40 with gap 8 gives 48, while gap -50 gives 0 rather than -10.
        this.minSize = RangesKt.coerceAtLeast(this.maxWeight + this.gap, 0);
    }

    public final LayoutChild[] layoutItems(int start, int y, int position) {
        LayoutChild[] childs = this.children;
        int index = 0;
        int i = 0;
        int length = childs.length;
        while (index < length) {
            LayoutChild child = childs[index];
            int weight = (int) ((ItemSpan) this.weights.get(index)).value;
            child.place(start, ((int[]) this.layout.secondary)[i], y, position, this.count, i);
            Unit unit = Unit.INSTANCE;
            // Spans come from weights at the same index, so weights needs at least one entry per
            // child; spans 2 and 1 start the children at columns 0 and 2.
            i += weight;
            index++;
        }
        return childs;
    }
}
