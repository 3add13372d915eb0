/*
 * Feeds integer animator values into RippleAnimView: mode 0 stores them in radius, any other mode
 * in alpha followed by a redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.r.launcher.views.RippleAnimView;

public final class RippleAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final RippleAnimView target;

    public RippleAnimListener(RippleAnimView rippleAnimView, int m) {
        this.mode = m;
        this.target = rippleAnimView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.mode) {
            case 0:
                // Values must be Integers, as from ValueAnimator.ofInt, or the cast throws. The
                // radius is only stored, so it appears on the view's next draw.
                this.target.radius = ((Integer) animation.getAnimatedValue()).intValue();
                return;
            default:
                this.target.alpha = (Integer) animation.getAnimatedValue();
                this.target.invalidate();
                return;
        }
    }
}
