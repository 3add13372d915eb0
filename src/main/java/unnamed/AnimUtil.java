package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.HashSet;

/**
 * Builds the launcher's animators; every one is kept in runningAnimators from its start until it
 * ends or is cancelled.
 */
public final class AnimUtil {
    public static final HashSet runningAnimators = new HashSet();
    public static final AnimatorRegistryListener registryListener = new AnimatorRegistryListener();
    /** Scales a view in both directions at once. */
    public static final AnimProperty SCALE_PROPERTY = new AnimProperty("scale", 0, Float.class);

    public static AnimatorSet createAnimatorSet() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(registryListener);
        return animatorSet;
    }

    public static ValueAnimator ofFloat(float... values) {
        ValueAnimator animator = new ValueAnimator();
        animator.setFloatValues(values);
        animator.addListener(registryListener);
        return animator;
    }

    public static ObjectAnimator ofFloat(View target, String propertyName, float... values) {
        ObjectAnimator animator = new ObjectAnimator();
        animator.setTarget(target);
        animator.setPropertyName(propertyName);
        animator.setFloatValues(values);
        animator.addListener(registryListener);
        return animator;
    }
}
