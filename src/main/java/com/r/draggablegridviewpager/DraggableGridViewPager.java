/*
 * Runs a paged, reorderable grid in which the adapter's observer rebuilds every child, onMeasure
 * gives each child one cell, and onLayout places it by cellOrigin, with page p starting at x = p *
 * width so that horizontal scrolling shows one page at a time. This view takes every touch itself
 * and decides in onTouchEvent whether it is a scroll, a tap or a long-press drag. dragIndex and
 * dropIndex are the shared state of a drag: touch handling sets them, onLayout and
 * getChildDrawingOrder read them, and drop() clears them after it reorders the children.
 */
package com.r.draggablegridviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Lays the adapter's views out as a grid of colCount x rowCount cells per page, pages side by side.
 * A horizontal swipe turns the page; a tap or long press goes to the item listeners; after a long
 * press the item follows the finger and, on release over another cell, moves there (the
 * rearrange listener is told the old and new index). Dragging at a side edge turns the page.
 */
public class DraggableGridViewPager extends ViewGroup {
    public interface OnRearrangeListener {
        void onRearrange(int oldIndex, int newIndex);
    }

    /**
     * Keeps currentPage across instance state. writeToParcel appends currentPage after the
     * superclass state.
     */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator CREATOR = new DraggableGridViewPagerSavedStateCreator();
        public int currentPage;

