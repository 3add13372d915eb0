package unnamed;

import android.animation.ValueAnimator;

import com.r.kkwidget.ClearAdCircle;

/**
 * Follows ClearAdCircle's sweep animation: each frame's value becomes the arc's sweep in degrees
 * and the ring is redrawn. kind is the animation the circle runs (3: its sweep).
 */
public final class CircleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ClearAdCircle circle;
    public final int kind;

    public CircleUpdateListener(ClearAdCircle circle, int kind) {
        this.circle = circle;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        circle.setCurrentValue((Float) animation.getAnimatedValue());
    }
}
