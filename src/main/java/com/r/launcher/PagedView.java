package com.r.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Pages side by side, each the size of this view; a horizontal fling or a drag past half a page
 * snaps to the next page.
 */
public abstract class PagedView extends ViewGroup {
    public static final int INVALID_PAGE = -1;
    public int currentPage;
    public int nextPage = INVALID_PAGE;
    public final Scroller scroller;
    public int animDuration = 550;
    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downX;
    private float lastX;
    private boolean dragging;

    public PagedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 4;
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
        return index * getViewportWidth();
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
    }

    public void snapToPage(int page) {
        scrollToPage(page, animDuration, false);
    }

    public void scrollToPage(int page, int duration, boolean immediate) {
        page = Math.max(0, Math.min(page, getPageCount() - 1));
        if (immediate || duration <= 0) {
            setCurrentPage(page);
            return;
        }
        nextPage = page;
        int delta = getPageOffset(page) - getScrollX();
        scroller.startScroll(getScrollX(), 0, delta, 0, duration);
        invalidate();
    }

    /** Called when a new page has become the current one. */
    protected void onPageChanged() {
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
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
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
            View child = getChildAt(i);
            int left = getPageOffset(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
        }
        if (scroller.isFinished() && !dragging && getPageCount() > 0) {
            scrollTo(getPageOffset(Math.min(currentPage, getPageCount() - 1)), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    lastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = lastX = ev.getX();
                dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                scrollBy((int) (lastX - ev.getX()), 0);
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
                velocityTracker.recycle();
                velocityTracker = null;
                snapToPage(page);
                break;
        }
        return true;
    }
}