        public SavedState(Parcel source) {
            super(source);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentPage);
        }
    }

    /**
     * Both values are compared with raw touch x in pixels, and EDGE_DELAY is in milliseconds.
     */
    private static final int EDGE_WIDTH = 40;
    private static final int EDGE_DELAY = 600;

    /**
     * Cells per page are colCount * rowCount, 16 by default. Both values are used as divisors, so
     * they must be positive.
     */
    public int colCount = 4;
    public int rowCount = 4;
    public int currentPage;
    public ListAdapter adapter;
    /**
     * Any adapter change discards all children and asks the adapter for fresh views.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildChildren(DraggableGridViewPager.this);
        }

        @Override
        public void onInvalidated() {
            rebuildChildren(DraggableGridViewPager.this);
        }
    };
    private ViewPager.OnPageChangeListener pageChangeListener;
    private AdapterView.OnItemClickListener itemClickListener;
    private AdapterView.OnItemLongClickListener itemLongClickListener;
    private OnRearrangeListener rearrangeListener;
    private final Scroller scroller;
    private final int touchSlop;
    private float downX, downY, lastX, lastY;
    private boolean scrolling;
    /**
     * The page that the pending edgeTurn will open, or -1 when no turn is scheduled.
     */
    private int lastEdgePage = -1;
    private final Runnable edgeTurn = new Runnable() {
        @Override
        public void run() {
            // Turns the page only while a drag is still on, then clears the target so that a later
            // hold at the same edge schedules a new turn.
            if (dragIndex >= 0 && lastEdgePage >= 0) {
                setCurrentPage(lastEdgePage);
            }
            lastEdgePage = -1;
        }
    };
    private int dragStartScrollX;
    /** Index of the child being dragged, -1 when none. */
    public int dragIndex = -1;
    /** Index the dragged child would take if released now. */
    public int dropIndex = -1;
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            // Uses the position of the down event, so a long press on an empty cell does nothing.
            int index = indexAt(downX, downY);
            if (index < 0) {
                return;
            }
            if (itemLongClickListener != null) {
                // Passes null as the parent, and the child index as both the position and the id.
                itemLongClickListener.onItemLongClick(null, getChildAt(index), index, index);
            }
            dragIndex = index;
            dropIndex = index;
            dragStartScrollX = getScrollX();
            getChildAt(index).setAlpha(0.7f);
            // Stops ancestors from taking the gesture over while the item is dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    };

    public DraggableGridViewPager(Context context) {
        this(context, null);
    }

    public DraggableGridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setChildrenDrawingOrderEnabled(true);
    }

    /** Rebuilds the children from the adapter (called by the adapter's observer). */
    public static void rebuildChildren(DraggableGridViewPager pager) {
        pager.removeAllViews();
        if (pager.adapter != null) {
            for (int i = 0; i < pager.adapter.getCount(); i++) {
                pager.addView(pager.adapter.getView(i, null, pager));
            }
        }
        // Clamps the page to the last one that still exists. For example, 17 children at 16 per
        // page give 2 pages, so the page is at most 1; with no children it becomes 0.
        pager.currentPage = Math.min(pager.currentPage, Math.max(0, pager.getPageCount() - 1));
        pager.requestLayout();
    }

    public void setAdapter(ListAdapter listAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
        adapter = listAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        // Runs even for a null adapter, which leaves the pager empty.
        rebuildChildren(this);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
        if (listener != null) {
            // A new listener is told the current page at once.
            listener.onPageSelected(currentPage);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public void setOnRearrangeListener(OnRearrangeListener listener) {
        rearrangeListener = listener;
    }

    public int getPageCount() {
        int size = colCount * rowCount;
        // Rounds the division up: 17 children give (17 + 15) / 16 = 2 pages, 16 give 1, and 0 give
        // 0.
        return (getChildCount() + size - 1) / size;
    }

    public void setCurrentPage(int page) {
        // With zero pages the min gives -1, and the max then yields 0.
        page = Math.max(0, Math.min(page, getPageCount() - 1));
        boolean changed = page != currentPage;
        currentPage = page;
        int dx = page * getWidth() - getScrollX();
        // Animates even when the page is unchanged, which brings a partial swipe back. The
        // duration is the distance in milliseconds, capped at 400.
        scroller.startScroll(getScrollX(), 0, dx, 0, Math.min(Math.abs(dx), 400));
        invalidate();
        if (changed && pageChangeListener != null) {
            pageChangeListener.onPageSelected(page);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Every child gets exactly one cell, and any pixels left over from the division go unused;
        // for example, 1080 / 4 gives 270.
        int cellSpecW = MeasureSpec.makeMeasureSpec(width / colCount, MeasureSpec.EXACTLY);
        int cellSpecH = MeasureSpec.makeMeasureSpec(height / rowCount, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpecW, cellSpecH);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // The dragged child keeps its old frame and follows the finger through its translation
            // only.
            if (i == dragIndex) {
                continue;
            }
            // While dragging, the others close the dragged item's old cell and open dropIndex.
            int slot = i;
            // With dragIndex 2 and dropIndex 5, children 3 to 5 move back into slots 2 to 4, which
            // leaves slot 5 open. With dragIndex 5 and dropIndex 2, children 2 to 4 move forward,
            // which leaves slot 2 open.
            if (dragIndex >= 0) {
                if (i > dragIndex && i <= dropIndex) {
                    slot--;
                } else if (i < dragIndex && i >= dropIndex) {
                    slot++;
                }
            }
            int[] pos = cellOrigin(slot);
            View child = getChildAt(i);
            child.layout(pos[0], pos[1], pos[0] + child.getMeasuredWidth(), pos[1] + child.getMeasuredHeight());
        }
        // Snapping here would cut short a running page animation or shift the view under a drag.
        if (!scroller.isFinished() || dragIndex >= 0) {
            return;
        }
        scrollTo(currentPage * (r - l), 0);
    }

    private int[] cellOrigin(int index) {
        int size = colCount * rowCount;
        int page = index / size;
        int cell = index % size;
        int cellW = getWidth() / colCount;
        int cellH = getHeight() / rowCount;
        // With a 4x4 grid in a 1080x1600 view, index 21 is on page 1, cell 5, which is column 1
        // and row 1, so its origin is (1350, 400).
        return new int[]{page * getWidth() + (cell % colCount) * cellW, (cell / colCount) * cellH};
    }

    /** Child index under the given view coordinates on the current page, or -1. */
    private int indexAt(float x, float y) {
        int cellW = getWidth() / colCount;
        int cellH = getHeight() / rowCount;
        if (cellW <= 0 || cellH <= 0 || x < 0 || y < 0 || x >= getWidth() || y >= getHeight()) {
            return -1;
        }
        // The coordinates are view-relative and unscrolled, so only the current page is hit. With
        // page 1, cells of 270x400 and a touch at (300, 450), the index is 16 + 4 + 1 = 21.
        int index = currentPage * colCount * rowCount + ((int) y / cellH) * colCount + (int) x / cellW;
        return index < getChildCount() ? index : -1;
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // The dragged child is drawn last, above the others.
        if (dragIndex < 0 || dragIndex >= childCount) {
            return i;
        }
        if (i == childCount - 1) {
            // With 5 children and dragIndex 1, the drawing order is 0, 2, 3, 4, 1.
            return dragIndex;
        }
        return i >= dragIndex ? i + 1 : i;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children never get touches themselves; taps are matched to children through indexAt.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                scrolling = false;
                // The long press is dropped on horizontal scrolling, on a vertical move past the
                // slop, or on release.
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragIndex >= 0) {
                    View child = getChildAt(dragIndex);
                    child.setTranslationX(x - downX + getScrollX() - dragStartScrollX);
                    child.setTranslationY(y - downY);
                    dragTo(x, y);
                } else if (scrolling || Math.abs(x - downX) > touchSlop) {
                    if (!scrolling) {
                        scrolling = true;
                        removeCallbacks(longPress);
                    }
                    // Keeps the scroll between the first page and the start of the last page.
                    int maxX = Math.max(0, (getPageCount() - 1) * getWidth());
                    scrollTo((int) Math.max(0, Math.min(maxX, getScrollX() + lastX - x)), 0);
                } else if (Math.abs(y - downY) > touchSlop) {
                    removeCallbacks(longPress);
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                if (dragIndex >= 0) {
                    drop();
                } else if (scrolling) {
                    // Snaps to the nearest page, but a swipe longer than a quarter of the width
                    // moves at least one page. For example, at width 1080 on page 0, a 300 px
                    // swipe left gives round(0.28) = 0, and since 300 > 270 the result is page 1.
                    int page = Math.round((float) getScrollX() / Math.max(1, getWidth()));
                    if (downX - x > getWidth() / 4f) {
                        page = Math.max(page, currentPage + 1);
                    } else if (x - downX > getWidth() / 4f) {
                        page = Math.min(page, currentPage - 1);
                    }
                    setCurrentPage(page);
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    int index = indexAt(x, y);
                    if (index >= 0 && itemClickListener != null) {
                        itemClickListener.onItemClick(null, getChildAt(index), index, index);
                    }
                }
                scrolling = false;
                return true;
            default:
                return true;
        }
    }

    private void dragTo(float x, float y) {
        // Holding the finger at a side edge turns the page after EDGE_DELAY ms.
        int edgePage = x < EDGE_WIDTH ? currentPage - 1 : x > getWidth() - EDGE_WIDTH ? currentPage + 1 : -1;
        // Targets before the first page or past the last one are ignored. While the finger rests
        // in an edge band, dropIndex does not change.
        if (edgePage >= 0 && edgePage < getPageCount()) {
            if (edgePage != lastEdgePage) {
                lastEdgePage = edgePage;
                removeCallbacks(edgeTurn);
                postDelayed(edgeTurn, EDGE_DELAY);
            }
            return;
        }
        lastEdgePage = -1;
        removeCallbacks(edgeTurn);
        int index = indexAt(x, y);
        // The grid is laid out again only when the drop target changes.
        if (index >= 0 && index != dropIndex) {
            dropIndex = index;
            requestLayout();
        }
    }

    private void drop() {
        int from = dragIndex;
        int to = dropIndex;
        View child = getChildAt(from);
        child.setAlpha(1f);
        child.setTranslationX(0);
        child.setTranslationY(0);
        dragIndex = -1;
        dropIndex = -1;
        lastEdgePage = -1;
        removeCallbacks(edgeTurn);
        // Moving the child in a list matches the slot shift that onLayout showed: from 1 to 3,
        // [A,B,C,D,E] becomes [A,C,D,B,E].
        if (to >= 0 && to != from) {
            ArrayList<View> children = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                children.add(getChildAt(i));
            }
            children.add(to, children.remove(from));
            // The in-layout add and remove calls skip a request for every view, and the single
            // requestLayout below covers all of them.
            removeAllViewsInLayout();
            for (View v : children) {
                addViewInLayout(v, -1, v.getLayoutParams() != null ? v.getLayoutParams() : generateDefaultLayoutParams(), true);
            }
            if (rearrangeListener != null) {
                rearrangeListener.onRearrange(from, to);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Only the page is saved; a restored page takes effect when the next layout scrolls to it.
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.currentPage = currentPage;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        super.onRestoreInstanceState(((SavedState) state).getSuperState());
        currentPage = ((SavedState) state).currentPage;
    }
}
