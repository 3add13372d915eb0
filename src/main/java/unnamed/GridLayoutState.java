/*
 * Holds grid spans and counts, position and view maps, pending items and a dirty flag. The
 * constructor reads nothing from the CellLayout, so the spans and counts start at 0.
 */
package unnamed;

import com.r.launcher.CellLayout;

import java.util.ArrayList;
import java.util.HashMap;

public final class GridLayoutState {
    public int spanX;
    public int spanY;
    public int countX;
    public int countY;
    public final HashMap positions = new HashMap<>();
    public final HashMap views = new HashMap<>();
    public final ArrayList pendingItems = new ArrayList<>();
    public boolean dirty = false;

    public GridLayoutState(CellLayout cellLayout) {
    }
}
