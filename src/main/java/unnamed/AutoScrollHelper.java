/*
 * Turns touches near a view's edges into scroll speeds and starts auto-scrolling a ScrollView or
 * AutoScrollListView. onTouch turns the touch position into a speed for each axis through
 * computeTargetVelocity and computeEdgeIncrement, and stores x in scrollState.startValue and y in
 * endValue. It then asks canScrollInDirection, which checks only the vertical value, and runs or
 * posts scrollRunnable. Lifting the finger, cancelling, or disabling through setEnabled calls
 * updateScrollState. The flags scrolling, started and scrollPosted carry state between these
 * calls.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ScrollView;

/**
 * Scroll helper to automatically scroll views.
 *
 * @see #setEnabled
 */
public final class AutoScrollHelper implements View.OnTouchListener {
    /**
     * Default for delayMs, so with the base constructor a scroll that starts on ACTION_DOWN waits
     * one tap timeout before its first run.
     */
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();

    /**
     * Created the first time a scroll starts and reused after that.
     */
    public ScrollRunnable scrollRunnable;

    /**
     * Cleared on ACTION_DOWN and set after each start. Only while it is clear can a start be
     * posted with a delay, so later starts in the same gesture run at once.
     */
    public boolean scrollPosted;

    /** Scroller state. */
    public final ScrollState2 scrollState = new ScrollState2();

    /** Set when a touch sequence starts. */
    public boolean touchDown;

    /** Whether touch events drive auto-scrolling. */
    public boolean enabled;

    /**
     * Set when a scroll starts and cleared by updateScrollState. It blocks a second start in
     * onTouch, and in mode 1 it lets a touch beyond the view's edge still count as full depth.
     */
    public boolean scrolling;

    public final View target;

    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();

    /**
     * Per-axis arrays here and below use index 0 for x and 1 for y. This one gives the share of
     * the view's size that forms each edge zone.
     */
    public final float[] edgeFraction = new float[] { 0, 0 };

    /**
     * Upper limit, in pixels, on the size of an edge zone.
     */
    public final float[] maxEdge = new float[] { Float.MAX_VALUE, Float.MAX_VALUE };

    /**
     * Smallest speed a nonzero result may have, in pixels per millisecond as set by the
     * constructor.
     */
    public final float[] minVelocity = new float[] { 0, 0 };

    public final float[] maxVelocity = new float[] { Float.MAX_VALUE, Float.MAX_VALUE };

    public int delayMs;

    /**
     * Set together with scrolling when onTouch starts a scroll.
     */
    public boolean started;

    /**
     * Multiplied by the target's size to give full speed: 0.001 on a 1000 px view gives 1 px/ms
     * before clamping.
     */
    public final float[] acceleration = new float[] { 0, 0 };

    /** Whether touch events are consumed while scrolling. */
    public boolean consumeTouch;
    /**
     * Chooses the formula in computeEdgeIncrement: 0 and 1 react inside the edge zone, 2 only
     * outside the view.
     */
    public int mode;

    /**
     * The view that canScrollInDirection asks. scrollType 0 means it is a ScrollView; any other
     * value means an AutoScrollListView.
     */
    public ViewGroup scrollView;
    public int scrollType;

    public AutoScrollHelper(ViewGroup target) {
        scrollState.startTime = Long.MIN_VALUE;
        scrollState.fadeStartTime = -1L;
        scrollState.deltaTime = 0L;
        this.target = target;

        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Converts dp per second to pixels per millisecond, with +0.5 rounding before the int
        // cast. At density 2, 1575 becomes 3150 px/s, or 3.15 px/ms, and 315 becomes 0.63 px/ms.
        final int maxVelocityX = (int) (1575 * metrics.density + 0.5f);
        maxVelocity[0] = maxVelocityX / 1000f;
        maxVelocity[1] = maxVelocityX / 1000f;
        final int minVelocityX = (int) (315 * metrics.density + 0.5f);
        minVelocity[0] = minVelocityX / 1000f;
        minVelocity[1] = minVelocityX / 1000f;
        mode = 1;
        maxEdge[0] = Float.MAX_VALUE;
        maxEdge[1] = Float.MAX_VALUE;
        edgeFraction[0] = 0.2f;
        edgeFraction[1] = 0.2f;
        acceleration[0] = 0.001f;
        acceleration[1] = 0.001f;

        delayMs = tapTimeout;
        scrollState.fadeDuration = 500;
        scrollState.startDelay = 500;
    }

