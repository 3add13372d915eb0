/*
 * Adapts an easing function to Android's Interpolator: each animation fraction goes through
 * BaseFunction.evaluate, and the double result is narrowed to float.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class CurveInterpolator implements Interpolator {
    public final int mode;
    public final BaseFunction easing;

    public CurveInterpolator(BaseFunction easing, int mode) {
        this.mode = mode;
        this.easing = easing;
    }

    @Override
    public final float getInterpolation(float alpha) {
        double value;
        switch (this.mode) {
            case 0:
                value = this.easing.evaluate(alpha);
                break;
            case 1:
                value = this.easing.evaluate(alpha);
                break;
            default:
                value = this.easing.evaluate(alpha);
                break;
        }
        // The double result is narrowed to float, which can drop precision in the eased value.
        return (float) value;
    }
}
