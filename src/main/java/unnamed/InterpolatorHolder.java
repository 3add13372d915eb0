/*
 * Holds one ScrollInterpolator, built with argument 0 when the class initializes, for any caller
 * to share.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class InterpolatorHolder {
    public static final ScrollInterpolator WRAPPED_INTERPOLATOR;

    static {
        new LinearInterpolator();
        WRAPPED_INTERPOLATOR = new ScrollInterpolator(0);
        new DecelerateInterpolator();
    }
}
