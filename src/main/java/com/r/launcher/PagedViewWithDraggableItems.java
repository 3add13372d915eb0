/*
 * Base for paged views whose children can be dragged out. Touch events reach handleTouch from both
 * onInterceptTouchEvent and onTouchEvent: a down resets the drag state, the child OnTouchListener
 * then records the pressed view, and moves go to handleDragMove, which starts a drag when the
 * motion is steep enough. handleMove instead marks mostly horizontal motion by setting touchState
 * to 1, which stops handleDragMove from running. A drag can also start from onLongClick once the
 * launcher state allows it, and beginDrag lets only the first start in a gesture count.
 */
package com.r.launcher;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.r.launcher.gesture.FlingGesture;

import unnamed.ComponentItem;
import unnamed.LauncherPrefs;
import unnamed.WidgetItemInfo;
import unnamed.WidgetUtils2;

/**
 * A PagedView whose items can be long-pressed and dragged.
 */
public abstract class PagedViewWithDraggableItems extends PagedView implements
        View.OnLongClickListener, View.OnTouchListener, FlingGesture.FlingListener {

    /**
     * Host activity; the constructor casts the context, so this view must be inflated inside a
     * Launcher.
     */
    public final Launcher launcher;
    /**
     * Ratio compared against the distance ratios in handleMove and handleDragMove.
     */
    public float dragSlopeRatio;
    public boolean dragEnabled = false;
    public boolean dragStarted;
    /**
     * Child last touched, set by onTouch and cleared on each down and on detach.
     */
    public View pressedView;
    public boolean touchActive;

    public PagedViewWithDraggableItems(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedViewWithDraggableItems(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
        launcher = (Launcher) context;
        // Registers this view as the listener of a new FlingGesture.
        new FlingGesture().setListener(this);
    }

    @Override
    public final void OnFling(final int direction) {
        // Only reacts to direction 4 while touchState is 5.
        if (this.touchState == 5 && direction == 4) {
            if (this.launcher != null) {
                this.launcher.showWorkspaceView(true);
            }
        }
    }

    @Override
    public final void handleMove(final MotionEvent ev) {
        // Once a drag has started, moves are ignored here and the page does not scroll.
        if (!this.dragStarted) {
            // Without dragging enabled and more than one child, the base class handles the move.
            if (this.dragEnabled && this.getChildCount() > 1) {
                final int pointerIndex = ev.findPointerIndex(this.activePointerId);
                final float x = ev.getX(pointerIndex);
                final float y = ev.getY(pointerIndex);
                final int xDist = (int) Math.abs(x - this.lastTouchX);
                final int yDist = (int) Math.abs(y - this.lastTouchY);
                final boolean yDrag = yDist > touchSlop;
                final boolean xDrag = xDist > touchSlop;
                // xDist 30 and yDist 10 with ratio 2 give 3 > 2; with yDist 0 the float division
                // gives infinity, so any positive xDist qualifies, while 0 / 0 gives NaN and only
                // the slop test can decide.
                final boolean isYDrag = xDist / (float) yDist > this.dragSlopeRatio ||
                        (xDrag && !yDrag);
                if (isYDrag) {
                    // Mostly horizontal movement: change the touch state
                    this.touchState = 1;
                }
            } else super.handleMove(ev);
        }
    }

    /**
     * Returns true only for the first call in a gesture; the flag is reset on down and on detach.
     */
    public boolean beginDrag(final View v) {
        final boolean wasDraggingAlready = this.dragStarted;
        this.dragStarted = true;
        return !wasDraggingAlready;
    }

    public void handleDragMove(final MotionEvent event) {
        final int pointerIndex = event.findPointerIndex(this.activePointerId);
        final float x = event.getX(pointerIndex);
        final float y = event.getY(pointerIndex);
        final float xDiff = x - this.lastTouchX;
        final float yDiff = y - this.lastTouchY;
        final int xMoved = (int) Math.abs(xDiff);
        final int yMoved = (int) Math.abs(yDiff);
        final boolean yDrag = yMoved > touchSlop;
        // Steep motion starts a drag: yMoved 40 and xMoved 10 with ratio 2 give 4 > 2, and 40 must
        // also exceed touchSlop.
        final boolean isYDrag = yMoved / (float) xMoved > this.dragSlopeRatio && yDrag;
        if (isYDrag) {
            if (this.pressedView != null) {
                this.beginDrag(this.pressedView);
                // The pending long press on the current page is cancelled so it cannot fire after
                // the drag began.
                if (this.longPressPending) {
                    this.longPressPending = false;
                    final View page = this.getPageAt(this.currentPage);
                    if (page != null) {
                        page.cancelLongPress();
                    }
                }
            }
        }
    }

    @Override
    public final boolean onLongClick(final View v) {
        if (v.isInTouchMode()) {

            if (v.getTag() instanceof WidgetItemInfo) {
                final ComponentItem widget = ((WidgetItemInfo) v.getTag());
                // On some device brands from API 23 on, widgets from certain weather packages
                // cannot be dragged; a toast is shown and returning true consumes the long click.
                if (Build.VERSION.SDK_INT >= 23 && (
                        Build.BRAND.equals("HONOR") || Build.BRAND.equals("HUAWEI")
                )) {
                    if (widget != null && (
                            widget.componentName.getPackageName()
                                    .equals("com.huawei.android.totemweather")
                            || TextUtils.equals("com.hihonor.android.totemweather",
                                    widget.componentName.getPackageName()
                            ) || TextUtils.equals("com.huawei.android.totemweather",
                                    widget.componentName.getPackageName()
                            )
                    )) {
                        Toast.makeText(this.launcher, "Failed, please choose the other widget",
                                Toast.LENGTH_SHORT
                        ).show();
                        return true;
                    }
                }
            }
            // Dragging waits until no page change is pending, flipWidgetSelect is off and the
            // launcher is not loading.
            if (this.nextPage == -1 && !this.launcher.workspace.flipWidgetSelect && this.launcher.isNotLoading()) {
                // A locked desktop without the temporary flag shows the lock dialog instead and
                // reports the long click as unhandled.
                if (LauncherPrefs.isDesktopLocked(this.launcher) && !LauncherPrefs.isTemporaryFlagSet()) {
                    WidgetUtils2.showDesktopLockDialog(this.launcher, this.launcher.enabledFlags);
                    return false;
                }
                return this.beginDrag(v);
            }
        }
        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        // State is cleared before super so a view attached again later starts fresh.
        this.dragStarted = false;
        this.pressedView = null;
        this.touchActive = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent ev) {
        this.handleTouch(ev);
        return super.onInterceptTouchEvent(ev);
    }

    public final void onTouchUp(final MotionEvent event) {
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Returning false leaves the child's own touch handling intact; the parent's intercept
        // call runs before this listener, so the reset on down does not clear the view recorded
        // here.
        this.pressedView = v;
        this.touchActive = true;
        return false;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent ev) {
        this.handleTouch(ev);
        return super.onTouchEvent(ev);
    }


    public final void handleTouch(final MotionEvent event) {
        // Masking with 255 strips the pointer index bits before the action is compared.
        switch (event.getAction() & 255) {
            case MotionEvent.ACTION_DOWN: {
                this.dragStarted = false;
                this.pressedView = null;
                this.touchActive = true;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Skipped once handleMove marked the gesture horizontal, after a drag started, or
                // while no touch is active.
                if (this.touchState != 1 && !this.dragStarted && this.touchActive) {
                    this.handleDragMove(event);
                }
                break;
            }
        }
    }

    /**
     * Sets the slope ratio used to tell a drag from a scroll.
     * @param ratio The slope ratio.
     */
    public void setDragSlopeThreshold(final float ratio) {
        this.dragSlopeRatio = ratio;
    }
}