    /**
     * ScrollView setup: no start delay or fade, touches consumed while scrolling, and a top speed
     * of 1.5 px/ms whatever the density. The minimum speed from the base constructor stays.
     */
    public AutoScrollHelper(ScrollView scrollView) {
        this((ViewGroup) scrollView);
        scrollType = 0;
        this.scrollView = scrollView;
        delayMs = 0;
        mode = 1;
        consumeTouch = true;
        maxVelocity[0] = 1.5f;
        maxVelocity[1] = 1.5f;
        scrollState.startDelay = 0;
        scrollState.fadeDuration = 0;
    }

    /**
     * Keeps every base default and only switches canScrollInDirection to the list checks.
     */
    public AutoScrollHelper(AutoScrollListView listView) {
        this((ViewGroup) listView);
        scrollType = 1;
        this.scrollView = listView;
    }

    public final void updateScrollState() {
        // When started is set, this only clears scrolling; the fade values below are written only
        // when it is not set.
        if (started) {
            scrolling = false;
            return;
        }

        // Start the ramp-down from the value reached so far.
        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        // The elapsed time is clamped to [0, startDelay]. With startDelay 500, 320 ms stays 320,
        // 800 ms becomes 500 and a negative value becomes 0.
        int elapsedSinceStart = (int) (currentTime - scrollState.startTime);
        int duration = scrollState.startDelay;
        int clampedDuration = 0;
        if (elapsedSinceStart > duration) {
            clampedDuration = duration;
        } else if (elapsedSinceStart >= 0) {
            clampedDuration = elapsedSinceStart;
        }
        scrollState.fadeLength = clampedDuration;
        // startAlpha is read before fadeStartTime moves to now, so it reflects the state reached
        // so far.
        scrollState.startAlpha = scrollState.getAlpha(currentTime);
        scrollState.fadeStartTime = currentTime;
    }

    /**
     * Constrains the specified {@code value} to the range
     * [{@code low}, {@code high}].
     *
     * @param value Value to constrain.
     * @param low The minimum bound for the value.
     * @param high The maximum bound for the value.
     */
    public static float clamp(float value, float low, float high) {
        // high is tested first, so if low exceeds high, any value above high returns high.
        if (value > high) {
            return high;
        } else if (value < low) {
            return low;
        } else {
            return value;
        }
    }

    /**
     * Returns a signed speed for one axis: negative near the lower edge, positive near the upper
     * edge and 0 in between. Any nonzero result has a size between minVelocity and maxVelocity.
     */
    public final float computeTargetVelocity(float coordinate, float srcSize, float dstSize, int nDim) {
        float value = clamp(srcSize * edgeFraction[nDim], 0, maxEdge[nDim]);
        final float relativeToLower = computeEdgeIncrement(coordinate, value);
        final float relativeToUpper = computeEdgeIncrement(srcSize - coordinate, value);
        // Equal depths in both zones, including none at all, give 0 speed.
        final float incrementDiff = relativeToUpper - relativeToLower;
        float relativeVelocity = 0;

        // Example: srcSize 1000 with fraction 0.2 gives a 200 px zone. A coordinate of 50 gives
        // toLower 0.75 and toUpper 0, so the difference is -0.75. The default
        // AccelerateInterpolator squares 0.75 to 0.5625, so the relative speed is -0.5625.
        if (incrementDiff < 0) {
            relativeVelocity = -interpolator.getInterpolation(-incrementDiff);
            relativeVelocity = clamp(relativeVelocity, -1f, 1f);
        } else if (incrementDiff > 0) {
            relativeVelocity = interpolator.getInterpolation(incrementDiff);
            relativeVelocity = clamp(relativeVelocity, -1f, 1f);
        } else {
            return 0;
        }
        if (relativeVelocity == 0) {
            return 0;
        }

        // Continuing the example with dstSize 1000: full speed is 1 px/ms, so the size 0.5625 is
        // raised to the 0.63 minimum (density 2) and -0.63 is returned. The sign is removed before
        // clamping and put back after, so the bounds apply to the size.
        final float velocity = acceleration[nDim] * dstSize;
        final float absVelocity;
        if (relativeVelocity > 0) {
            return clamp(relativeVelocity * velocity, minVelocity[nDim], maxVelocity[nDim]);
        } else {
            absVelocity = -clamp(-relativeVelocity * velocity, minVelocity[nDim], maxVelocity[nDim]);
            return absVelocity;
        }
    }


