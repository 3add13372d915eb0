package unnamed;

import android.view.animation.Interpolator;

/**
 * The transition TimingAdapter uses before API 30: the fraction is kept and interpolated here.
 */
public final class TimedTransitionLegacy extends TimedTransition {
    public TimedTransitionLegacy(int type, Interpolator interpolator, long duration) {
        super(type, interpolator, duration);
    }
}
