/*
 * Mutable bookkeeping for a flow layout: the child list, the current run, optional per-child
 * widths (null until set), a wrapped flag, and line and height counters. Both spacing values start
 * at zero.
 */
package unnamed;

import java.util.ArrayList;

public final class FlowLayoutState {
    public final ArrayList children;
    public LayoutRun currentRun;
    public int[] childWidths = null;
    public boolean wrapped;
    public int lineWidth;
    public int lineCount;
    public int lineHeight;
    public int totalHeight;
    public int spacingStart;
    public int spacingEnd;
    public int maxLineWidth;

    public FlowLayoutState() {
        this.spacingStart = 0;
        this.spacingEnd = 0;
        this.children = new ArrayList();
    }
}
