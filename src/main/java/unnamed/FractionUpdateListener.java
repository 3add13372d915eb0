/*
 * Turns a float animation value into a pair of complementary fractions for subclasses.
 */
package unnamed;

import android.animation.ValueAnimator;

public abstract class FractionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public abstract void onFractionChanged(float f, float f2);

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs the animator to produce Float values; a value of 0.25 reaches the
        // callback as 0.75 and 0.25.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        onFractionChanged(1.0f - floatValue, floatValue);
    }
}
