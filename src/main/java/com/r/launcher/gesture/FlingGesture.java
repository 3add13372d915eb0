/*
 * Turns a forwarded stream of touch events into at most one fling report per gesture. A
 * VelocityTracker collects the moves from ACTION_DOWN to release. On ACTION_UP the dominant axis
 * is chosen and, if its speed reaches the threshold, the listener gets the direction. A cancelled
 * gesture is dropped without a report.
 */
package com.r.launcher.gesture;

import android.view.MotionEvent;
import android.view.VelocityTracker;

/**
 * Reads flings out of the touch events a view forwards: a fast enough release reports its main
 * direction, 1 left, 2 right, 3 up, 4 down.
 */
public class FlingGesture {
    public static final int FLING_LEFT = 1;
    public static final int FLING_RIGHT = 2;
    public static final int FLING_UP = 3;
    public static final int FLING_DOWN = 4;
    /** Slowest release, in pixels a second, that counts as a fling. */
    private static final int MIN_FLING_VELOCITY = 1000;

    public interface FlingListener {
        void OnFling(int direction);
    }

    private VelocityTracker velocityTracker;
    private FlingListener listener;

    public void setListener(FlingListener listener) {
        this.listener = listener;
    }

    /**
     * Every event of a gesture must be forwarded, in order. The tracker is obtained lazily and
     * cleared at each new ACTION_DOWN.
     */
    public void ForwardTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The units value 1000 gives pixels per second, the same unit as MIN_FLING_VELOCITY.
            velocityTracker.computeCurrentVelocity(1000);
            float vx = velocityTracker.getXVelocity();
            float vy = velocityTracker.getYVelocity();
            // The tracker is released at the end of each gesture; the next event obtains a fresh
            // one.
            velocityTracker.recycle();
            velocityTracker = null;
            if (action == MotionEvent.ACTION_CANCEL || listener == null) {
                return;
            }
            // A tie goes to the vertical axis. For example, vx 1200 and vy -800 pick the
            // horizontal axis, and the listener gets FLING_RIGHT.
            if (Math.abs(vx) > Math.abs(vy)) {
                if (Math.abs(vx) >= MIN_FLING_VELOCITY) {
                    listener.OnFling(vx < 0 ? FLING_LEFT : FLING_RIGHT);
                }
            } else if (Math.abs(vy) >= MIN_FLING_VELOCITY) {
                listener.OnFling(vy < 0 ? FLING_UP : FLING_DOWN);
            }
        }
    }
}
