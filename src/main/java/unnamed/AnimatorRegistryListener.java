/*
 * Keeps AnimUtil.runningAnimators in step with animator lifecycles: an animator is added when it
 * starts and removed when it ends or is cancelled.
 */
package unnamed;

import android.animation.Animator;

public final class AnimatorRegistryListener implements Animator.AnimatorListener {
    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        AnimUtil.runningAnimators.remove(animator);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        AnimUtil.runningAnimators.remove(animator);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        AnimUtil.runningAnimators.add(animator);
    }
}
