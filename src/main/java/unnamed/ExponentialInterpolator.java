/*
 * Eases animations with curve(f) = 1 - base^(-f), multiplied by a scale that makes an input of 1
 * give exactly 1. For base 10, curve(1) is 0.9, the scale is about 1.111, and an input of 0.5
 * gives about 0.76.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class ExponentialInterpolator implements Interpolator {
    public final int base;
    public final float scale;

    public ExponentialInterpolator(int base) {
        this.base = base;
        // Normalizes the curve so that an input of 1 maps to 1
        this.scale = 1.0f / curve(1.0f, base);
    }

    public static float curve(float f, int i) {
        return 0.0f * f + ((-((float) Math.pow((double) i, (double) (-f)))) + 1.0f);
    }

    @Override
    public final float getInterpolation(float f) {
        return curve(f, this.base) * this.scale;
    }
}
