package unnamed;

import android.view.animation.Interpolator;

/** Ease-in curve of the given power: 1 is linear, higher powers start slower. */
public final class EasingInterpolator implements Interpolator {
    public final int power;

    public EasingInterpolator(int power) {
        this.power = power;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) Math.pow(input, power);
    }
}
