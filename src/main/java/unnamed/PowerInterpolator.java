/*
 * Eighth-power easing curve: input 0.5 yields 1/256, about 0.0039, so motion starts very slowly.
 */
package unnamed;

import android.animation.TimeInterpolator;

public final class PowerInterpolator implements TimeInterpolator {
    @Override
    public final float getInterpolation(float input) {
        return input * input * input * input * input * input * input * input;
    }
}
