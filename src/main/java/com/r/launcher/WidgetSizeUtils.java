package com.r.launcher;

import android.graphics.Rect;

/**
 * Widget sizes for a span of workspace cells, in dp as AppWidgetManager takes them.
 */
public final class WidgetSizeUtils {
    private WidgetSizeUtils() {
    }

    /**
     * Fills rect with the size of spanX by spanY cells of the launcher's current page: left/top the
     * minimum width/height, right/bottom the maximum. The cells are the same in both, so the
     * minimum equals the maximum; 2 x 1 cells of 200 x 240 px at density 2 give 200 x 120 dp.
     */
    public static Rect getSizeRange(Launcher launcher, int spanX, int spanY, Rect rect) {
        if (rect == null) {
            rect = new Rect();
        }
        float density = launcher.getResources().getDisplayMetrics().density;
        int cellWidth = 0;
        int cellHeight = 0;
        CellLayout page = launcher.workspace == null ? null : launcher.workspace.getCurrentDropLayout();
        if (page != null) {
            cellWidth = page.cellWidth;
            cellHeight = page.cellHeight;
        }
        // Before the first layout the cells are not measured yet: the screen is shared out evenly.
        if (cellWidth <= 0 || cellHeight <= 0) {
            android.util.DisplayMetrics dm = launcher.getResources().getDisplayMetrics();
            cellWidth = dm.widthPixels / Math.max(1, launcher.gridColumns);
            cellHeight = dm.heightPixels / Math.max(1, launcher.gridRows + 1);
        }
        int width = (int) (spanX * cellWidth / density);
        int height = (int) (spanY * cellHeight / density);
        rect.set(width, height, width, height);
        return rect;
    }
}
