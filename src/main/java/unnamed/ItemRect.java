/*
 * Holds a NodeInfo and a Rect in final fields. The Rect reference is stored as passed, so later
 * changes to it are visible here.
 */
package unnamed;

import android.graphics.Rect;

public final class ItemRect {
    public final NodeInfo target;
    public final Rect bounds;

    public ItemRect(NodeInfo target, Rect bounds) {
        this.target = target;
        this.bounds = bounds;
    }
}
