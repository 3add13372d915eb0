/*
 * Pages horizontally in one of two modes, chosen by getScrollMode, which returns 1 unless a
 * subclass overrides it. In mode 1, snapping, jumping and scroll computation all defer to
 * PagedView. Any other mode installs a Scroller with an overshoot interpolator and routes
 * snapToNearestPage, snapToPage and jumpToPage through animateToPage. While dragging, that mode
 * also eases the scroll position toward targetScrollX in computeScroll. initScroller sets
 * scrollMode and creates the interpolator, so it must run before animateToPage is used.
 */
package com.r.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Scroller;

import unnamed.OvershootInterpolator2;

public abstract class SmoothPagedView extends PagedView {
    /**
     * The constant is negative, about -0.0556 s, because ln 0.75 is below zero. So exp(elapsed /
     * constant) falls from 1 toward 0 as time passes, and exactly 16 ms gives 0.75.
     */
    public static final float scrollTimeConstant = (float) (0.016 / Math.log(0.75));
    public int scrollMode;
    public float maxScrollVelocity;
    public float scrollDamping;
    public OvershootInterpolator2 scrollInterpolator;

    public SmoothPagedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothPagedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.usePagingTouchSlop = false;
        // Reads scrollMode as it stands once the super constructor has returned.
        this.deferScrollUpdate = this.scrollMode != 1;
    }

    /**
     * Subclasses override this to choose mode 0.
     */
    public int getScrollMode() {
        return 1;
    }

    @Override
    public final void initScroller() {
        super.initScroller();
        this.scrollMode = getScrollMode();
        // Only mode 0 replaces the scroller and creates scrollInterpolator. The overrides here
        // reach animateToPage only when the mode is not 1.
        if (this.scrollMode == 0) {
            this.maxScrollVelocity = 2500.0f;
            this.scrollDamping = 0.4f;
            this.scrollInterpolator = new OvershootInterpolator2();
            this.scroller = new Scroller(getContext(), this.scrollInterpolator);
        }
    }

    @Override
    public void computeScroll() {
        // In mode 1, only the base scroll step runs. Otherwise, easing happens only when
        // computeScrollHelper returns false and touchState is 1.
        if (this.scrollMode == 1) {
            computeScrollHelper();
        } else if (!computeScrollHelper() && this.touchState == 1) {
            // Exponentially ease the scroll position toward the target while dragging
            float timePassed = ((float) System.nanoTime()) / 1.0E9f;
            float scale = (float) Math.exp((double) ((timePassed - this.smoothingTime) / scrollTimeConstant));
            float dx = this.targetScrollX - this.currentScrollX;
            // For example, currentScrollX 100, targetScrollX 200 and 16 ms elapsed give scale 0.75
            // and dx 100, so the view scrolls to 175.
            scrollTo(Math.round(scale * dx + this.currentScrollX), getScrollY());
            this.smoothingTime = timePassed;
            // Keeps requesting frames while more than 1 px separates the current and target
            // positions. Within 1 px, the easing stops.
            if (dx > 1.0f || dx < -1.0f) {
                invalidate();
            }
        }
    }

    @Override
    public final void snapToNearestPage() {
        if (this.scrollMode == 1) {
            super.snapToNearestPage();
        } else {
            snapToPage(getPageNearestToCenterOfScreen(), 0);
        }
    }

    @Override
    public final void snapToPage(int whichPage, int duration) {
        if (this.scrollMode == 1) {
            super.snapToPage(whichPage, duration);
        } else {
            animateToPage(whichPage, true);
        }
    }

    @Override
    public final void jumpToPage(int whichPage) {
        if (this.scrollMode == 1) {
            super.jumpToPage(whichPage);
        } else {
            animateToPage(whichPage, false);
        }
    }

    public final void animateToPage(int whichPage, boolean animate) {
        int pageCount = getChildCount();
        // Clamps the page into range. With no children, min gives -1 and max then gives page 0.
        whichPage = Math.max(0, Math.min(whichPage, pageCount - 1));
        // The distance is at least 1, even when re-snapping to the current page.
        int targetPageDistance = Math.max(1, Math.abs(whichPage - this.currentPage));
        int newX = getScrollForPage(whichPage);
        int delta = newX - this.currentScrollX;
        // pageCount is reused here as the duration, (distance + 1) * 100. Two pages away gives
        // 300.
        pageCount = (targetPageDistance + 1) * 100;
        // Aborts any running animation so the new snap starts from where the scroll is now.
        if (!this.scroller.isFinished()) {
            this.scroller.abortAnimation();
        }
        OvershootInterpolator2 interpolator2 = this.scrollInterpolator;
        // Without animation the tension is 0. With it, the tension is 1.3 divided by the distance,
        // so two pages away gives 0.65.
        if (!animate) {
            interpolator2.tension = 0.0f;
        } else if (targetPageDistance > 0) {
            interpolator2.tension = 1.3f / ((float) targetPageDistance);
        } else {
            interpolator2.tension = 1.3f;
        }
        // This resets targetPageDistance to 0, so the else branch adds a flat 100. Two pages away
        // ends at 300 + 100 = 400.
        targetPageDistance = Math.abs(0);
        if (targetPageDistance > 0) {
            pageCount = (int) (((float) pageCount) / (((float) targetPageDistance) / this.maxScrollVelocity) * this.scrollDamping + ((float) pageCount));
        } else {
            pageCount += 100;
        }
        snapToPageWithDelta(whichPage, delta, pageCount, false);
    }
}
