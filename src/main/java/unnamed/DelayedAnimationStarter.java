/*
 * Starts the Launcher's state animator only if it is still the AnimatorSet captured at
 * construction. A delayed start therefore does nothing once another animator has replaced it or it
 * has been cleared.
 */
package unnamed;

import android.animation.AnimatorSet;

import com.r.launcher.Launcher;

public final class DelayedAnimationStarter implements Runnable {
    public final int variant;
    public final Launcher mLauncher;
    public final AnimatorSet mAnimatorSet;

    public DelayedAnimationStarter(Launcher launcher, AnimatorSet animatorSet, int i) {
        this.variant = i;
        mLauncher = launcher;
        mAnimatorSet = animatorSet;
    }

    @Override
    public void run() {
        // Both variant branches run the same check, so the variant value has no effect here.
        switch (this.variant) {
            case 0:
                if (mLauncher.stateAnimator == mAnimatorSet && mLauncher.stateAnimator != null) {
                    mLauncher.stateAnimator.start();
                    return;
                }
                return;
            default:
                if (mLauncher.stateAnimator == mAnimatorSet && mLauncher.stateAnimator != null) {
                    mLauncher.stateAnimator.start();
                    return;
                }
                return;
        }
    }
}