    /**
     * Only a change from enabled to disabled calls updateScrollState; enabling, or disabling
     * again, just stores the flag.
     */
    public final void setEnabled(boolean enabled) {
        if (this.enabled && !enabled) {
           updateScrollState();
        }

        this.enabled = enabled;
    }

    /**
     * Returns how deep dist lies in an edge zone of width interval, from 0 to 1 in modes 0 and 1;
     * mode 2 can exceed 1. A zero interval returns 0, which avoids dividing by it.
     */
    public final float computeEdgeIncrement(float dist, float interval) {
        if (interval == 0) {
            return 0;
        }

        switch (mode) {
            case 0, 1:
                // Linear: 1 at the edge and 0 at the zone's inner boundary. A dist of 50 in a 200
                // zone gives 0.75.
                if (dist < interval) {
                    if (dist >= 0) {
                        return 1 - dist / interval;
                    } else if (scrolling && mode == 1) {
                        return 1;
                    }
                }
                break;
            case 2:
                // Mode 2 grows with the distance outside: dist -100 with interval 200 gives 0.5.
                if (dist < 0) {
                    return dist / -interval;
                }
                break;
        }

        return 0;
    }

    public final boolean canScrollInDirection() {
        // Only the vertical value decides, through its sign. An endValue of 0 gives NaN here,
        // which casts to int 0, so no scroll is reported.
        final int direction = (int) (scrollState.endValue / Math.abs(scrollState.endValue));
        final float distance = Math.abs(scrollState.startValue);


        boolean canScroll = false;
        if (direction != 0) {
            switch (scrollType) {
                case 0:
                    ScrollView scrollView = (ScrollView) this.scrollView;
                    canScroll = scrollView.canScrollVertically(direction);
                    break;
                default:
                    AutoScrollListView list = (AutoScrollListView) this.scrollView;
                    final int itemCount = list.getCount();
                    // An empty list never reports that it can scroll.
                    if (itemCount != 0) {
                        final int childCount = list.getChildCount();
                        final int firstPosition = list.getFirstVisiblePosition();

                        if (direction > 0) {
                            // Are we not at the bottom item and/or is the bottom item
                            // not fully visible?
                            if (firstPosition + childCount < itemCount
                                    || list.getChildAt(childCount - 1).getBottom() > list
                                    .getHeight()) {
                                canScroll = true;
                            }
                        } else if (direction < 0) {
                            // Are we not at the top item and/or is the top item not
                            // fully visible?
                            if (firstPosition > 0 || list.getChildAt(0).getTop() < 0) {
                                canScroll = true;
                            }
                        }
                    }
                    break;
            }
            if(canScroll)
                return true;
        }

        return canScroll;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // While disabled, the event is not consumed and no state changes.
        if (!enabled) {
            return false;
        }

        final int action = event.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                updateScrollState();
                break;
            case MotionEvent.ACTION_DOWN:
                // DOWN resets the gesture so the first start may be delayed, then continues into
                // the MOVE handling.
                touchDown = true;
                scrollPosted = false;
                // Fall through.
            case MotionEvent.ACTION_MOVE:
                // The size of v sets the edge zones, and the touch coordinates are relative to v.
                // The target's size scales the speed.
                final int rawDstWidth = v.getWidth();
                final int dstWidth = target.getWidth();

                float relativeVelocityX = computeTargetVelocity(
                        event.getX(), rawDstWidth, dstWidth, 0);

                final int rawDstHeight = v.getHeight();
                final int dstHeight =  target.getHeight();

                float relativeVelocityY = computeTargetVelocity(
                        event.getY(), rawDstHeight, dstHeight, 1);

                scrollState.startValue = relativeVelocityX;
                scrollState.endValue = relativeVelocityY;

                // A scroll starts only if none is running and the view can move vertically in the
                // direction given by the sign of the y speed.
                if (!scrolling && canScrollInDirection()) {
                    if (scrollRunnable == null) {
                        scrollRunnable = new ScrollRunnable(this, 12);
                    }
                    scrolling = true;
                    started = true;
                    // Only the first start after ACTION_DOWN with a positive delay is posted to
                    // the animation timeline. Every other start runs the runnable inside this
                    // call.
                    if (!scrollPosted && delayMs > 0) {
                       target.postOnAnimationDelayed(scrollRunnable, delayMs);
                    } else {
                        scrollRunnable.run();
                    }
                    scrollPosted = true;
                }

                break;
        }

        // The event is consumed only when consumeTouch is set and a scroll is running, as with the
        // ScrollView constructor.
        return consumeTouch && scrolling;
    }
}
