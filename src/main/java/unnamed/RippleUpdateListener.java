/*
 * Feeds each frame's integer value from a ValueAnimator into one field of a ripple view, chosen
 * once by kind.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.r.launcher.views.HomeSettingRippleView;

public final class RippleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    // 0 animates the ripple radius, any other value the ripple alpha.
    public final int kind;
    public final HomeSettingRippleView view;

    public RippleUpdateListener(HomeSettingRippleView view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.kind;
        HomeSettingRippleView rippleView = this.view;
        switch (i) {
            case 0:
                // The animated value must be an Integer, as from an int animator; any other type
                // throws ClassCastException.
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                // Only the alpha branch calls invalidate, so a radius change shows on the view's
                // next redraw.
                rippleView.radius = intValue;
                return;
            default:
                int intValue2 = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                rippleView.alpha = intValue2;
                rippleView.invalidate();
                return;
        }
    }
}
