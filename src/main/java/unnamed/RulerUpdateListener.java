package unnamed;

import android.animation.ValueAnimator;

import com.r.launcher.widget.RulerView;

/**
 * Drives RulerView's release zoom (kind 3): the animator runs from 1 to 0, and scaleOrigin follows
 * focusY scaled by that value, so the enlarged letters shrink back to their size at rest.
 */
public final class RulerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RulerView rulerView;
    public final int kind;

    public RulerUpdateListener(RulerView rulerView, int kind) {
        this.rulerView = rulerView;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        rulerView.scaleOrigin = rulerView.focusY * (Float) animation.getAnimatedValue();
        rulerView.invalidate();
    }
}
