/*
 * Pairs a depth with a list of nodes and with optional per-axis values and ranges, which stay null
 * until something assigns them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListNode implements ChildContainer {
    public final int depth;
    public final List nodes;
    public Float valueX;
    public Float valueY;
    public ScrollAxisRange rangeX;
    public ScrollAxisRange rangeY;

    public ListNode(int depth, ArrayList nodes) {
        this.depth = depth;
        this.nodes = nodes;
        this.valueX = null;
        this.valueY = null;
        this.rangeX = null;
        this.rangeY = null;
    }

    @Override // unnamed.ChildContainer
    public final boolean isAttached() {
        // The class defines no equals, so contains matches only this same instance: the result is
        // true only when this node sits inside its own nodes list.
        return this.nodes.contains(this);
    }
}
