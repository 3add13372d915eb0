package unnamed;

import android.animation.ValueAnimator;

/**
 * Update listener of the memory-clean widget's particles (mode 11, the only one used): the
 * particle's matrix holds its grid point in scaleX/scaleY and the rocket's centre in
 * translateX/translateY, and each frame moves its current point (skewX, skewY) from the grid
 * point toward the rocket by the animated value (0 to 1).
 */
public final class AnimatorUpdateDispatch implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int mode;

    public AnimatorUpdateDispatch(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        AffineMatrix particle = (AffineMatrix) this.target;
        float value = ((Float) animation.getAnimatedValue()).floatValue();
        particle.skewX = particle.scaleX + (particle.translateX - particle.scaleX) * value;
        particle.skewY = particle.scaleY + (particle.translateY - particle.scaleY) * value;
    }
}
