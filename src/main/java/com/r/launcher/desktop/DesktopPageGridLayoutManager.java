/*
 * Places adapter items in page-sized grids and scrolls them along one axis. onLayoutChildren sizes
 * the cells from the padded view size and computes every item's cell in content coordinates. It
 * also sets the scroll range to the start of the last page. layoutVisible then attaches only the
 * cells that meet the viewport at the current offsets, and each scroll call clamps the offset and
 * runs it again. The page index is recomputed from the offset once scrolling goes idle.
 * calculateDistanceToPosition and computeScrollVectorForPosition turn a position into a scroll
 * toward its page start.
 */
package com.r.launcher.desktop;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A paged grid: items fill pages of rowCount x columnCount cells (pageSize items), row by row, and
 * the pages follow each other horizontally (pageOrientation HORIZONTAL) or vertically. The edit
 * mode's screen-layout panel uses it with 2 rows of 4 and a PageSnapHelper (variant 1), which
 * snaps to page starts through calculateDistanceToPosition and steps one page per fling using
 * currentPageIndex and getTotalPageCount.
 */
public class DesktopPageGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public int pageOrientation = HORIZONTAL;
    public int rowCount = 1;
    public int columnCount = 1;
    /**
     * Only the three-argument constructor sets this to rows * columns; the no-argument one leaves
     * a 1x1 grid.
     */
    public int pageSize = 1;
    /** Scroll range: how far the content can move along each axis. */
    public int totalWidth;
    public int totalHeight;
    public int itemWidth;
    public int itemHeight;
    /** Current scroll position along each axis. */
    public int horizontalOffset;
    public int verticalOffset;
    /**
     * Both stay -1 when no cell meets the viewport.
     */
    public int firstVisiblePosition = -1;
    public int lastVisiblePosition = -1;
    /** Each item's cell in content coordinates, by adapter position. */
    public SparseArray<Rect> itemFrames = new SparseArray<>();
    /** The page that was last settled on. */
    public int currentPageIndex;

    public DesktopPageGridLayoutManager() {
    }

    public DesktopPageGridLayoutManager(int rows, int columns, int orientation) {
        this.rowCount = rows;
        this.columnCount = columns;
        this.pageSize = rows * columns;
        this.pageOrientation = orientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int usableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int usableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    public int getTotalPageCount() {
        if (pageSize <= 0) {
            return 0;
        }
        // Ceiling division: 9 items in pages of 8 give (9 + 7) / 8 = 2 pages.
        return (getItemCount() + pageSize - 1) / pageSize;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Zero sizes would divide by zero in frameOf, so such a layout just clears all views.
        if (getItemCount() == 0 || pageSize <= 0 || rowCount <= 0 || columnCount <= 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        // Integer division leaves any remainder unused: a usable width of 1001 over 4 columns
        // gives cells of 250, with 1 pixel left at the right.
        itemWidth = usableWidth() / columnCount;
        itemHeight = usableHeight() / rowCount;
        int lastPage = Math.max(0, getTotalPageCount() - 1);
        // The range ends at the start of the last page: 3 pages of width 1000 give 2000.
        totalWidth = pageOrientation == HORIZONTAL ? lastPage * usableWidth() : 0;
        totalHeight = pageOrientation == VERTICAL ? lastPage * usableHeight() : 0;
        // The offsets are clamped again here, so a shrinking item count or view size cannot leave
        // the scroll position past the new end.
        horizontalOffset = Math.max(0, Math.min(horizontalOffset, totalWidth));
        verticalOffset = Math.max(0, Math.min(verticalOffset, totalHeight));
        itemFrames.clear();
        for (int position = 0; position < getItemCount(); position++) {
            itemFrames.put(position, frameOf(position));
        }
        layoutVisible(recycler);
    }

    /**
     * For example, with 4 columns, pageSize 8, cells of 250x300 and a usable width of 1000,
     * position 9 is on page 1 at index 1: left = 250 + 1000 = 1250, top = 0.
     */
    private Rect frameOf(int position) {
        int page = position / pageSize;
        int index = position % pageSize;
        int left = (index % columnCount) * itemWidth;
        int top = (index / columnCount) * itemHeight;
        if (pageOrientation == HORIZONTAL) {
            left += page * usableWidth();
        } else {
            top += page * usableHeight();
        }
        return new Rect(left, top, left + itemWidth, top + itemHeight);
    }

    /** Lays out the items whose cells meet the viewport and recycles the others. */
    private void layoutVisible(RecyclerView.Recycler recycler) {
        // Every child is detached first and only the visible ones are added back; the rest stay in
        // scrap and are recycled below.
        detachAndScrapAttachedViews(recycler);
        Rect viewport = new Rect(horizontalOffset, verticalOffset,
                horizontalOffset + usableWidth(), verticalOffset + usableHeight());
        firstVisiblePosition = -1;
        lastVisiblePosition = -1;
        for (int position = 0; position < getItemCount(); position++) {
            Rect frame = itemFrames.get(position);
            if (frame == null || !Rect.intersects(viewport, frame)) {
                continue;
            }
            if (firstVisiblePosition < 0) {
                firstVisiblePosition = position;
            }
            lastVisiblePosition = position;
            View child = recycler.getViewForPosition(position);
            addView(child);
            // With widthUsed set to usable minus cell size, the child is measured within one cell
            // less its margins and decorations.
            measureChildWithMargins(child, usableWidth() - itemWidth, usableHeight() - itemHeight);
            // The cell is moved from content coordinates to view coordinates by subtracting the
            // scroll offset and adding the padding.
            int left = frame.left - horizontalOffset + getPaddingLeft();
            int top = frame.top - verticalOffset + getPaddingTop();
            layoutDecorated(child, left, top, left + itemWidth, top + itemHeight);
        }
        // The scrap list is copied because recycling a view removes it from that list during the
        // loop.
        for (RecyclerView.ViewHolder holder : new java.util.ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return pageOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return pageOrientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The return value can be smaller than dx at an edge: offset 1900, range 2000 and dx 300
        // give a target of 2000 and return 100.
        int target = Math.max(0, Math.min(horizontalOffset + dx, totalWidth));
        int consumed = target - horizontalOffset;
        horizontalOffset = target;
        layoutVisible(recycler);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(verticalOffset + dy, totalHeight));
        int consumed = target - verticalOffset;
        verticalOffset = target;
        layoutVisible(recycler);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // The page is updated only when scrolling settles, so it is not changed during a drag
            // or a fling.
            currentPageIndex = getPageIndexByOffset();
        }
    }

    /** The page the current scroll position is closest to. */
    public int getPageIndexByOffset() {
        if (pageOrientation == HORIZONTAL) {
            int width = usableWidth();
            // The offset is rounded to the nearest page: 1600 / 1000 = 1.6 gives page 2.
            return width <= 0 ? 0 : Math.round(horizontalOffset / (float) width);
        }
        int height = usableHeight();
        return height <= 0 ? 0 : Math.round(verticalOffset / (float) height);
    }

    /** How far to scroll, {dx, dy}, to bring the start of position's page into view. */
    public int[] calculateDistanceToPosition(int position) {
        int page = pageSize <= 0 ? 0 : position / pageSize;
        if (pageOrientation == HORIZONTAL) {
            // The result is negative when the target page lies before the current offset.
            return new int[]{page * usableWidth() - horizontalOffset, 0};
        }
        return new int[]{0, page * usableHeight() - verticalOffset};
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int[] distance = calculateDistanceToPosition(targetPosition);
        // Only the sign of each component is kept, as a unit direction for the smooth scroller
        // while the target view is not yet laid out.
        return new PointF(Integer.signum(distance[0]), Integer.signum(distance[1]));
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount() || pageSize <= 0) {
            return;
        }
        int page = position / pageSize;
        if (pageOrientation == HORIZONTAL) {
            // The offset is not clamped here; the layout this method requests clamps it.
            horizontalOffset = page * usableWidth();
        } else {
            verticalOffset = page * usableHeight();
        }
        currentPageIndex = page;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The scroller takes its direction from computeScrollVectorForPosition until the target
        // view has been laid out.
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
