package com.r.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;

/**
 * Pages side by side, each the size of this view; a horizontal fling or a drag past half a page
 * snaps to the next page.
 */
public abstract class PagedView extends ViewGroup implements ViewGroup.OnHierarchyChangeListener {
    public static final int INVALID_PAGE = -1;
    public static final int INVALID_POINTER = -1;
    public static final int TOUCH_STATE_REST = 0;
    public static final int TOUCH_STATE_SCROLLING = 1;
    /** A drag that is mostly vertical. */
    public static final int TOUCH_STATE_SCROLLING_Y = 5;
    public int currentPage;
    public int nextPage = INVALID_PAGE;
    public final Scroller scroller;
    public int animDuration = 550;
    public final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downX;
    private float lastX;
    private boolean dragging;
    public final float density;

    public int touchState = TOUCH_STATE_REST;
    public float lastTouchX, lastTouchY;
    public int activePointerId = INVALID_POINTER;
    /** Set on touch down; cleared once a scroll starts, so a drag can cancel the page's long press. */
    public boolean longPressPending;

    /** Grid size of a page, set by the subclasses that lay items out in cells. */
    public int cellCountX, cellCountY;
    public int pageSpacing;
    public int pageLayoutPaddingLeft, pageLayoutPaddingTop, pageLayoutPaddingRight, pageLayoutPaddingBottom;
    public boolean verticalMode;
    public boolean loopEnabled;
    public ViewGroup indicatorView;

    /** Page data can be synced only after the subclass says its data is ready. */
    public boolean dataReady;
    /** Set by the subclasses while their pages stand complete (cleared during a rebuild). */
    public boolean pagesBuilt;
    /** When set, the next frame draws every page, not only the visible ones. */
    public boolean forceDrawAllChildrenNextFrame;
    public boolean useHardwareLayers;
    public boolean fadeAdjacentPages = true;
    /** True from the start of a page move (drag or snap) until it settles. */
    public boolean pageMoving;
    public int overScrollX;
    /** The scroll x of the last page (page 0 in RTL); updated on layout and after layout transitions. */
    public int maxScrollX;
    /** Insets the subclasses keep round each page's content. */
    public final android.graphics.Rect pageContentInsets = new android.graphics.Rect();
    /** Set by invalidatePageData(); the next measure pass rebuilds the pages and loads their items. */
    public boolean needsLayout;
    private int pendingSyncPage = INVALID_PAGE;
    private boolean pendingSyncImmediate;
    /** One flag a page: true while the page's items still have to be loaded by syncPageItems(). */
    public final ArrayList<Boolean> dirtyPageContent = new ArrayList<>();
    public final int[] tempVisiblePagesRange = new int[2];

