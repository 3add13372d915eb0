/*
 * Turns raw touch events on a WidgetBaseLayout into long clicks. handleTouch posts a
 * LongPressRunnable on touch down, delayed by the system long-press timeout. It removes that
 * runnable on up, on cancel, or on a move that leaves the view's bounds widened by the touch slop.
 * performLongClick calls the listener and clears any pending runnable. A stylus touch with its
 * secondary button pressed calls it at once when UiUtils.alwaysTrueFlagL is set.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class LongPressHelper {
    public LongPressRunnable longPressRunnable;
    public final android.view.View.OnLongClickListener longClickListener;
    /**
     * Scaled touch slop in pixels for the view's display, read once at construction.
     */
    public final int touchSlop;
    public final WidgetBaseLayout view;

    public LongPressHelper(WidgetBaseLayout view, android.view.View.OnLongClickListener longClickListener) {
        this.view = view;
        this.longClickListener = longClickListener;
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    public final void performLongClick() {
        WidgetBaseLayout widgetBaseLayout = this.view;
        // Does nothing unless the view is attached to a parent and its window has focus. Only a
        // consumed click clears the pressed state.
        if (widgetBaseLayout.getParent() != null && widgetBaseLayout.hasWindowFocus()) {
            widgetBaseLayout.isPressed();
            boolean onLongClick = this.longClickListener.onLongClick(widgetBaseLayout);
            if (onLongClick) {
                widgetBaseLayout.setPressed(false);
            }
            // Removing the pending runnable stops a second long click when the timeout later runs
            // out, as after an early stylus-triggered click.
            LongPressRunnable longPressRunnable = this.longPressRunnable;
            if (longPressRunnable != null) {
                widgetBaseLayout.removeCallbacks(longPressRunnable);
                this.longPressRunnable = null;
            }
        }
    }

    public final void handleTouch(MotionEvent ev) {
        ev.getClass();
        int action = ev.getAction();
        int slop = this.touchSlop;
        WidgetBaseLayout view = this.view;
        // The raw action codes are 0 down, 1 up, 2 move and 3 cancel. getAction is not masked, so
        // pointer down and up events of a second finger match none of them and are ignored.
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action == 3) {
                        LongPressRunnable longPressRunnable4 = this.longPressRunnable;
                        if (longPressRunnable4 != null) {
                            view.removeCallbacks(longPressRunnable4);
                            this.longPressRunnable = null;
                        }
                    }
                } else {
                    float x = ev.getX();
                    float y = ev.getY();
                    boolean z = UiUtils.isAndroid14;
                    // Moving outside the view (plus slop) cancels the pending long press
                    if (x < -slop || y < -slop || x >= view.getWidth() + slop || y >= view.getHeight() + slop) {
                        LongPressRunnable longPressRunnable = this.longPressRunnable;
                        if (longPressRunnable != null) {
                            view.removeCallbacks(longPressRunnable);
                            this.longPressRunnable = null;
                            return;
                        }
                        return;
                    } else if (this.longPressRunnable == null || !UiUtils.alwaysTrueFlagL || ev.getToolType(0) != 2 || !ev.isButtonPressed(2)) {
                        return;
                    } else {
                        performLongClick();
                        return;
                    }
                }
            } else {
                LongPressRunnable longPressRunnable2 = this.longPressRunnable;
                if (longPressRunnable2 != null) {
                    view.removeCallbacks(longPressRunnable2);
                    this.longPressRunnable = null;
                    return;
                }
                return;
            }
        } else {
            // Clearing an earlier runnable first means at most one long press is pending, even
            // after a down without a matching up.
            LongPressRunnable longPressRunnable3 = this.longPressRunnable;
            if (longPressRunnable3 != null) {
                view.removeCallbacks(longPressRunnable3);
                this.longPressRunnable = null;
            }
            if (this.longPressRunnable == null) {
                this.longPressRunnable = new LongPressRunnable(this, 13);
            }
            view.postDelayed(this.longPressRunnable, ViewConfiguration.getLongPressTimeout());
            // Tool type 2 is a stylus and button 2 is the secondary button. Such a press fires at
            // once, and performLongClick removes the runnable that was just posted.
            if (UiUtils.alwaysTrueFlagL && ev.getToolType(0) == 2 && ev.isButtonPressed(2)) {
                performLongClick();
                return;
            }
            return;
        }
    }
}
