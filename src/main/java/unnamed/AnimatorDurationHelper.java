/*
 * Stateless singleton returning an AnimatorSet's total duration as the platform computes it,
 * delays and repeats included.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorDurationHelper {
    public static final AnimatorDurationHelper INSTANCE = new AnimatorDurationHelper();

    public final long getTotalDuration(AnimatorSet animatorSet) {
        return animatorSet.getTotalDuration();
    }
}
