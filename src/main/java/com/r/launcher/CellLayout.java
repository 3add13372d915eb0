package com.r.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page of the grid: children take whole cells (cellX, cellY, spanX, spanY in their
 * LayoutParams), and occupied marks the cells that are taken.
 */
public class CellLayout extends ViewGroup {
    public int cols;
    public int rows;
    public int cellWidth;
    public int cellHeight;
    public boolean[][] occupied;
    public long screenId = -1;
    /** The icon that is pressed or focused, whose outline the page shows; null when none. */
    public View pressedOrFocusedIcon;

    public CellLayout(Context context, int cols, int rows) {
        super(context);
        setGridSize(cols, rows);
    }

    /** Inflated from a layout (a folder's page); its owner sets the grid size. */
    public CellLayout(Context context, android.util.AttributeSet attrs) {
        this(context, 1, 1);
    }

    public void setGridSize(int cols, int rows) {
        this.cols = cols;
        this.rows = rows;
        occupied = new boolean[cols][rows];
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getLayoutParams() instanceof LayoutParams) {
                markCellsAsOccupiedForView(getChildAt(i)); // the icons keep their cells
            }
        }
        requestLayout();
    }

    /** How opaque the page's background is, 0..1. */
    public float backgroundAlpha = 1f;

    public void setBackgroundAlpha(float alpha) {
        if (backgroundAlpha != alpha) {
            backgroundAlpha = alpha;
            if (getBackground() != null) {
                getBackground().setAlpha(Math.round(Math.max(0f, Math.min(1f, alpha)) * 255));
            }
            invalidate();
        }
    }

    public void setPressedOrFocusedIcon(View icon) {
        if (pressedOrFocusedIcon != icon) {
            pressedOrFocusedIcon = icon;
            invalidate();
        }
    }

    public int getCountX() {
        return cols;
    }

    public int getCountY() {
        return rows;
    }

    public ViewGroup getShortcutsAndWidgets() {
        return this;
    }

    /** Adds the view at the cell of its LayoutParams; false when that area is not free. */
    public boolean addViewToCellLayout(View child, int index, int childId, LayoutParams lp, boolean markCells) {
        if (lp.cellX < 0 || lp.cellY < 0 || lp.cellX + lp.cellHSpan > cols || lp.cellY + lp.cellVSpan > rows) {
            return false;
        }
        if (markCells && !isAreaFree(lp.cellX, lp.cellY, lp.cellHSpan, lp.cellVSpan, null)) {
            return false;
        }
        child.setId(childId);
        addView(child, index, lp);
        if (markCells) {
            markCells(lp, true);
        }
        return true;
    }

    public void markCellsAsOccupiedForView(View child) {
        markCells((LayoutParams) child.getLayoutParams(), true);
    }

    public void markCellsAsUnoccupiedForView(View child) {
        markCells((LayoutParams) child.getLayoutParams(), false);
    }

    private void markCells(LayoutParams lp, boolean value) {
        for (int x = lp.cellX; x < lp.cellX + lp.cellHSpan && x < cols; x++) {
            for (int y = lp.cellY; y < lp.cellY + lp.cellVSpan && y < rows; y++) {
                occupied[x][y] = value;
            }
        }
    }

    @Override
    public void removeView(View view) {
        markCellsAsUnoccupiedForView(view);
        super.removeView(view);
    }

    @Override
    public void removeViewInLayout(View view) {
        markCellsAsUnoccupiedForView(view);
        super.removeViewInLayout(view);
    }

    /** True when the area is inside the grid and taken by no view but ignore. */
    public boolean isAreaFree(int cellX, int cellY, int spanX, int spanY, View ignore) {
        if (cellX < 0 || cellY < 0 || cellX + spanX > cols || cellY + spanY > rows) {
            return false;
        }
        for (int x = cellX; x < cellX + spanX; x++) {
            for (int y = cellY; y < cellY + spanY; y++) {
                if (occupied[x][y] && (ignore == null || !covers(ignore, x, y))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean covers(View v, int x, int y) {
        LayoutParams lp = (LayoutParams) v.getLayoutParams();
        return x >= lp.cellX && x < lp.cellX + lp.cellHSpan && y >= lp.cellY && y < lp.cellY + lp.cellVSpan;
    }

    /** First free area of the span, row by row; its cell goes into cellXY. */
    /** Finds the first free area of the given span; cellXY, when given, receives its cell. */
    public boolean findCellForSpan(int spanX, int spanY, int[] cellXY) {
        for (int y = 0; y + spanY <= rows; y++) {
            for (int x = 0; x + spanX <= cols; x++) {
                if (isAreaFree(x, y, spanX, spanY, null)) {
                    if (cellXY != null) {
                        cellXY[0] = x;
                        cellXY[1] = y;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public boolean findVacantCell(int spanX, int spanY, int[] cellXY) {
        return findCellForSpan(spanX, spanY, cellXY);
    }

    /** The cell under a point in this view's coordinates, clamped to the grid. */
    public int[] pointToCell(int x, int y, int[] result) {
        result[0] = Math.max(0, Math.min(cols - 1, (x - getPaddingLeft()) / Math.max(1, cellWidth)));
        result[1] = Math.max(0, Math.min(rows - 1, (y - getPaddingTop()) / Math.max(1, cellHeight)));
        return result;
    }

    public View getChildAt(int cellX, int cellY) {
        for (int i = 0; i < getChildCount(); i++) {
            if (covers(getChildAt(i), cellX, cellY)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        cellWidth = (w - getPaddingLeft() - getPaddingRight()) / Math.max(1, cols);
        cellHeight = (h - getPaddingTop() - getPaddingBottom()) / Math.max(1, rows);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth * lp.cellHSpan, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight * lp.cellVSpan, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int cellX = invertIfRtl && getLayoutDirection() == LAYOUT_DIRECTION_RTL
                    ? cols - lp.cellX - lp.cellHSpan : lp.cellX;
            int left = getPaddingLeft() + cellX * cellWidth;
            int top = getPaddingTop() + lp.cellY * cellHeight;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0, 0, 1, 1);
    }

    /** Where a child sits in the grid. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int cellX;
        public int cellY;
        public int cellHSpan;
        public int cellVSpan;

        public LayoutParams(int cellX, int cellY, int cellHSpan, int cellVSpan) {
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.cellHSpan = cellHSpan;
            this.cellVSpan = cellVSpan;
        }

        // --- folder sorting (DispatchListener): the cell a child is being moved to ---
        public int tmpCellX;
        public int tmpCellY;

        // --- preview (LauncherPreviewContext): false frees the item from the cell grid ---
        public boolean isLockedToGrid = true;
    }

    // --- folder pages (FolderPagedView): fixed cell size, the size left for the grid, RTL mirroring ---
    /** The size the folder page leaves for the grid, without its padding. */
    public int availableWidth;
    public int availableHeight;
    public int fixedCellWidth;
    public int fixedCellHeight;
    /** Whether cell x counts from the right in a right-to-left layout. */
    public boolean invertIfRtl;

    public void setCellDimensions(int width, int height) {
        fixedCellWidth = cellWidth = width;
        fixedCellHeight = cellHeight = height;
        requestLayout();
    }

    public void setInvertIfRtl(boolean invert) {
        invertIfRtl = invert;
        requestLayout();
    }

    /** Width the grid wants: its padding plus one cell width per column. */
    public int getDesiredWidth() {
        return getPaddingLeft() + getPaddingRight() + cols * (fixedCellWidth > 0 ? fixedCellWidth : cellWidth);
    }

    /** Height the grid wants: its padding plus one cell height per row. */
    public int getDesiredHeight() {
        return getPaddingTop() + getPaddingBottom() + rows * (fixedCellHeight > 0 ? fixedCellHeight : cellHeight);
    }

    /**
     * The cell of the span-sized area whose centre lies nearest the point (in this view's
     * coordinates), written to result; {-1, -1} when no area is free. The ignore view's own cells
     * count as free, and with ignoreOccupied every area counts.
     */
    public int[] findNearestArea(int pixelX, int pixelY, int spanX, int spanY, View ignore, boolean ignoreOccupied, int[] result) {
        result[0] = -1;
        result[1] = -1;
        double best = Double.MAX_VALUE;
        for (int y = 0; y + spanY <= rows; y++) {
            for (int x = 0; x + spanX <= cols; x++) {
                if (!ignoreOccupied && !isAreaFree(x, y, spanX, spanY, ignore)) {
                    continue;
                }
                double centerX = getPaddingLeft() + (x + spanX / 2.0) * cellWidth;
                double centerY = getPaddingTop() + (y + spanY / 2.0) * cellHeight;
                double distance = Math.hypot(centerX - pixelX, centerY - pixelY);
                if (distance < best) {
                    best = distance;
                    result[0] = x;
                    result[1] = y;
                }
            }
        }
        return result;
    }

    /** Sets the cells of the area in the given grid to value; cells outside it are left alone. */
    public void markCellsForView(int cellX, int cellY, int spanX, int spanY, boolean[][] grid, boolean value) {
        for (int x = Math.max(0, cellX); x < cellX + spanX && x < grid.length; x++) {
            for (int y = Math.max(0, cellY); y < cellY + spanY && y < grid[x].length; y++) {
                grid[x][y] = value;
            }
        }
    }

    /**
     * Moves a child of this layout to another cell, sliding it there from where it stands over
     * duration ms after delay ms; permanent also moves the item's own cell, adjustOccupied the
     * occupied cells. False when the view is not a child of this layout.
     */
    public boolean animateChildToPosition(View child, int cellX, int cellY, int duration, int delay, boolean permanent, boolean adjustOccupied) {
        if (child == null || indexOfChild(child) == -1) {
            return false;
        }
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (adjustOccupied) {
            markCellsAsUnoccupiedForView(child);
        }
        int oldX = getPaddingLeft() + lp.cellX * cellWidth;
        int oldY = getPaddingTop() + lp.cellY * cellHeight;
        lp.cellX = cellX;
        lp.cellY = cellY;
        if (permanent && child.getTag() instanceof unnamed.ItemInfo2) {
            ((unnamed.ItemInfo2) child.getTag()).cellX = cellX;
            ((unnamed.ItemInfo2) child.getTag()).cellY = cellY;
        }
        if (adjustOccupied) {
            markCellsAsOccupiedForView(child);
        }
        child.setTranslationX(oldX - (getPaddingLeft() + cellX * cellWidth) + child.getTranslationX());
        child.setTranslationY(oldY - (getPaddingTop() + cellY * cellHeight) + child.getTranslationY());
        requestLayout();
        child.animate().translationX(0f).translationY(0f).setDuration(duration).setStartDelay(delay);
        return true;
    }

    /** Scratch [x, y] pair for cell and coordinate lookups on the UI thread. */
    public static final int[] tmpCoords = new int[2];

    // ---- Drawer pages (AppsCustomizePagedView, EditModePagedView): members they call ----
    /** Public, so the drawer can have the page's children drawn from their caches while it scrolls. */
    @Override
    public void setChildrenDrawnWithCacheEnabled(boolean enabled) {
        super.setChildrenDrawnWithCacheEnabled(enabled);
    }

    @Override
    public void setChildrenDrawingCacheEnabled(boolean enabled) {
        super.setChildrenDrawingCacheEnabled(enabled);
    }

    /** The page draws into a hardware layer (true) or straight onto its parent (false). */
    public void enableHardwareLayers(boolean hasLayers) {
        setLayerType(hasLayers ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE, null);
    }

    // ---- home (Hotseat): the cell under the last touch-down, which getTag gives ----

    private final unnamed.Cell touchedCell = new unnamed.Cell();

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        if (ev.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            int[] cell = pointToCell((int) ev.getX(), (int) ev.getY(), new int[2]);
            View child = getChildAt(cell[0], cell[1]);
            touchedCell.view = child;
            touchedCell.screenId = screenId;
            if (child != null && child.getLayoutParams() instanceof LayoutParams) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                touchedCell.x = lp.cellX;
                touchedCell.y = lp.cellY;
                touchedCell.spanX = lp.cellHSpan;
                touchedCell.spanY = lp.cellVSpan;
            } else {
                touchedCell.x = cell[0];
                touchedCell.y = cell[1];
                touchedCell.spanX = 1;
                touchedCell.spanY = 1;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** The cell under the last touch-down, with the view there (null when the cell is empty). */
    @Override
    public unnamed.Cell getTag() {
        return touchedCell;
    }

    // --- folder sorting (DispatchListener): children moved to their items' cells, then committed ---
    /** Set while the children are being moved to new cells; cleared after commitPlacement. */
    public boolean itemPlacementDirty;

    public void setItemPlacementDirty(boolean dirty) {
        this.itemPlacementDirty = dirty;
    }

    /** Saves every child's item at the cell it now holds. */
    public void commitPlacement() {
        for (int i = 0; i < getChildCount(); i++) {
            Object tag = getChildAt(i).getTag();
            if (tag instanceof unnamed.ItemInfo2) {
                LauncherModel.updateItemInDatabase(getContext(), (unnamed.ItemInfo2) tag);
            }
        }
    }

    // --- used by EditModePagedView: a child added after layout is measured to its cells at once ---
    public void measureChild(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        child.measure(MeasureSpec.makeMeasureSpec(cellWidth * lp.cellHSpan, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(cellHeight * lp.cellVSpan, MeasureSpec.EXACTLY));
    }

    // --- used by AnimationEndAction: the cell left behind by a folder being opened ---
    /** The [x, y] cell whose leave-behind is drawn while its folder is open; -1, -1 when none. */
    public final int[] leaveBehindCell = {-1, -1};

    // --- EditModePagedView (space check before a widget drop) ---
    /** A widget's span (and minimum span) from its provider's minimum sizes; other items keep theirs. */
    public void calculateSpans(unnamed.ItemInfo2 info) {
        if (info instanceof unnamed.WidgetItemInfo && ((unnamed.WidgetItemInfo) info).providerInfo != null) {
            android.appwidget.AppWidgetProviderInfo p = ((unnamed.WidgetItemInfo) info).providerInfo;
            Launcher launcher = Launcher.getLauncher(getContext());
            int[] span = Launcher.computeWidgetSpan(launcher, p.provider, p.minWidth, p.minHeight);
            int[] minSpan = Launcher.computeWidgetSpan(launcher, p.provider, p.minResizeWidth, p.minResizeHeight);
            info.spanX = span[0];
            info.spanY = span[1];
            info.minSpanX = Math.min(minSpan[0], span[0]);
            info.minSpanY = Math.min(minSpan[1], span[1]);
        }
    }

    // --- the folder shadows (FolderShadowDrawer) placed on this page; ItemPlacer adds a
    // folder's shadow when its icon lands here, ActionRunnable kind 12 removes it.
    public final java.util.ArrayList<Object> folderShadows = new java.util.ArrayList<>();

    // --- AppsCustomizePagedView (a drop from the drawer that failed) ---
    /** Shows again the page's view of info (the one whose tag it is), hidden while it was dragged. */
    public void restoreItem(unnamed.ItemInfo2 info) {
        ViewGroup children = getShortcutsAndWidgets();
        for (int i = 0; i < children.getChildCount(); i++) {
            View child = children.getChildAt(i);
            if (child.getTag() == info) {
                child.setVisibility(View.VISIBLE);
            }
        }
    }
}
