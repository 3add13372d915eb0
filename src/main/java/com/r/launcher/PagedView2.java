/*
 * Lays out child views as a horizontal row or vertical column of pages, lets the user drag and
 * fling between them, and animates the scroll until it settles on one page. Touch input goes first
 * through onInterceptTouchEvent and then onTouchEvent. Together they track one active pointer,
 * turn drags into scrollBy calls and, on release, pick a target page. snapToPage and flingToPage
 * turn that target into a Scroller animation, which computeScroll drives frame by frame until it
 * commits currentPage and culls distant pages. scrollOffsetX and scrollOffsetY hold the requested
 * scroll position, which can pass either end so the strip wraps from last page to first. Page
 * positions come from per-page caches that invalidateCaches resets whenever children, spacing,
 * scale or measurement change.
 */
package com.r.launcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.r.slidingmenu.BaseActivity;
import com.r.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;

import unnamed.SavedStateCreator;
import unnamed.LayoutMath;
import unnamed.PageSwitchListener;
import unnamed.PagedChildView;
import unnamed.ScrollInterpolator;

/**
 * A view group which supports browsing through a sequential list of "pages".
 */
public abstract class PagedView2 extends ViewGroup implements ViewGroup.OnHierarchyChangeListener {
    /**
     * INVALID_PAGE means nextPage has no pending target. INVALID_CHILD_OFFSET marks a cache slot
     * that has not been computed yet, so getChildOffset and getChildCenterOffset must compute and
     * store it.
     */
    private static final int INVALID_PAGE = -1;
    private static final int INVALID_POINTER = -1;
    private static final int INVALID_CHILD_OFFSET = -1;
    /**
     * Snap length in milliseconds. snapToPage uses it every time, so flingToPage also uses it
     * whenever the release velocity is below snapVelocityThreshold.
     */
    private static final int PAGE_SNAP_ANIMATION_DURATION = 550;

    /**
     * Values of touchState. Any state other than rest makes onInterceptTouchEvent take the gesture
     * from the children. PAGE_LEFT and PAGE_RIGHT record a touch that began in the margin beside
     * the current page; onTouchEvent treats the release as a tap that moves one page. SCROLLING_Y
     * is set by detectScrollIntentScaled for a drag that is mostly across the paging axis.
     */
    private static final int TOUCH_STATE_REST = 0;
    private static final int TOUCH_STATE_SCROLLING = 1;
    private static final int TOUCH_STATE_PAGE_LEFT = 2;
    private static final int TOUCH_STATE_PAGE_RIGHT = 3;
    private static final int TOUCH_STATE_SCROLLING_Y = 5;

    public final float density;

    /**
     * Target page of the running snap. computeScroll copies it, clamped, into currentPage once the
     * scroller finishes, then resets it to INVALID_PAGE. getNextPage and
     * onRequestFocusInDescendants read it so focus follows the page being scrolled to.
     */
    public int nextPage = INVALID_PAGE;
    public int currentPage;

    /**
     * Gap in pixels added after each page in every offset calculation. A value of -1 makes
     * onMeasure derive a spacing from page 0.
     */
    public int pageSpacing;
    public final boolean centerChildren;

    public int touchState = TOUCH_STATE_REST;
    public float lastMotionX;
    public float lastMotionY;
    public float touchDownX;
    private float touchDownY;
    /**
     * Fractional part of the last drag delta that was not applied. scrollBy moves in whole pixels,
     * so onTouchEvent adds this remainder into the next move event; otherwise slow drags would
     * lose sub-pixel motion.
     */
    public float remainderX, remainderY;
    /**
     * Sum of the absolute movement of every event since touch down. A release counts as a fling
     * only if this exceeds 16 pixels along the paging axis.
     */
    public float totalMotionX;
    public float totalMotionY;
    /**
     * Multiplier applied to page sizes in all offset math. At exactly 1, getChildOffset uses
     * pageOffsetCache; any other value uses scaledPageOffsetCache, so the two scales never share
     * cached values.
     */
    public float layoutScale = 1.0f;

    /**
     * Id of the pointer whose coordinates drive the drag. It is INVALID_POINTER between gestures,
     * and onSecondaryPointerUp hands it to another finger when this one lifts.
     */
    public int activePointerId = INVALID_POINTER;
    public final int touchSlop;
    public final int pagingTouchSlop;
    public final int maxFlingVelocity;
    public final int minFlingVelocity;
    /**
     * Velocity limits in pixels per second. The constructor scales each one by the screen density.
     */
    public final int snapVelocityThreshold;
    public final int maxSnapVelocity;
    public boolean childVisibilityCulling = true;
    public final boolean fadeInAdjacentScreens = true;
    /**
     * One Boolean per page index. computeScroll sets an entry true when it empties a page outside
     * the current page and its neighbours. When that page comes back into range, it calls
     * setPageChildVisible and clears the entry.
     */
    public final ArrayList pendingChildUpdates;
    public VelocityTracker velocityTracker;

    /**
     * Arrays sized to the child count by invalidateCaches, with -1 in each unfilled slot.
     * pageWidthCache stores the results of getChildCenterOffset.
     */
    public int[] pageOffsetCache = null;
    public int[] scaledPageOffsetCache = null;
    public int[] pageWidthCache = null;

    /**
     * lastScrollX and lastScrollY hold the last position actually passed to super.scrollTo.
     * scrollOffsetX and scrollOffsetY hold the last requested position, even when scrollTo pinned
     * the view at zero. scrollBy, snapToPage and flingToPage all start from the requested values.
     */
    public int lastScrollX = 0, lastScrollY = 0;
    public int scrollOffsetX = 0, scrollOffsetY = 0;

    /**
     * True from onPageBeginMoving until onPageEndMoving, so each hook fires once per settle even
     * if several snaps overlap.
     */
    public boolean pageSettling = false;

    /**
     * Set whenever a child is added or removed; dispatchDraw clears it.
     */
    public boolean childrenChanged = false;
    /**
     * While false, onMeasure defers to the superclass and onLayout positions nothing.
     */
    public boolean customLayoutEnabled = false;
    /**
     * onMeasure sets this to the measure-spec size, and onLayout then offsets it. Its width and
     * height set the wrap distance in snapToPageWithDuration and dispatchDraw.
     */
    public final Rect viewport = new Rect();
    public int lastDrawScroll = -1;

    /** Whether the overscroll effect is updated when scrolling past the edges */
    public final boolean updateScrollEffects = true;

    /**
     * First and last page index that overlap the screen, as computed by dispatchDraw, or -1 for
     * both when there are no pages.
     */
    public final int[] visiblePageRange = new int[2];

    /**
     * Cleared once a drag passes the slop, so that long presses scheduled by any descendant are
     * cancelled only once per gesture.
     */
    public boolean allowLongPress = true;

    /**
     * While true, the next custom layout jumps the scroll straight to the current page without
     * animation, then clears the flag.
     */
    public boolean needsRealign = true;

    /**
     * Set when a snap starts. computeScroll runs page culling once after committing the new page,
     * then clears it.
     */
    public boolean pageScrollPending = false;

    public int[] childOffsets;

    public int lastChildCount;

    /**
     * Lower bound on each page's measured width. getScaledWidth, getChildCenterOffset and onLayout
     * all apply it.
     */
    public int minWidthOverride;

    /**
     * Chooses the paging axis. Each method branches on it and uses x or y values to match.
     */
    public boolean vertical;

    public final Scroller scroller;
    /**
     * Scroll x of the last page, computed in onMeasure. scrollTo treats any x below 0 or above
     * this value as past the ends.
     */
    public int maxScrollX;

