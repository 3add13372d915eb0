package com.r.launcher;

import android.content.Context;
import android.util.AttributeSet;

/**
 * One page of the dock: a CellLayout of a single line of icons (Hotseat sets its grid size).
 * transposed is true when the dock stands on the side in landscape, where the line is a column;
 * landscape is the orientation the last page was built in.
 */
public class HotseatCellLayout extends CellLayout {
    public static boolean landscape;
    public boolean transposed;
    public boolean isHotseat;

    public HotseatCellLayout(Context context, AttributeSet attrs, int defStyle, int flags) {
        super(context, 1, 1);
    }

    public void setIsHotseat(boolean hotseat) {
        isHotseat = hotseat;
    }

    /**
     * The cell under the last touch-down; a dock page's cells belong to the hotseat container,
     * which the cell's screenId carries (Hotseat.launchDockApp opens the drawer for them).
     */
    @Override
    public unnamed.Cell getTag() {
        unnamed.Cell cell = super.getTag();
        cell.screenId = isHotseat ? unnamed.ItemInfo2.CONTAINER_HOTSEAT : screenId;
        return cell;
    }
}