    public PagedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 4;
        density = getResources().getDisplayMetrics().density;
        setOnHierarchyChangeListener(this);
        init();
    }

    /** Set-up hook run at the end of construction. */
    public void init() {
    }

    /** Rebuilds the pages (the children) from the subclass's data. */
    public void syncPages() {
    }

    /** Loads the items of one page; immediate asks for no animation or deferral. */
    public void syncPageItems(int page, boolean immediate) {
    }

    public void invalidatePageData() {
        invalidatePageData(INVALID_PAGE, false);
    }

    /**
     * Marks the pages out of date: the next layout pass calls syncPages(), moves to the given page
     * (when not -1) and loads the items of the pages around it. Nothing happens before the data
     * is ready.
     */
    public void invalidatePageData(int page, boolean immediate) {
        if (!dataReady) {
            return;
        }
        needsLayout = true;
        pendingSyncPage = page;
        pendingSyncImmediate = immediate;
        requestLayout();
    }

    public void refresh() {
        invalidatePageData(INVALID_PAGE, false);
    }

    private void syncPageData() {
        needsLayout = false;
        scroller.forceFinished(true);
        nextPage = INVALID_PAGE;
        syncPages();
        if (pendingSyncPage > INVALID_PAGE) {
            currentPage = Math.max(0, Math.min(pendingSyncPage, getPageCount() - 1));
        }
        dirtyPageContent.clear();
        for (int i = 0; i < getPageCount(); i++) {
            dirtyPageContent.add(Boolean.TRUE);
        }
        updatePageState(currentPage, pendingSyncImmediate);
    }

    /**
     * Loads the still-dirty items of the given page and its neighbours; with immediate, only the
     * page itself.
     */
    public void updatePageState(int page, boolean immediate) {
        int count = Math.min(getPageCount(), dirtyPageContent.size());
        for (int i = Math.max(0, getFirstPageIndexFor(page));
                i <= Math.min(count - 1, getLastPageIndexFor(page)); i++) {
            if ((i == page || !immediate) && dirtyPageContent.get(i)) {
                dirtyPageContent.set(i, Boolean.FALSE);
                syncPageItems(i, i == page && immediate);
            }
        }
    }

    /** First page whose items are loaded along with the given page. */
    public int getFirstPageIndexFor(int page) {
        return Math.max(0, page - 1);
    }

    /** Last page whose items are loaded along with the given page. */
    public int getLastPageIndexFor(int page) {
        return Math.min(page + 1, getPageCount() - 1);
    }

    /** Maps a page number to the child index; identity unless pages are stored reversed. */
    public int reversePageIndex(int page) {
        return page;
    }

    /** Whether a horizontal drag may scroll the pages. */
    public boolean isSwipeEnabled() {
        return true;
    }

    /** Whether items of the pages may be dragged out. */
    public boolean isDragEnabled() {
        return true;
    }

    /** Whether scrolling past the last page wraps round to the first. */
    public void setDesktopLooper(boolean looper) {
        loopEnabled = looper;
    }

    /** Called when a page move starts, before the pages scroll. */
    public void prepareScrollAnimation() {
    }

    /** Called when a page move (drag or snap) begins. */
    public void onLoadStart() {
    }

    private void beginPageMove() {
        if (!pageMoving) {
            pageMoving = true;
            onLoadStart();
            prepareScrollAnimation();
            refreshChildLayers();
        }
    }

    /** Called with the page that a move settles on. */
    public void onPageSelected(int page) {
    }

    /** Jumps straight to the current page's scroll position, stopping any snap. */
    public void updateCurrentPageScroll() {
        scroller.forceFinished(true);
        nextPage = INVALID_PAGE;
        if (getPageCount() > 0) {
            scrollTo(getPageOffset(currentPage), 0);
        }
    }

    /**
     * Overscroll past an edge (amount as a fraction of a page, negative before the first page):
     * the pages stay pinned to the edge and overScrollX holds the doubled overscroll, at most a
     * page.
     */
    public void acceleratedOverScroll(float amount) {
        float f = Math.max(-1f, Math.min(1f, 2f * amount));
        overScrollX = Math.round(f * getViewportWidth());
        scrollTo(amount < 0 ? 0 : getPageOffset(getPageCount() - 1), getScrollY());
        invalidate();
    }

    /** Enables layers/drawing caches on the pages that take part in a page move. */
    public void refreshChildLayers() {
    }

    /** Drops the layers/drawing caches once the page move has ended. */
    public void resetChildCaches() {
    }

    /** Applies the page transition for the given viewport centre; called before each draw. */
    public void applyPageTransform(int screenCenter) {
    }

    /** Called with the overscroll amount (fraction of a page, negative before the first page). */
    public void onScrollProgress(float amount) {
    }

    /** Brings the tab bar in line with the current page. */
    public void updateTabForCurrentPage() {
    }

    /** Clears the touch state. */
    public void resetState() {
        touchState = TOUCH_STATE_REST;
        activePointerId = INVALID_POINTER;
        dragging = false;
    }

    public String getCurrentPageDescription() {
        return (getNextPage() + 1) + " / " + getPageCount();
    }

    @Override
    protected void dispatchDraw(android.graphics.Canvas canvas) {
        if (getPageCount() > 0) {
            applyPageTransform(getScrollX() + getViewportWidth() / 2);
            int x = getScrollX();
            int max = getPageOffset(getPageCount() - 1);
            if ((x < 0 || x > max) && getViewportWidth() > 0) {
                onScrollProgress((x < 0 ? x : x - max) / (float) getViewportWidth());
            }
        }
        super.dispatchDraw(canvas);
        forceDrawAllChildrenNextFrame = false;
    }

    public ViewGroup getPageIndicator() {
        return indicatorView;
    }

    public void setPageSpacing(int spacing) {
        pageSpacing = spacing;
        requestLayout();
    }

    public boolean isRtlLayout() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    public boolean shouldDrawChild(View child) {
        return child.getVisibility() == VISIBLE && child.getAlpha() > 0;
    }

    /**
     * Fills range with the first and last page that the viewport shows at the current scroll
     * position, or -1 in both when there are no pages.
     */
    public void getVisiblePages(int[] range) {
        int count = getPageCount();
        int step = getViewportWidth() + pageSpacing;
        if (count == 0 || step <= 0) {
            range[0] = range[1] = -1;
            return;
        }
        int x = Math.max(0, getScrollX());
        int first = Math.min(count - 1, x / step);
        int last = first;
        if (last + 1 < count && getPageOffset(last + 1) < x + getViewportWidth()) {
            last++;
        }
        range[0] = first;
        range[1] = last;
    }

    /**
     * How far the page is from the viewport centre, in pages: 0 when centred, -1 / 1 one page
     * to the left / right of it, clamped to that range.
     */
    public float getScrollProgress(View page, int screenCenter, int index) {
        int halfWidth = getViewportWidth() / 2;
        int delta = screenCenter - (getPageOffset(index) + halfWidth);
        int total = page.getMeasuredWidth() + pageSpacing;
        if (total <= 0) {
            return 0f;
        }
        return Math.max(-1f, Math.min(1f, delta / (float) total));
    }

    /** Called when a child page is added; the subclasses call it from onChildViewAdded. */
    public void handleChildAdded(View child) {
        invalidate();
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        handleChildAdded(child);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }

    public int getPageCount() {
        return getChildCount();
    }

    public View getPageAt(int index) {
        return getChildAt(index);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getNextPage() {
        return nextPage != INVALID_PAGE ? nextPage : currentPage;
    }

    public int getViewportWidth() {
        return getMeasuredWidth();
    }

    public int getViewportOffsetX() {
        return 0;
    }

    public int getPageOffset(int index) {
        return index * (getViewportWidth() + pageSpacing);
    }

    /** The scroll x of the last page in LTR (page 0 in RTL); 0 with no pages. */
    public int computeMaxScrollX() {
        int count = getChildCount();
        return count > 0 ? getPageOffset(isRtlLayout() ? 0 : count - 1) : 0;
    }

    public void setCurrentPage(int page) {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        if (getPageCount() == 0) {
            return;
        }
        currentPage = Math.max(0, Math.min(page, getPageCount() - 1));
        nextPage = INVALID_PAGE;
        scrollTo(getPageOffset(currentPage), 0);
        onPageChanged();
        onPageChanged(currentPage);
        if (pageMoving) {
            onPageEndMoving();
        }
    }

    public void snapToPage(int page) {
        scrollToPage(page, animDuration, false);
    }

    public void scrollToPage(int page, int duration, boolean immediate) {
        page = Math.max(0, Math.min(page, getPageCount() - 1));
        if (immediate || duration <= 0) {
            snapToPage(page, 0, 0, true);
            return;
        }
        updateLoadPriorities(page, getPageOffset(page) - getScrollX(), duration);
    }

    /**
     * Snap hook: scrolls by delta toward the page over duration ms; subclasses override it to
     * reorder their pending page loads and then call snapToPage(page, delta, duration, false).
     */
    public void updateLoadPriorities(int page, int delta, int duration) {
        snapToPage(page, delta, duration, false);
    }

    public void snapToPage(int page, int delta, int duration, boolean immediate) {
        page = Math.max(0, Math.min(page, getPageCount() - 1));
        if (immediate) {
            setCurrentPage(page);
            return;
        }
        nextPage = page;
        beginPageMove();
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        scroller.startScroll(getScrollX(), 0, delta, 0, duration);
        invalidate();
    }

    /** Called when a new page has become the current one. */
    protected void onPageChanged() {
    }

    /** Called with the new current page; loads the items of the pages around it. */
    public void onPageChanged(int page) {
        updatePageState(page, false);
    }

    /** Called when a snap to a page has ended. */
    public void onPageEndMoving() {
        pageMoving = false;
        resetChildCaches();
        updateTabForCurrentPage();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (nextPage != INVALID_PAGE) {
            currentPage = nextPage;
            nextPage = INVALID_PAGE;
            onPageChanged();
            onPageChanged(currentPage);
            onPageSelected(currentPage);
            onPageEndMoving();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (needsLayout) {
            syncPageData();
        }
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int cw = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        int ch = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cw, ch);
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getPageAt(i);
            int left = getPageOffset(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
        }
        maxScrollX = computeMaxScrollX();
        if (scroller.isFinished() && !dragging && getPageCount() > 0) {
            scrollTo(getPageOffset(Math.min(currentPage, getPageCount() - 1)), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = lastTouchX = ev.getX();
                lastTouchY = ev.getY();
                activePointerId = ev.getPointerId(0);
                dragging = !scroller.isFinished();
                touchState = dragging ? TOUCH_STATE_SCROLLING : TOUCH_STATE_REST;
                longPressPending = !dragging;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchState == TOUCH_STATE_REST && ev.findPointerIndex(activePointerId) >= 0) {
                    handleMove(ev);
                }
                if (touchState == TOUCH_STATE_SCROLLING && !dragging && isSwipeEnabled()) {
                    dragging = true;
                    longPressPending = false;
                    lastX = ev.getX(ev.findPointerIndex(activePointerId));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                touchState = TOUCH_STATE_REST;
                activePointerId = INVALID_POINTER;
                break;
        }
        return dragging;
    }

    /**
     * Decides from a move whether the gesture scrolls the pages: a horizontal move past the touch
     * slop sets touchState to TOUCH_STATE_SCROLLING, a vertical one to TOUCH_STATE_SCROLLING_Y.
     */
    public void handleMove(MotionEvent ev) {
        int index = ev.findPointerIndex(activePointerId);
        float xDiff = Math.abs(ev.getX(index) - lastTouchX);
        float yDiff = Math.abs(ev.getY(index) - lastTouchY);
        if (xDiff > touchSlop && xDiff >= yDiff) {
            touchState = TOUCH_STATE_SCROLLING;
        } else if (yDiff > touchSlop) {
            touchState = TOUCH_STATE_SCROLLING_Y;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchState = scroller.isFinished() ? TOUCH_STATE_REST : TOUCH_STATE_SCROLLING;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = lastX = lastTouchX = ev.getX();
                lastTouchY = ev.getY();
                activePointerId = ev.getPointerId(0);
                dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchState == TOUCH_STATE_REST && ev.findPointerIndex(activePointerId) >= 0) {
                    handleMove(ev);
                }
                if (touchState == TOUCH_STATE_SCROLLING && isSwipeEnabled()) {
                    longPressPending = false;
                    beginPageMove();
                    scrollBy((int) (lastX - ev.getX()), 0);
                }
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float vx = velocityTracker.getXVelocity();
                int page = currentPage;
                float moved = downX - ev.getX();
                if (vx < -minFlingVelocity || moved > getViewportWidth() / 2f) {
                    page++;
                } else if (vx > minFlingVelocity || moved < -getViewportWidth() / 2f) {
                    page--;
                }
                dragging = false;
                touchState = TOUCH_STATE_REST;
                activePointerId = INVALID_POINTER;
                velocityTracker.recycle();
                velocityTracker = null;
                snapToPage(page);
                break;
        }
        return true;
    }

    // --- folder pages (FolderPagedView) ---
    /** Set by the pages of an open folder. */
    public boolean inFolder;
    /** Whether a drag past the first or last page overscrolls. */
    public boolean overscrollEnabled = true;

    public void setEnableOverscroll(boolean enable) {
        overscrollEnabled = enable;
    }

    /** Ends a page snap still under way at once, on the page it was heading for. */
    public void completePendingPageChanges() {
        if (nextPage != INVALID_PAGE) {
            setCurrentPage(nextPage);
        }
    }

    // ---- Drawer page transitions (ScrollEffect): members they call ----
    /** The screen density, which the 3D page effects scale their camera distance by. */
    public float getDensity() {
        return getResources().getDisplayMetrics().density;
    }

    /** Whether the pages scroll vertically (verticalMode). */
    public boolean getVertical() {
        return verticalMode;
    }

    // ---- hooks that FolderPagedView overrides ----

    /** Called once the pages have stopped moving. */
    public void onPagesSettled() {
    }

    /** The horizontal gap a page leaves around its content. */
    public int getChildGap() {
        return 0;
    }

    /** Called when a page transition has ended. */
    public void onPageEndTransition(int oldIndex, boolean isLeft) {
    }

    /** Called when a scroll between pages has finished. */
    public void onPageScrollFinished() {
    }

    // --- AnimatorDispatchListener kind 10 (runnable run once when the last of the pending animations ends) ---
    public int pendingAnimationCount;
    public Runnable animationEndRunnable;
}
