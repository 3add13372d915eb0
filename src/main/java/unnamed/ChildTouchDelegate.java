/*
 * Sends a touch gesture on to delegateView when its down event lands inside outerBounds, and moves
 * the event into that view's coordinates first. The down event settles two flags that hold for the
 * rest of the gesture: touchActive (forward at all) and targetCentered (pin every event to the
 * center of innerBounds). Up and cancel clear touchActive, so the next gesture needs a fresh down
 * inside outerBounds. Both rects start empty, and RectF.contains is false for an empty rect, so
 * nothing is forwarded until they are set.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Forwards touches that start inside the outer bounds to the delegate view.
 * Touches outside the inner bounds are moved to the center of the inner bounds.
 */
public final class ChildTouchDelegate extends TouchDelegate {

    /**
     * Passed to super only because onTouchEvent below does its own hit testing and never uses the
     * superclass bounds.
     */
    public static final Rect emptyRect = new Rect();
    public final View delegateView;
    public final RectF innerBounds;
    public final RectF outerBounds;
    public boolean targetCentered;
    public boolean touchActive;

    public ChildTouchDelegate(View delegateView) {
        super(emptyRect, delegateView);
        this.delegateView = delegateView;
        innerBounds = new RectF();
        outerBounds = new RectF();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean forward = true;
        float offsetY = 0.0f;
        RectF rectF = this.innerBounds;
        switch (event.getAction()) {
            // Down (0): a down outside innerBounds but inside outerBounds sets targetCentered, so
            // the whole gesture reaches the child at its inner center.
            case 0:
                float x = event.getX();
                float y = event.getY();
                this.touchActive = this.outerBounds.contains(x, y);
                if (!this.touchActive) {
                    forward = false;
                    break;
                }
                this.targetCentered = !rectF.contains(event.getX(), event.getY());
                break;
            // Up (1) and cancel (3) still forward the last event of a tracked gesture, then stop
            // tracking.
            case 1:
                forward = this.touchActive;
                this.touchActive = false;
                break;
            case 2:
                forward = this.touchActive;
                break;
            case 3:
                forward = this.touchActive;
                this.touchActive = false;
                break;
            default:
                forward = false;
                break;
        }
        if (!forward) {
            return false;
        }
        float originalX = event.getX();
        float originalY = event.getY();
        if (this.targetCentered) {
            event.setLocation(rectF.centerX(), rectF.centerY());
        } else {
            // Shifts into the child's frame: with innerBounds at (100, 40), a touch at (110, 45)
            // arrives as (10, 5).
            float offsetX = -rectF.left;
            if (rectF.top != 0.0f) {
                offsetY = -rectF.top;
            }
            event.offsetLocation(offsetX, offsetY);
        }
        boolean dispatchTouchEvent = this.delegateView.dispatchTouchEvent(event);
        // Restores the caller's coordinates, because the same event object stays in use after this
        // method returns.
        event.setLocation(originalX, originalY);
        return dispatchTouchEvent;
    }
}