    /**
     * Carries currentPage after the superclass state. The Parcel constructor must read fields in
     * the same order that writeToParcel writes them.
     */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
        public int currentPage;

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
            parcel.writeInt(currentPage);
        }

        public SavedState(Parcel parcel) {
            super(parcel);
            currentPage = parcel.readInt();
        }
    }

    /**
     * Constructor providing both default and custom attributes.
     *
     * @param context the application's context.
     * @param attrs attributes to use when constructing the PagedView.
     * @param defStyle default style to apply.
     */
    public PagedView2(Context context, AttributeSet attrs, int defStyle) {
        // The styled attributes supply the page spacing, defaulting to 0. It goes through
        // setPageSpacing so the caches are reset, and the TypedArray is recycled straight after.
        super(context, attrs, defStyle);
        int pageSpacing;
        TypedArray a;
        a = context.obtainStyledAttributes(attrs, R.styleable.PagedView2, defStyle, 0);
        pageSpacing = a.getDimensionPixelSize(8, 0);
        setPageSpacing(pageSpacing);
        a.recycle();

        setHapticFeedbackEnabled(false);

        // Starts empty. computeScroll sets and reads an entry for each page index, so the list
        // must already hold an entry for every page before a snap culls pages.
        pendingChildUpdates = new ArrayList();
        pendingChildUpdates.ensureCapacity(32);
        scroller = new Scroller(getContext(), new ScrollInterpolator(6));
        currentPage = 0;
        centerChildren = true;
        vertical = false;

        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        pagingTouchSlop = configuration.getScaledPagingTouchSlop();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        density = getResources().getDisplayMetrics().density;

        // Scale the fling-to-snap velocity by the density
        minFlingVelocity = (int) (200 * density);
        // At density 2 these come to 400, 500 and 3000 px/s, and the snap animation uses the same
        // numbers.
        snapVelocityThreshold = (int) (250 * density);
        maxSnapVelocity = (int) (1500 * density);

        // The view listens to its own hierarchy, so adding or removing a page runs
        // onChildViewAdded or onChildViewRemoved, which reset the offset caches.
        setOnHierarchyChangeListener(this);
    }

    public PagedView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Checks for cross-axis scroll intent at the unscaled touch slop.
     */
    public void detectScrollIntent(MotionEvent event) {
        detectScrollIntentScaled(event, 1.0f);
    }

    @Override
    public final void addFocusables(ArrayList af,final int direction, final int focusableMode) {
        if (currentPage>=0 && currentPage<getPageCount()) {
            getChildAt(currentPage).addFocusables(af, direction, focusableMode);
        }
        if (direction == View.FOCUS_LEFT) {
        	if (currentPage > 0) {
        		getChildAt(currentPage - 1).addFocusables(af, direction, focusableMode);
        	}
        } else if (direction == View.FOCUS_RIGHT){
            if (currentPage < getPageCount() - 1) {
                getChildAt(currentPage + 1).addFocusables(af, direction, focusableMode);
            }
        }
    }

    /**
     * Switches to SCROLLING_Y when the pointer has moved more than the slop (scaled by scaleX)
     * along y but not along x. onInterceptTouchEvent calls this after startScrollIfNeeded, which
     * may already have moved lastMotionX to the current x. In that case the x difference here is
     * measured from that updated point.
     */
    public final void detectScrollIntentScaled(MotionEvent ev, float scaleX) {
        final int pointerIndex = ev.findPointerIndex(activePointerId);
        if (pointerIndex == -1) {
            return;
        }

        final float x = ev.getX(pointerIndex);
        final float y = ev.getY(pointerIndex);
        final int xDiff = (int) Math.abs(x - lastMotionX);
        final int yDiff = (int) Math.abs(y - lastMotionY);
        final int touchSlop = Math.round(scaleX * this.touchSlop);

        final boolean xPaged = xDiff > touchSlop;

        if (yDiff > touchSlop && !xPaged) {
            touchState = TOUCH_STATE_SCROLLING_Y;
        }
    }

    public final void startScrollIfNeeded(MotionEvent ev) {
        // Before the user can actually scroll,
        // they have to drag to one side or the other by a significant amount
        // (as well as by more than just the touchSlop)
        boolean xPaged, yPaged, xDynamic, yDynamic = false;

        final int pointerIndex = ev.findPointerIndex(activePointerId);
        if (pointerIndex == -1) {
            return;
        }

        final float x = ev.getX(pointerIndex);
        final float y = ev.getY(pointerIndex);
        final int xDiff = (int) Math.abs(x - lastMotionX);
        final int yDiff = (int) Math.abs(y - lastMotionY);
        // The dynamic slop is 40% of the system touch slop, rounded. For example, a touch slop of
        // 16 gives round(6.4) = 6 pixels, so a drag starts well before the paging slop is reached.
        final int touchSlop = Math.round(0.4f * this.touchSlop);
        xPaged = xDiff > pagingTouchSlop;
        yPaged = yDiff > pagingTouchSlop;
        xDynamic = xDiff > touchSlop;
        yDynamic = yDiff > touchSlop;

        // The block is entered when either the dynamic slop or the paging slop is passed. However,
        // scrolling only starts when the dynamic slop is passed on the paging axis, and from then
        // on the last motion point moves to the current one. Passing the paging slop on its own
        // still cancels long presses below.
        if (xDynamic || (!vertical ? xPaged : yPaged) || yDynamic) {
            if (!vertical) {
                if (xDynamic) {
                    touchState = TOUCH_STATE_SCROLLING;
                    totalMotionX += Math.abs(lastMotionX - x);
                    lastMotionX = x;
                    remainderX = 0;
                    getScrollX();
                }
            } else {
                if (yDynamic) {
                    touchState = TOUCH_STATE_SCROLLING;
                    totalMotionY += Math.abs(lastMotionY - y);
                    lastMotionY = y;
                    remainderY = 0;
                    getScrollY();
                }
            }

            // Disallow scrolling if the page count is 1
            if (getChildCount() < 2) {
                // This runs after the state was set above, so a single page can never enter the
                // scrolling state.
                touchState = TOUCH_STATE_REST;
            }

            if (allowLongPress) {
                allowLongPress = false;
                // Try canceling the long press. It could also have been
                // scheduled by a distant descendant, so use the
                // allowLongPress flag to block everything
                final View currentPage = getChildAt(this.currentPage);
                if (currentPage != null) {
                    currentPage.cancelLongPress();
                }
            }
        }
    }

    public boolean getFadeInAdjacentScreens() {
        return fadeInAdjacentScreens;
    }

    @Override
    public final void computeScroll() {
        if (scroller.computeScrollOffset()) {
            if (getScrollX() != scroller.getCurrX()
                    || getScrollY() != scroller.getCurrY()
                    || lastScrollX != scroller.getCurrX()) {
                scrollTo(scroller.getCurrX(), scroller.getCurrY());
            }
            invalidate();
        } else if (nextPage != INVALID_PAGE) {
            currentPage = Math.max(0, Math.min(nextPage, getPageCount() - 1));
            nextPage = INVALID_PAGE;
            if (pageScrollPending) {
                if (childVisibilityCulling) {
                    // Culling keeps child views only on the current page and its direct
                    // neighbours. For example, with 5 pages and currentPage 0, the range is 0..1,
                    // and pages 2 to 4 are emptied and marked pending.
                    final int childCount = getChildCount();
                    if (currentPage < childCount) {
                        final int leftScreen = Math.max(0, currentPage - 1);
                        final int rightScreen = Math.min(currentPage + 1,
                                getChildCount() - 1);
                        for (int i = 0; i < childCount; ++i) {
                            final PagedChildView page = (PagedChildView) getChildAt(i);
                            if (i < leftScreen || i > rightScreen) {
                                // Clear out pages that are off screen.
                                if (page.getPageChildCount() > 0) {
                                    page.removeAllViewsOnPage();
                                }
                                pendingChildUpdates.set(i, true);
                            }
                        }
                        // This second pass restores pages that are inside the range but were
                        // emptied by an earlier snap. It calls setPageChildVisible(i, false) and
                        // clears the mark.
                        for (int i = 0; i < childCount; ++i) {
                            // But we need to flush the needed changes for all
                            // pages within the range.
                            if (leftScreen <= i && i <= rightScreen
                                && (Boolean) pendingChildUpdates.get(i)) {
                                setPageChildVisible(i, false);
                                pendingChildUpdates.set(i, false);
                            }
                        }
                    }
                }
                pageScrollPending = false;
            }
            // onPageEndMoving is skipped while a finger is still down; onTouchEvent can then start
            // a new settle without a matching end.
            if (touchState == TOUCH_STATE_REST && pageSettling) {
                pageSettling = false;
                onPageEndMoving();
            }
        }
    }

    public void setPageSwitchListener(PageSwitchListener pageSwitchListener) {
    }

    /**
     * Returns the scroll-axis start of a page, summing scaled sizes plus spacing from the centred
     * first page. For example, with a centre offset of 40, pages 1000 wide and spacing 20, page 2
     * gets 40 + 2 × 1020 = 2080. Results are cached per scale. With no children it returns 0, and
     * the index must be below the cache length.
     */
    public final int getChildOffset(final int index) {
        final int[] cache = Float.compare(layoutScale, 1f) == 0 ? pageOffsetCache
                : scaledPageOffsetCache;
        if (cache != null && cache[index] != INVALID_CHILD_OFFSET) {
            return cache[index];
        }

        if (getChildCount() == 0) {
            return 0;
        }

        int offset = getChildCenterOffset(0);
        for (int i = 0; i < index; ++i) {
            final View child = getChildAt(i);
            offset += (vertical ? getScaledHeight(child) : getScaledWidth(child))
                    + pageSpacing;
        }
        if (cache != null) {
            cache[index] = offset;
        }
        return offset;
    }

    /**
     * Uses the larger of the measured width and minWidthOverride, scaled and rounded. For example,
     * 300 at scale 0.8 gives (int)(240 + 0.5) = 240.
     */
    public final int getScaledWidth(final View child) {
        final int measuredWidth = child.getMeasuredWidth();
        return (int) ((minWidthOverride > measuredWidth ? minWidthOverride
                : measuredWidth)
                * layoutScale + 0.5f);
    }

    /**
     * A negative measured height is treated as 0 before scaling and rounding.
     */
    public final int getScaledHeight(final View child) {
        final int measuredHeight = child.getMeasuredHeight();
        return (int) ((measuredHeight < 0 ? 0 : measuredHeight)
                * layoutScale + 0.5f);
    }

    @Override
    public final void focusableViewAvailable(View focused) {
        final View current = getChildAt(currentPage);
        View v = focused;
        while (v != current) {
            // Only accept focusables from the current page
            if (v == this || !(v.getParent() instanceof View)) {
                return;
            }
            v = (View) v.getParent();
        }
        super.focusableViewAvailable(focused);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public float getDensity() {
        return density;
    }

    public int getNextPage() {
        // Returns the page a running snap is heading to, or the current page when no snap is
        // pending.
        return nextPage != INVALID_PAGE ? nextPage : currentPage;
    }

    public int getPageCount() {
        return getChildCount();
    }

    /**
     * Scans every page and picks the one whose centre is closest to the screen centre; the first
     * page wins a tie. For example, with scrollX 1500 and width 1080 the screen centre is 2040.
     * Pages at 40, 1060 and 2080 that are 1000 wide have centres 540, 1560 and 2580, so page 1
     * wins. With no pages it returns -1, which snapToPage clamps to 0.
     */
    public int getPageNearestToCenterOfScreen() {
        int minDistanceFromScreenCenter = Integer.MAX_VALUE;
        int minDistanceFromScreenCenterIndex = -1;
        int screenCenter = 0;
        if (!vertical) {
            // Only one of childWidth or childHeight is non-zero, so adding both halves gives the
            // centre along the active axis.
            screenCenter = getScrollX() + (getMeasuredWidth() / 2);
        } else {
            screenCenter = getScrollY() + (getMeasuredHeight() / 2);
        }
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View layout = (View) getChildAt(i);
            int childWidth = 0, childHeight = 0;
            if (!vertical) {
                childWidth = getScaledWidth(layout);
            } else {
                childHeight = getScaledHeight(layout);
            }
            int halfChildWidth = (childWidth / 2);
            int halfChildHeight = (childHeight / 2);
            int childCenter = getChildOffset(i) + halfChildWidth
                    + halfChildHeight;
            int distanceFromScreenCenter = Math.abs(childCenter - screenCenter);
            if (distanceFromScreenCenter < minDistanceFromScreenCenter) {
                minDistanceFromScreenCenter = distanceFromScreenCenter;
                minDistanceFromScreenCenterIndex = i;
            }
        }
        return minDistanceFromScreenCenterIndex;
    }

    public boolean getVertical() {
        return vertical;
    }

    public int getViewportHeight() {
        return viewport.height();
    }

    /**
     * Centres the viewport inside the measured size; the offset is 0 when the viewport fills the
     * view.
     */
    public int getViewportOffsetX() {
    	return (getMeasuredWidth() - getViewportWidth()) / 2;
    }
    
    public int getViewportOffsetY() {
        return (getMeasuredHeight() - getViewportHeight()) / 2;
    }
    
    public int getViewportWidth() {
        return viewport.width();
    }

    /**
     * Centres page 0 inside the padded size and adds the leading padding back. For example, a
     * width of 1080 with no padding and a page 1000 wide gives (1080 − 1000) / 2 = 40. It requires
     * at least one child.
     */
    public final int getFirstPageOffset() {
        if (!vertical) {
            final int offset = (getMeasuredWidth() - getPaddingLeft()
                    - getPaddingRight() - getScaledWidth(getChildAt(0))) / 2;
            return offset + getPaddingLeft();
        } else {
            final int offset = (getMeasuredHeight() - getPaddingTop()
                    - getPaddingBottom() - getScaledHeight(getChildAt(0))) / 2;
            return offset + getPaddingTop();
        }
    }

    /**
     * Replaces every cache with fresh arrays sized to the current child count and marks each slot
     * -1. With no children the caches become null, and the offset methods then return 0 without
     * caching.
     */
    public final void invalidateCaches() {
        if (getChildCount() == 0) {
            pageOffsetCache = null;
            pageWidthCache = null;
            scaledPageOffsetCache = null;
        } else {
            pageOffsetCache = new int[getChildCount()];
            pageWidthCache = new int[getChildCount()];
            scaledPageOffsetCache = new int[getChildCount()];
            int count = getChildCount();
            for (int i = 0; i < count; ++i) {
                pageOffsetCache[i] = INVALID_CHILD_OFFSET;
                pageWidthCache[i] = INVALID_CHILD_OFFSET;
                scaledPageOffsetCache[i] = INVALID_CHILD_OFFSET;
            }
        }
    }

    /**
     * Hook called once when a snap or a drag starts settling. The default does nothing.
     */
    public void onPageBeginMoving() {

    }

    /**
     * Hook called from computeScroll once the settle finishes and no finger is down. The default
     * does nothing.
     */
    public void onPageEndMoving() {

    }

    /**
     * Reads the index of the lifted pointer from the packed action bits.
     */
    public final void onSecondaryPointerUp(final MotionEvent ev) {
        final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            touchDownX = lastMotionX = ev.getX(newPointerIndex);
            touchDownY = lastMotionY = ev.getY(newPointerIndex);
            remainderX = 0;
            activePointerId = ev.getPointerId(newPointerIndex);
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }
    }

    /**
     * Computes the overscroll amount for the current scroll; the result is not used.
     */
    public final void updateScrollProgress() {
        final int screenSize;
        if (!vertical) {
            screenSize = getMeasuredWidth();
        } else {
            screenSize = getMeasuredHeight();
        }
        if (screenSize != 0) {
            float size = screenSize;
            float progress = 0.0f / size;
            if (progress != 0.0f) {
                float sign = progress / Math.abs(progress);
                float t = Math.abs(progress) - 1.0f;
                float eased = (t * t * t + 1.0f) * sign;
                Math.round((Math.abs(eased) >= 1.0f ? eased / Math.abs(eased) : eased) * 0.14f * size);
            }
        }
    }

    /**
     * Starts the scroller moving by delta from the requested scroll position, and records
     * whichPage as the target for computeScroll to commit. Focus is cleared from the current page
     * when moving away from it, so it does not stay on a page that scrolls off. onPageBeginMoving
     * fires only if no settle is already under way.
     */
    public final void snapToPageWithDuration(int whichPage, int delta, int duration) {
        nextPage = whichPage;

        View focusedChild = getFocusedChild();
        if (focusedChild != null && whichPage != currentPage
                && focusedChild == getChildAt(currentPage)) {
            focusedChild.clearFocus();
        }
        if (!pageSettling) {
            pageSettling = true;
            onPageBeginMoving();
        }
        awakenScrollBars(duration);
        // A duration of 0 means one millisecond per pixel; for example, a delta of 300 animates
        // for 300 ms.
        if (duration == 0) {
            duration = Math.abs(delta);
        }
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        // The strip is treated as repeating every viewport width × page count. A delta of at least
        // (count − 1) widths is shortened by one full cycle, and the start is shifted by the same
        // amount, so the end point does not change. For example, with 4 pages 1000 wide,
        // scrollOffsetX −200 and delta 3200, the animation becomes 3800 → 3000.
        if (!vertical) {
            if (getChildCount() >= 2) {
                // Wrap around when moving further than the last page
                final int width = getViewportWidth() * getChildCount();
                if (delta >= getViewportWidth() * (getChildCount() - 1)) {
                    delta -= width;
                    scrollOffsetX += width;
                }
                if (delta <= -getViewportWidth() * (getChildCount() - 1)) {
                    delta += width;
                    scrollOffsetX -= width;
                }
            }
            scroller.startScroll(scrollOffsetX, 0, delta, 0, duration);
        } else {
            if (getChildCount() >= 2) {
                final int height = getViewportHeight() * getChildCount();
                if (delta >= getViewportHeight() * (getChildCount() - 1)) {
                    delta -= height;
                    scrollOffsetY += height;
                }
                if (delta <= -getViewportHeight() * (getChildCount() - 1)) {
                    delta += height;
                    scrollOffsetY -= height;
                }
            }
            scroller.startScroll(0, scrollOffsetY, 0, delta, duration);
        }

        // This makes computeScroll cull pages once the target page is committed.
        pageScrollPending = true;
        invalidate();
    }

    /**
     * Clamps the page, then moves from the requested scroll position to where the page is centred.
     * With equal page widths this target is index × (width + spacing); for example, page 2 at
     * width 1000 and spacing 20 sits at 2040.
     */
    public final void snapToPage(int whichPage) {
        whichPage = Math.max(0, Math.min(whichPage, getPageCount() - 1));
        final int delta = getChildOffset(whichPage) - getChildCenterOffset(whichPage)
                - (!vertical ? scrollOffsetX : scrollOffsetY);
        snapToPageWithDuration(whichPage, delta, PAGE_SNAP_ANIMATION_DURATION);
    }

    /**
     * Returns the leading offset that centres a page inside the padded size; the width used is at
     * least minWidthOverride. The value is cached in pageWidthCache. It returns 0 when there are
     * no children.
     */
    public final int getChildCenterOffset(final int index) {
        if (pageWidthCache != null
            && pageWidthCache[index] != INVALID_CHILD_OFFSET) {
            return pageWidthCache[index];
        }

        if (getChildCount() == 0) {
            return 0;
        }
        int offset;
        if (!vertical) {
            offset = LayoutMath.centerOffset(
                getMeasuredWidth() - getPaddingLeft() - getPaddingRight(),

                        (getChildAt(index) == null) ? 0 : (
                        		(getChildAt(index).getMeasuredWidth()) < (minWidthOverride) ?
                                        minWidthOverride : (getChildAt(index).getMeasuredWidth())),
                    2,getPaddingLeft());
        } else {
            final int measuredHeight = getChildAt(index).getMeasuredHeight();
            offset = LayoutMath.centerOffset(
                getMeasuredHeight() - getPaddingTop() - getPaddingBottom(),
                measuredHeight >= 0 ? measuredHeight : 0, 2, getPaddingTop());
        }
        if (pageWidthCache != null) {
            pageWidthCache[index] = offset;
        }
        return offset;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        if (!vertical) {
            if (lastScrollX != lastDrawScroll || childrenChanged) {
                lastDrawScroll = lastScrollX;
                childrenChanged = false;
            }
        } else {
            if (lastScrollY != lastDrawScroll || childrenChanged) {
                lastDrawScroll = lastScrollY;
                childrenChanged = false;
            }
        }

        int pageCount = getChildCount();

        if (pageCount > 0) {
            int pageCount1 = getChildCount();
            if (!vertical) {
                if (pageCount1 > 0) {
                    int leftScreen = 0;
                    // Walks page edges until one passes scrollX, then extends the range until the
                    // window's far edge. For example, with a first offset of 40, pages 1000 wide,
                    // spacing 20, scrollX 1500 and width 1080: the first edge at 1040 is passed,
                    // giving page 1, and the next edge at 2060 is below 2580, so the range is
                    // 1..2.
                    int offsetX = getFirstPageOffset()
                            + getScaledWidth(getChildAt(0));
                    int viewportWidth = getMeasuredWidth();
                    int scrollX = getScrollX();
                    while (leftScreen < pageCount1 - 1
                            && offsetX <= scrollX) {
                        leftScreen++;
                        offsetX += getScaledWidth(getChildAt(leftScreen))
                                + pageSpacing;
                    }
                    int rightScreen = leftScreen;
                    while (rightScreen < pageCount1 - 1
                            && offsetX < scrollX + viewportWidth) {
                        rightScreen++;
                        offsetX += getScaledWidth(getChildAt(rightScreen))
                                + pageSpacing;
                    }
                    visiblePageRange[0] = leftScreen;
                    visiblePageRange[1] = rightScreen;
                } else {
                    visiblePageRange[0] = -1;
                    visiblePageRange[1] = -1;
                }
            } else {
                if (pageCount1 > 0) {
                    int topScreen = 0;
                    int offsetY = getFirstPageOffset()
                            + getScaledHeight(getChildAt(0));
                    int viewportHeight = getMeasuredHeight();
                    int scrollY = getScrollY();
                    while (offsetY <= scrollY
                            && topScreen < pageCount1 - 1) {
                        topScreen++;
                        offsetY += getScaledHeight(getChildAt(topScreen))
                                + pageSpacing;
                    }
                    int bottomScreen = topScreen;
                    while (offsetY < scrollY + viewportHeight
                            && bottomScreen < pageCount1 - 1) {
                        bottomScreen++;
                        offsetY += getScaledHeight(getChildAt(bottomScreen))
                                + pageSpacing;
                    }
                    visiblePageRange[0] = topScreen;
                    visiblePageRange[1] = bottomScreen;
                } else {
                    visiblePageRange[0] = -1;
                    visiblePageRange[1] = -1;
                }
            }
            if (visiblePageRange[0] != -1 && visiblePageRange[1] != -1) {
                final long drawingTime = getDrawingTime();
                canvas.save();
                canvas.clipRect(getScrollX(), getScrollY(),
                    getScrollX() + getRight() - getLeft(),
                    getScrollY() + getBottom() - getTop());
                // Children are drawn from the last index down to 0, so a lower-index page draws
                // over a higher one where they overlap.
                int lastIndex = pageCount - 1;
                for (int i = lastIndex; i >= 0; i--) {
                    View v = getChildAt(i);
                    // One full cycle of the wrapped strip, matching the distance that
                    // snapToPageWithDuration shifts the scroll by.
                    int wrapWidth = pageCount*getViewportWidth();
                    if (v.getAlpha() > 0 && v.getVisibility() == VISIBLE) {
                        if (v.getAlpha() > 0 && v.getVisibility() == VISIBLE
                            && getScrollX() < maxScrollX
                            && getScrollX() < 0) {
                            if (i == lastIndex) {
                                // Draw the last page before the first one while overscrolled to the left
                                canvas.translate(-wrapWidth, 0);
                                drawChild(canvas, v, drawingTime);
                                canvas.translate(wrapWidth, 0);
                            } else {
                                drawChild(canvas, v, drawingTime);
                            }
                        } else {
                            drawChild(canvas, v, drawingTime);
                        }
                    }
                }
                canvas.restore();
            }
        }
    }

    @Override
    public final boolean dispatchUnhandledMove(View focused, int direction) {
        if (direction == View.FOCUS_LEFT) {
            if (getCurrentPage() > 0) {
                snapToPage(getCurrentPage() - 1);
                return true;
            }
        } else if (direction == View.FOCUS_RIGHT) {
            if (getCurrentPage() < getPageCount() - 1) {
                snapToPage(getCurrentPage() + 1);
                return true;
            }
        }
        return super.dispatchUnhandledMove(focused, direction);
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        childrenChanged = true;
        invalidate();
        invalidateCaches();
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        childrenChanged = true;
        invalidate();
        invalidateCaches();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!(getChildCount() > 0)) {
            return super.onInterceptTouchEvent(ev);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);

        final int action = ev.getAction();

        // Keep intercepting while a scroll is in progress
        if (action == MotionEvent.ACTION_MOVE && touchState == TOUCH_STATE_SCROLLING) {
            return true;
        }

        switch (action & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_POINTER_UP:
        	// When the sidebar feature is on, the launcher's sliding menu is switched off while a
        	// finger moves or goes down here, and back on when a pointer lifts. This stops the
        	// menu and the pages from both reacting to the same drag. The code treats this view as
        	// a Hotseat to reach the launcher container.
        	if (BaseActivity.sideBarEnabled) {
        		if (((Hotseat)this).launcherContainer instanceof Launcher) ((SlidingMenu) ((Launcher) ((Hotseat) this).launcherContainer).slidingHelper.slidingMenu).setSlidingEnabled(true);
        	}
            onSecondaryPointerUp(ev);
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
            break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
        	if (BaseActivity.sideBarEnabled) {
        		if (((Hotseat)this).launcherContainer instanceof Launcher) ((SlidingMenu) ((Launcher) ((Hotseat) this).launcherContainer).slidingHelper.slidingMenu).setSlidingEnabled(true);
        	}
            touchState = TOUCH_STATE_REST;
            allowLongPress = false;
            activePointerId = INVALID_POINTER;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
            break;
        case MotionEvent.ACTION_MOVE: {
        	if (BaseActivity.sideBarEnabled) {
        		if (((Hotseat)this).launcherContainer instanceof Launcher) ((SlidingMenu) ((Launcher) ((Hotseat) this).launcherContainer).slidingHelper.slidingMenu).setSlidingEnabled(false);
        	}
        	if (activePointerId != INVALID_POINTER) {
                startScrollIfNeeded(ev);
                final BitmapDrawable icon = Launcher.sDefaultIcon;
                detectScrollIntent(ev);
                break;
            }
            // Without an active pointer the move starts a new gesture like a down event
        }
        case MotionEvent.ACTION_DOWN: {
        	if (BaseActivity.sideBarEnabled) {
				if (((Hotseat)this).launcherContainer instanceof Launcher) ((SlidingMenu) ((Launcher) ((Hotseat) this).launcherContainer).slidingHelper.slidingMenu).setSlidingEnabled(false);
    		}
            final float x = ev.getX();
            final float y = ev.getY();
            touchDownX = lastMotionX = x;
            touchDownY = lastMotionY = y;
            remainderX = totalMotionX = 0;
            activePointerId = ev.getPointerId(0);
            allowLongPress = true;

            int xDist;
            // Remaining scroller distance along the paging axis. If the animation has finished or
            // has less than touchSlop to go, it is stopped and the touch starts fresh. Otherwise
            // the touch grabs the moving page mid-animation in the scrolling state.
            xDist = !vertical ? Math.abs(scroller.getFinalX()
                    - scroller.getCurrX())
                    : Math.abs(scroller.getFinalY() - scroller.getCurrY());
            final boolean finishedScrolling =
                    scroller.isFinished() || xDist < touchSlop;
            if (finishedScrolling) {
                touchState = TOUCH_STATE_REST;
                scroller.abortAnimation();
            } else {
                touchState = TOUCH_STATE_SCROLLING;
            }

            // check if this can be the beginning of a tap on the side of the
            // pages to scroll the current page

            if (touchState != TOUCH_STATE_PAGE_LEFT
                && touchState != TOUCH_STATE_PAGE_RIGHT && getChildCount() > 0) {
                // A touch in the margin before the current page, or in the matching margin after
                // it, becomes a side tap. For example, with a centre offset of 40 and spacing 20,
                // x below 20 is a left tap, and x above width − 20 is a right tap.
                float k = vertical ? y :x;
                float t = vertical ? getMeasuredHeight() :  getMeasuredWidth();
                if (k < getChildCenterOffset(currentPage) - pageSpacing) {
                    touchState = TOUCH_STATE_PAGE_LEFT;
                    break;
                }
                if (k > t - getChildCenterOffset(currentPage)
                    + pageSpacing) {
                    touchState = TOUCH_STATE_PAGE_RIGHT;
                    break;
                }
            }
            break;
        }
        default:
        	if (BaseActivity.sideBarEnabled) {
        		if (((Hotseat)this).launcherContainer instanceof Launcher) ((SlidingMenu) ((Launcher) ((Hotseat) this).launcherContainer).slidingHelper.slidingMenu).setSlidingEnabled(true);
        	}
            break;
        }

        /*
         * Motion events are only intercepted while a touch state other than
         * rest is active.
         */
        if (touchState != TOUCH_STATE_REST) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (customLayoutEnabled){
            int childCount = getChildCount();
            if (childCount == 0) {
                return;
            }
            int offsetX = getViewportOffsetX();
            int offsetY = getViewportOffsetY();

            // Update the viewport offsets
            viewport.offset(offsetX, offsetY);

            int paddingTop = getPaddingTop();
            int paddingBottom = getPaddingBottom();
            int verticalPadding = paddingTop + paddingBottom;

            int pageWidth = getViewportWidth();
            int maxChildWidth = 0;
            // In right-to-left layout the last child sizes this initial left edge; for a
            // horizontal strip it is then replaced by the centre offset of page 0.
            final int scrollDir = getLayoutDirection();
            final int indexToMeasure =
                    scrollDir == LAYOUT_DIRECTION_RTL ? childCount - 1 : 0;
            View lowerIndexView1 = getChildAt(indexToMeasure);
            if (lowerIndexView1 == null) {
                maxChildWidth = 0;
            } else {
                int measuredWidth = lowerIndexView1.getMeasuredWidth();
                maxChildWidth = minWidthOverride > measuredWidth ? minWidthOverride
                        : measuredWidth;
            }
            int childLeft = LayoutMath.centerOffset(pageWidth, maxChildWidth, 2,offsetX);

            if (childOffsets == null || getChildCount() != lastChildCount) {
                childOffsets = new int[getChildCount()];
            }

            final int paddedLeft = getPaddingLeft();
            final int paddedRight = getPaddingRight();

            final int horizontalPadding = paddedLeft + paddedRight;

            int childTop;
            if (!vertical) {
                childLeft = getChildCenterOffset(0);
                childTop = 0;
            } else {
                childTop = getChildCenterOffset(0);
            }

            for (int i = 0; i < childCount; ++i) {
                final int childWidth;
                final int childHeight;
                View child = getChildAt(i);
                if (child.getVisibility() != View.GONE) {
                    if (!vertical) {
                        childWidth = getScaledWidth(child);
                    } else {
                        childWidth = child.getMeasuredWidth();
                    }

                    if (vertical) {
                        childHeight = getScaledHeight(child);
                    } else {
                        childHeight = child.getMeasuredHeight();
                    }

                    if (!vertical) {
                        childTop = getPaddingTop();
                    } else {
                        childLeft = getPaddingLeft();
                    }

                    if (centerChildren) {
                        if (!vertical) {
                            childTop += (getMeasuredHeight()
                                    - verticalPadding - childHeight) / 2;
                        } else {
                            childLeft += (getMeasuredWidth() - horizontalPadding - childWidth)
                                    / 2;
                        }
                    }
                    // The laid-out size along the paging axis is the unscaled measured size, while
                    // the step to the next page uses the scaled size. At a layout scale below 1,
                    // pages are therefore placed closer together than their own width.
                    child.layout(childLeft, childTop, childLeft + (!vertical ? child.getMeasuredWidth() : childWidth), childTop + (vertical ? child.getMeasuredHeight() : childHeight));
                    if (!vertical) {
                        childLeft += childWidth + pageSpacing;
                    } else {
                        childTop += childHeight + pageSpacing;
                    }
                }
            }

            // Runs on the first custom layout and whenever needsRealign is set again. It jumps to
            // the current page without animation and with scroll bars held off, so the page shows
            // in place instead of at scroll 0.
            if (needsRealign && currentPage >= 0
                && currentPage < getChildCount()) {
                int newX = getChildOffset(currentPage) - getChildCenterOffset(currentPage);
                if (!vertical) {
                    setHorizontalScrollBarEnabled(false);
                    scrollTo(newX, 0);
                    scroller.setFinalX(newX);
                    scroller.abortAnimation();
                    setHorizontalScrollBarEnabled(true);
                } else {
                    setVerticalScrollBarEnabled(false);
                    scrollTo(0, newX);
                    scroller.setFinalY(newX);
                    setVerticalScrollBarEnabled(true);
                }
                needsRealign = false;
            }

            lastChildCount = getChildCount();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (customLayoutEnabled){
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            viewport.set(0, 0, widthSize, heightSize);
            
            // Return early if we aren't given a proper dimension
            if (widthSize <= 0 || heightSize <= 0) {
                // A zero or negative size leaves measurement to the superclass, and maxScrollX and
                // the caches keep their old values.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }

            int verticalPadding = getPaddingTop() + getPaddingBottom();
            int horizontalPadding = getPaddingLeft() + getPaddingRight();

            int maxChildWidth = 0;
            int maxChildHeight = 0;

            final int childCount = getChildCount();
            for (int j = 0; j < childCount; ++j) {
                final View child = getChildAt(j);
                final LayoutParams lp = child.getLayoutParams();

                final int childWidthMode = lp.width == LayoutParams.WRAP_CONTENT
                        ? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY;
                final int childHeightMode = lp.height == LayoutParams.WRAP_CONTENT
                        ? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY;

                // The children are given the size of the view minus its padding
                child.measure(
                        MeasureSpec.makeMeasureSpec(widthSize - horizontalPadding, childWidthMode),
                        MeasureSpec.makeMeasureSpec(heightSize - verticalPadding, childHeightMode));
                final int childMeasuredWidth = child.getMeasuredWidth();
                final int childMeasuredHeight = child.getMeasuredHeight();

                maxChildWidth = Math.max(maxChildWidth, childMeasuredWidth);
                maxChildHeight = Math.max(maxChildHeight, childMeasuredHeight);
            }
            // Finalize width and height based on the children
            if (widthMode == MeasureSpec.AT_MOST) {

                widthSize = maxChildWidth + horizontalPadding;
            }

            if (heightMode == MeasureSpec.AT_MOST) {
                heightSize = maxChildHeight + verticalPadding;
            }
            setMeasuredDimension(widthSize, heightSize);
            // Measured sizes may have changed, so every cached offset is dropped before maxScrollX
            // is computed.
            invalidateCaches();
            if (childCount > 0) {
                final int index = childCount - 1;
                final int lastChildOffset = getChildOffset(index);
                final int lastChildCenterOffset = getChildCenterOffset(index);
                maxScrollX = lastChildOffset - lastChildCenterOffset;
                // Automatic spacing takes the larger of the margin before page 0 and the margin
                // after it. For example, a width of 1080 with page 0 1000 wide and a centre offset
                // of 40 gives max(40, 1080 − 40 − 1000) = 40.
                if (pageSpacing == -1) {
                    int widthOffset = getChildCenterOffset(0);
                    setPageSpacing(Math.max(widthOffset, widthSize - widthOffset
                            - getChildAt(0).getMeasuredWidth()));
                }
            } else {
                maxScrollX = 0;
            }
        }
        else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public final boolean onRequestFocusInDescendants(int direction,
            Rect previouslyFocusedRect) {
        int focusablePage;
        if (nextPage != INVALID_PAGE) {
            focusablePage = nextPage;
        } else {
            focusablePage = currentPage;
        }
        View v = getChildAt(focusablePage);
        if (v != null) {
            return v.requestFocus(direction, previouslyFocusedRect);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!(getChildCount() > 0)) {
            return super.onTouchEvent(ev);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN: {
        	if (BaseActivity.sideBarEnabled) {
        		if (((Hotseat)this).launcherContainer instanceof Launcher) ((SlidingMenu) ((Launcher) ((Hotseat) this).launcherContainer).slidingHelper.slidingMenu).setSlidingEnabled(false);
        	}
        	if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            // Remember where the motion event started
            touchDownX = lastMotionX = ev.getX();
            touchDownY = ev.getY();
            remainderX = 0;
            totalMotionX = 0;
            activePointerId = ev.getPointerId(0);
            // A down that arrives while the intercept left the state as scrolling means a page was
            // grabbed mid-animation, so the settle restarts here.
            if (touchState == TOUCH_STATE_SCROLLING && !pageSettling) {
                pageSettling = true;
                onPageBeginMoving();
            }
            break;
        }
        case MotionEvent.ACTION_MOVE: {
        	if (BaseActivity.sideBarEnabled) {
        		if (((Hotseat)this).launcherContainer instanceof Launcher) ((SlidingMenu) ((Launcher) ((Hotseat) this).launcherContainer).slidingHelper.slidingMenu).setSlidingEnabled(false);
        	}
        	if (touchState == TOUCH_STATE_SCROLLING) {
                // Scroll to follow the motion event
                final int pointerIndex = ev.findPointerIndex(activePointerId);
                final float x = ev.getX(pointerIndex);
            	// The carried remainder joins this delta, and only the whole-pixel part scrolls.
            	// For example, with lastMotionX 100, remainder 0.4 and x 97.1, the delta is 3.3:
            	// the view scrolls 3 pixels and keeps 0.3.
            	final float deltaX = lastMotionX + remainderX - x;
                final float y = ev.getY(pointerIndex);
                final float deltaY = lastMotionY + remainderY - y;
                totalMotionX += Math.abs(deltaX);
                totalMotionY += Math.abs(deltaY);

                if (Math.abs(!vertical ? deltaX : deltaY) >= 1.0f) {
                    int consumed;
                    if (!vertical) {
                        consumed = (int) deltaX;
                        scrollBy(consumed, 0);
                        lastMotionX = x;
                        remainderX = deltaX - consumed;
                    } else {
                        consumed = (int) deltaY;
                        scrollBy(0, consumed);
                        lastMotionY = y;
                        remainderY = deltaY - consumed;
                    }
                } else {
                    awakenScrollBars();
                }
            } else {
                // Determine if the pages user is trying to scroll
                startScrollIfNeeded(ev);
            }
            break;
        }
        case MotionEvent.ACTION_UP:
        	if (BaseActivity.sideBarEnabled) {
        		if (((Hotseat)this).launcherContainer instanceof Launcher) ((SlidingMenu) ((Launcher) ((Hotseat) this).launcherContainer).slidingHelper.slidingMenu).setSlidingEnabled(true);
        	}
            if (touchState == TOUCH_STATE_SCROLLING) {
                final int pointerId = activePointerId;
            	final int pointerIndex = ev.findPointerIndex(pointerId);
                final float x = ev.getX(pointerIndex);
                final float y = ev.getY(pointerIndex);
                final VelocityTracker velocityTracker = this.velocityTracker;
                // The velocity is measured in pixels per second and capped at the system maximum
                // fling velocity.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                final int velocityX = (int) velocityTracker.getXVelocity(pointerId);
                final int velocityY = (int) velocityTracker.getYVelocity(pointerId);
                final int deltaX = (int) (x - touchDownX);
                final int deltaY = (int) (y - touchDownY);

                int child = !vertical ? getScaledWidth(getChildAt(currentPage)) : getScaledHeight(getChildAt(currentPage));

                // A drag counts as significant past 20% of the current page's scaled size; for
                // example, past 200 pixels on a page 1000 wide.
                final boolean isSignificantMove = Math.abs(!vertical ? deltaX : deltaY) > child * 0.2f;

                totalMotionX += Math.abs(lastMotionX + remainderX - x);
                totalMotionY += Math.abs(lastMotionY + remainderY - y);

                // A fling needs more than 16 pixels of accumulated motion and a speed above
                // minFlingVelocity along the paging axis.
                boolean isFling = (!vertical ? totalMotionX > 16 : totalMotionY > 16)
                        && Math.abs(!vertical ? velocityX : velocityY) > minFlingVelocity;

                // True when the finger moved more than a third of a page but was flung back
                // against its own displacement. The target then stays on the current page. For
                // example, a drag of −400 on a 1000-wide page followed by a flick at +800 px/s at
                // density 2 keeps the page.
                final boolean isFling2 = Math.abs(!vertical ? deltaX : deltaY) > child * 0.33f
                        && Math.signum(!vertical ? velocityX : velocityY) != Math.signum(!vertical ? deltaX : deltaY)
                        && isFling;
                if (!vertical) {
                    final boolean isRtl = (getLayoutDirection() ==
                            LAYOUT_DIRECTION_RTL);
                    final boolean isDeltaXLeft =
                            isRtl ? deltaX > 0 : deltaX < 0;
                    final boolean isVelocityXLeft =
                            isRtl ? velocityX > 0 : velocityX < 0;

                    // isXBeforeFirstPage is true for a gesture toward the previous page: a
                    // significant non-fling drag in the reading-backward direction, or a fling
                    // with backward velocity. isXAfterLastPage is the mirror case, and
                    // right-to-left layout swaps the signs.
                    final boolean isXBeforeFirstPage =
                            isSignificantMove && !isDeltaXLeft && !isFling
                            || isFling && !isVelocityXLeft;
                    final boolean isXAfterLastPage =
                            isSignificantMove && isDeltaXLeft && !isFling
                            || isFling && isVelocityXLeft;

                    if (isXBeforeFirstPage && currentPage > 0) {
                        flingToPage(
                                Math.max(0, isFling2 ? currentPage : currentPage - 1), velocityX);
                    } else if (isXAfterLastPage
                            && currentPage < getChildCount() - 1) {
                        flingToPage(
                                Math.min(getChildCount() - 1, isFling2 ? currentPage : currentPage + 1), velocityX);
                    } else if (isXBeforeFirstPage && currentPage == 0) {
                        flingToPage(isFling2 ? currentPage : getChildCount() - 1, velocityX);
                    } else if (isXAfterLastPage && currentPage == getChildCount() - 1) {
                        flingToPage(isFling2 ? currentPage : 0, velocityX);
                    } else {
                        snapToPage(getPageNearestToCenterOfScreen());
                    }

                } else {
                    final boolean isYBeforeFirstPage = isSignificantMove && deltaY > 0 && !isFling
                            || isFling && velocityY > 0;

                    final boolean isYAfterLastPage = isSignificantMove && deltaY < 0 && !isFling
                            || isFling && velocityY < 0;
                    if (isYBeforeFirstPage && currentPage > 0) {
                        flingToPage(
                                Math.max(0, isFling2 ? currentPage : currentPage - 1), velocityY);
                    } else if (isYAfterLastPage
                            && currentPage < getChildCount() - 1) {
                        flingToPage(
                                Math.min(getChildCount() - 1, isFling2 ? currentPage : currentPage + 1), velocityY);
                    } else if (isYBeforeFirstPage && currentPage == 0) {
                        // Here the vertical targets are −1 and count, which flingToPage clamps, so
                        // a vertical strip settles back on page 0 or the last page instead of
                        // wrapping.
                        flingToPage(isFling2 ? currentPage : currentPage - 1, velocityY);
                    } else if (isYAfterLastPage && currentPage == getChildCount() - 1) {
                        flingToPage(isFling2 ? currentPage : currentPage + 1, velocityY);
                    } else {
                        snapToPage(getPageNearestToCenterOfScreen());
                    }
                }
            } else if (touchState == TOUCH_STATE_PAGE_LEFT) {
                final int leftPage =
                        Math.max(0, currentPage - 1);
                if (leftPage != currentPage) {
                    snapToPage(leftPage);
                } else {
                    snapToPage(getPageNearestToCenterOfScreen());
                }
            } else if (touchState == TOUCH_STATE_PAGE_RIGHT) {
                final int rightPage =
                        Math.min(getChildCount() - 1, currentPage + 1);
                if (rightPage != currentPage) {
                    snapToPage(rightPage);
                } else {
                    snapToPage(getPageNearestToCenterOfScreen());
                }
            }
            touchState = TOUCH_STATE_REST;
            activePointerId = INVALID_POINTER;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
            break;

        case MotionEvent.ACTION_CANCEL:
        	if (BaseActivity.sideBarEnabled) {
        		if (((Hotseat)this).launcherContainer instanceof Launcher) ((SlidingMenu) ((Launcher) ((Hotseat) this).launcherContainer).slidingHelper.slidingMenu).setSlidingEnabled(true);
        	}
            // A cancelled drag never picks a new page; it settles on whichever page is nearest the
            // centre.
            if (touchState == TOUCH_STATE_SCROLLING) {
                snapToPage(getPageNearestToCenterOfScreen());
            }
            touchState = TOUCH_STATE_REST;
            activePointerId = INVALID_POINTER;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
            break;

        case MotionEvent.ACTION_POINTER_UP:
        	if (BaseActivity.sideBarEnabled) {
        		if (((Hotseat)this).launcherContainer instanceof Launcher) ((SlidingMenu) ((Launcher) ((Hotseat) this).launcherContainer).slidingHelper.slidingMenu).setSlidingEnabled(true);
        	}
            onSecondaryPointerUp(ev);
            break;

        default:
        	if (BaseActivity.sideBarEnabled) {
        		if (((Hotseat)this).launcherContainer instanceof Launcher) ((SlidingMenu) ((Launcher) ((Hotseat) this).launcherContainer).slidingHelper.slidingMenu).setSlidingEnabled(true);
        	}
            break;
        }
        return true;
    }

    /**
     * Clamps the page and measures the distance from the requested scroll position. Slow releases
     * go to snapToPage with its fixed duration. Otherwise the duration is 4 × 1000 × distance /
     * max(maxSnapVelocity, velocity) ms, where the distance is eased toward half a screen.
     */
    public final void flingToPage(int whichPage, int velocity) {
        whichPage = Math.max(0, Math.min(whichPage, getChildCount() - 1));

        final int halfScreenSize = (!vertical ? getMeasuredWidth() : getMeasuredHeight()) / 2;

        final int newX = getChildOffset(whichPage) - getChildCenterOffset(whichPage);
        final int delta = newX -  (!vertical ? scrollOffsetX : scrollOffsetY);
        if (Math.abs(velocity) < snapVelocityThreshold) {
            snapToPage(whichPage);
            return;
        }

        // Here we compute a "distance" that will be used in the computation of
        // the overall snap duration. This is a function of the actual distance
        // that needs to be traveled; we keep this value close to half screen
        // size in order to reduce the variance in snap duration as a function
        // of the distance the page needs to travel.
        final float distanceInfluence = (float) Math
                .sin((float) ((Math.min(1.0f, Math.abs(delta)
                        * 1.0f / (halfScreenSize * 2)) - 0.5f)
                        * 0.4712389167638204));
        // For example, at a width of 1080 and delta 1080: sin((1 − 0.5) × 0.4712) ≈ 0.2334, so the
        // distance is 540 + 126 = 666. At 3000 px/s with maxSnapVelocity 3000, this gives 4 ×
        // round(222) = 888 ms. Speeds below maxSnapVelocity do not lengthen the snap.
        final float distance = halfScreenSize + halfScreenSize * distanceInfluence;
        velocity = Math.abs(velocity);

        final int duration;
        final int velocityDelta = Math.max(maxSnapVelocity, velocity);
        duration = 4 * Math.round(1000 * Math.abs(distance / velocityDelta));

        snapToPageWithDuration(whichPage, delta, duration);
    }

    @Override
    public final void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        int page = indexOfChild(child);
        if (page >= 0 && page != getCurrentPage() && !isInTouchMode()) {
            snapToPage(page);
        }
    }

    @Override
    public final boolean requestChildRectangleOnScreen(View child, Rect rectangle,
            boolean immediate) {
        int page = indexOfChild(child);
        if (page != currentPage || !scroller.isFinished()) {
            snapToPage(page);
            return true;
        }
        return false;
    }

    @Override
    public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    	if (disallowIntercept) {
    		getChildAt(currentPage).cancelLongPress();
    	}
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public final void scrollBy(int x, int y) {
    	if (!vertical) {
            scrollTo(scrollOffsetX + x, getScrollY() + y);
        } else {
            scrollTo(getScrollX() + x, scrollOffsetY + y);
        }
    }

    @Override
    public final void scrollTo(int x, int y) {
    	scrollOffsetX = x;
        scrollOffsetY = y;
        boolean isInvalidate = vertical ? (y < 0 || y > 0) : (x < 0 || x > maxScrollX);
        boolean isElastic = getChildCount() < 2;

        if (!vertical) {
            if (!isInvalidate) {
                lastScrollX = x;
                super.scrollTo(x, y);
            } else {
                if (isElastic) {
                    super.scrollTo(0, y);
                } else {
                    lastScrollX = x;
                    super.scrollTo(x, y);
                }
                if (updateScrollEffects) {
                    updateScrollProgress();
                }
            }
        } else {
            if (!isInvalidate) {
                lastScrollY = y;
                super.scrollTo(x, y);
            } else {
                if (isElastic) {
                    super.scrollTo(x, 0);
                } else {
                    lastScrollY = y;
                    super.scrollTo(x, y);
                }

                if (updateScrollEffects) {
                    updateScrollProgress();
                }
            }
        }
    }

    public void setAllowLongPress(boolean allowLongPress) {
        this.allowLongPress = allowLongPress;
    }

    /**
     * Sets the current screen.
     * 
     * @param currentPage
     */
    public void setCurrentPage(int currentPage) {
        // Jumps without animation: stops any scroll, clamps the page, scrolls straight to its
        // centred position, and force-finishes the scroller at that spot. This stops computeScroll
        // from animating anywhere else. It does nothing with no children.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        if(getChildCount()==0){
            return;
        }
        this.currentPage = Math.max(0,Math.min(currentPage,getPageCount()-1));
        final int newX =getChildOffset(
                this.currentPage) - getChildCenterOffset(this.currentPage);
        if (!vertical) {
            scrollTo(newX, 0);
        } else {
            scrollTo(0, newX);
        }
        if (!vertical) {
            scroller.setFinalX(newX);
        } else {
            scroller.setFinalY(newX);
        }
        scroller.forceFinished(true);
        invalidate();
    }

    public void setLayoutScale(float scale) {
        // Changing the scale changes every offset, so the caches are reset before the forced
        // remeasure and relayout.
        layoutScale = scale;
        invalidateCaches();

        // Lets onLayout() reposition each page
        int count = getChildCount();
        // Each page's on-screen position is saved before the relayout and restored after it. Page
        // offsets then shift by the gap between the current page's new target and the present
        // scroll, and setCurrentPage jumps there.
        float prevX[] = new float[count];
        float prevY[] = new float[count];
        for (int i = 0; i < count; i++) {
            View page = getChildAt(i);
            prevX[i] = page.getX();
            prevY[i] = page.getY();
        }

        int widthSpec =
                MeasureSpec.makeMeasureSpec(getMeasuredWidth(),
                        MeasureSpec.EXACTLY);
        int heightSpec =
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(),
                        MeasureSpec.EXACTLY);
        requestLayout();
        measure(widthSpec, heightSpec);
        layout(getLeft(), getTop(), getRight(), getBottom());

        // Restore previous positions
        for (int i = 0; i < count; i ++) {
            View page = getChildAt(i);
            page.setX(prevX[i]);
            page.setY(prevY[i]);
        }

        if (count > 0) {
            final int index = currentPage;
            final int newX =
                    getChildOffset(index) - getChildCenterOffset(index) - (!vertical ? getScrollX() : getScrollY());
            final int count1 = getChildCount();
            for (int i = 0; i < count1; i++) {
                View page = getChildAt(i);
                if (!vertical) {
                    page.setX(page.getX() + newX);
                } else {
                    page.setY(page.getY() +newX);
                }
            }
            setCurrentPage(index);
        }
    }

    public void setMinimumWidthOverride(int i) {
        // Stored only; the offset caches keep their values until the next invalidateCaches.
        minWidthOverride = i;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        final int count = getPageCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).setOnLongClickListener(listener);
        }
    }

    public void setPageSpacing(int pageSpacing) {
        // Spacing is part of every page offset, so the caches are reset.
        this.pageSpacing = pageSpacing;
        invalidateCaches();
    }

    /**
     * computeScroll calls this with false for a page that comes back into range after being
     * emptied by culling.
     */
    public abstract void setPageChildVisible(int page, boolean visible);
}
