/*
 * Chooses the timing implementation once, at construction: on API 30+ it wraps a platform
 * WindowInsetsAnimation, otherwise a legacy object holding the same values.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

public final class TimingAdapter {
    public TimedTransition impl;

    public TimingAdapter(int type, Interpolator interpolator, long duration) {
        if (Build.VERSION.SDK_INT >= 30) {
            impl = new TimedTransitionApi30(new android.view.WindowInsetsAnimation(type, interpolator, duration));
            return;
        }
        this.impl = new TimedTransitionLegacy(type, interpolator, duration);
    }

}
