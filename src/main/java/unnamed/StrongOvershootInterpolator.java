/*
 * Eases progress as 1 + (t−1)³, or 1 + (t−1)⁵ after setOvershoot got a tension above 10; t = 0.5
 * gives 0.875 or 0.96875.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class StrongOvershootInterpolator implements Interpolator {
    public boolean overshoot;

    public final void setOvershoot(float tension) {
        this.overshoot = tension > 10.0f;
    }

    @Override
    public final float getInterpolation(float input) {
        float x = input - 1.0f;
        float squared = x * x;
        float power = x * squared;
        if (this.overshoot) {
            power *= squared;
        }
        return power + 1.0f;
    }
}
