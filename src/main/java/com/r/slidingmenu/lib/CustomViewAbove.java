package com.r.slidingmenu.lib;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * The layer above the menu: it holds the content and slides sideways to show the menu behind.
 * Item 0 is the menu shown (the content moved aside by the menu's width), item 1 the content.
 * menuOpen is true while the menu is fully open.
 */
public class CustomViewAbove extends FrameLayout {
    public static boolean menuOpen;

    private final SlidingMenu menu;
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downX;
    private float menuDownX;
    private float lastX;
    private boolean dragging;
    private boolean tracking;
    public int currentItem = 1;
    public View content;

    public CustomViewAbove(Context context, SlidingMenu menu) {
        super(context);
        this.menu = menu;
        scroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 4;
    }

    public void setContent(View view) {
        if (content != null) {
            removeView(content);
        }
        content = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** How far the content moves to show the menu: the width less the behind offset. */
    public int getMenuWidth() {
        return Math.max(0, getWidth() - menu.behindOffset);
    }

    /** The content's offset for an item: the menu's width (item 0) or nothing (item 1). */
    private int offsetFor(int item) {
        return item == 0 ? -getMenuWidth() : 0;
    }

    public void scrollToItem(int item, int velocity, boolean smooth, boolean always) {
        if (!always && item == currentItem && scroller.isFinished() && getScrollX() == offsetFor(item)) {
            return;
        }
        int previous = currentItem;
        currentItem = item;
        int dx = offsetFor(item) - getScrollX();
        if (smooth && dx != 0) {
            scroller.startScroll(getScrollX(), 0, dx, 0, velocity > 0 ? 250 : 400);
            postInvalidateOnAnimation();
        } else {
            scroller.abortAnimation();
            scrollTo(offsetFor(item), 0);
        }
        menuOpen = item == 0;
        if (previous != item) {
            menu.dispatchItemChanged(item);
            if (pageListener != null) {
                pageListener.onPageSelected(item);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (!scroller.isFinished() && scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        menu.onAboveScrolled(l);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && scroller.isFinished()) {
            scrollTo(offsetFor(currentItem), 0);
        }
    }

    private boolean mayStartDrag(float x) {
        if (!menu.slidingEnabled) {
            return false;
        }
        if (currentItem == 0) {
            return x >= getMenuWidth(); // only the content's part left in view, not the menu beside it
        }
        switch (menu.touchModeAbove) {
            case SlidingMenu.TOUCHMODE_FULLSCREEN:
                return true;
            case SlidingMenu.TOUCHMODE_MARGIN:
                return x <= menu.touchModeMarginThreshold;
            default:
                return false;
        }
    }

    /**
     * SlidingMenu's touch mode behind (full screen): a drag that started on the open menu beside the content is
     * the content's once it goes sideways past the slop; till then the menu has the touch, so a tap lands there.
     */
    boolean takesDragOnMenu(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            menuDownX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && currentItem == 0 && menu.slidingEnabled
                && menuDownX < getMenuWidth() && Math.abs(ev.getX() - menuDownX) > touchSlop) {
            tracking = true;
            lastX = ev.getX();
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = mayStartDrag(ev.getX());
                dragging = false;
                downX = lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    lastX = ev.getX();
                }
                break;
            default:
                tracking = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!tracking && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            tracking = mayStartDrag(ev.getX());
            downX = lastX = ev.getX();
        }
        if (!tracking) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float dx = lastX - ev.getX();
                lastX = ev.getX();
                int x = (int) Math.max(-getMenuWidth(), Math.min(0, getScrollX() + dx));
                scrollTo(x, 0);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getXVelocity();
                int item;
                if (Math.abs(velocity) > minFlingVelocity) {
                    item = velocity > 0 ? 0 : 1;
                } else {
                    item = -getScrollX() > getMenuWidth() / 2 ? 0 : 1;
                }
                scrollToItem(item, Math.abs(velocity), true, true);
                velocityTracker.recycle();
                velocityTracker = null;
                tracking = false;
                dragging = false;
                break;
            }
        }
        return true;
    }

    // --- the menu behind, and the listener told when the shown page changes
    // (LauncherDataHelper(above, kind).onPageSelected enables the menu's children on pages 0 and 2
    // and disables them while the content shows).
    public CustomViewBehind viewBehind;
    public unnamed.SlidePageListener pageListener;
}
