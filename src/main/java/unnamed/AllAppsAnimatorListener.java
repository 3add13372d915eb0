/*
 * Finishes an all-apps transition on AllAppsTransitionController, but only when the animation ends
 * normally. Mode 0 hides the apps view and resets progress to 0 and open to false, while any other
 * mode calls finishPullUp. Both paths then clear currentAnimation and set detector.state to 1. A
 * cancel only sets cancelled, which makes the end callback that follows skip all of this.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.r.launcher.allapps.AllAppsTransitionController;

public final class AllAppsAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    /**
     * Android calls onAnimationEnd after onAnimationCancel, and this flag turns that end into a
     * no-op. It is never reset, so one listener instance serves one animation run.
     */
    public boolean cancelled;
    public final AllAppsTransitionController controller;

    public AllAppsAnimatorListener(AllAppsTransitionController appsTransitionController, int m) {
        super();
        this.mode = m;
        this.controller = appsTransitionController;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (this.mode) {
            case 0:
                super.onAnimationCancel(animation);
                this.cancelled = true;
                return;
            default:
                super.onAnimationCancel(animation);
                this.cancelled = true;
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 0:
                super.onAnimationEnd(animation);
                if (!this.cancelled) {
                    // 4 is View.INVISIBLE.
                    this.controller.appsView.setVisibility(4);
                    this.controller.setProgress(0f);
                    this.controller.setOpen(false);
                    this.controller.currentAnimation = null;
                    this.controller.detector.state = 1;
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animation);
                if (!this.cancelled) {
                    AllAppsTransitionController allAppsTransitionController = this.controller;
                    allAppsTransitionController.finishPullUp();
                    this.controller.currentAnimation = null;
                    this.controller.detector.state = 1;
                    return;
                }
                return;
        }
    }
}
