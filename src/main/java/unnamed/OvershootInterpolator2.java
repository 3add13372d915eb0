/*
 * Overshoot interpolator: output rises past 1, then settles at 1, scaled by tension.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class OvershootInterpolator2 implements Interpolator {
    public float tension = 1.3f;

    public OvershootInterpolator2() {
    }

    @Override
    public final float getInterpolation(float input) {
        float t = input;
        float t1 = t - 1.0f;
        // Example: t=0.8 gives about 1.034, and t=0 gives 0.
        return t1 * t1 * ((1 + tension) * t1 + tension) + 1.0F;
    }
}
