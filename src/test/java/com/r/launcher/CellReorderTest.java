/*
 * Builds a bare 3x3 CellLayout, adds one tagged view at cell (1,0), and moves it to (0,0) with
 * animateChildToPosition. Four places must then agree: the layout params, the shortcut's own
 * cellX, the occupied grid, and the lookup by cell. A second test shows the call returns false
 * both for a view that is not in the layout and for null.
 */
package com.r.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ShortcutInfo2;

/** A folder reorder slides an item into the empty cell: layout params, the item's cell and the occupied cells follow it. */
@RunWith(RobolectricTestRunner.class)

public class CellReorderTest {

    @Test
    public void itemMovesIntoEmptyCell() {
        CellLayout layout = new CellLayout(RuntimeEnvironment.getApplication(), 3, 3);
        View icon = new View(RuntimeEnvironment.getApplication());
        ShortcutInfo2 info = new ShortcutInfo2();
        icon.setTag(info);
        // LayoutParams(1, 0, 1, 1) place the icon at column 1, row 0, spanning one cell each way.
        assertTrue(layout.addViewToCellLayout(icon, -1, 1, new CellLayout.LayoutParams(1, 0, 1, 1), true));

        assertTrue(layout.animateChildToPosition(icon, 0, 0, 230, 0, true, true));

        assertEquals(0, ((CellLayout.LayoutParams) icon.getLayoutParams()).cellX);
        assertEquals(0, info.cellX);
        assertTrue(layout.occupied[0][0]);
        // The old cell (1,0) is released when the item leaves it, so only (0,0) stays marked.
        assertFalse(layout.occupied[1][0]);
        assertEquals(icon, layout.getChildAt(0, 0));
    }

    @Test
    public void viewOfAnotherLayoutIsNotMoved() {
        CellLayout layout = new CellLayout(RuntimeEnvironment.getApplication(), 3, 3);
        assertFalse(layout.animateChildToPosition(new View(RuntimeEnvironment.getApplication()), 0, 0, 230, 0, true, true));
        assertFalse(layout.animateChildToPosition(null, 0, 0, 230, 0, true, true));
    }
}
