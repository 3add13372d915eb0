/*
 * Tracks a Workspace state-change animation in transitionProgress. Start sets it to 0 and calls
 * prepareSpringLoaded when the state is SPRING_LOADED. Each frame copies the animated fraction,
 * and end sets it to 1, clears isSwitchingState and disables the children's layers. One instance
 * serves as both the lifecycle listener and the update listener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.r.launcher.Workspace;

public final class WorkspaceAnimatorListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {

    public final Workspace workspace;

    public WorkspaceAnimatorListener(Workspace workspace) {
        this.workspace = workspace;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Workspace workspace = this.workspace;
        workspace.isSwitchingState = false;
        workspace.updateChildrenLayersEnabled(false);
        // An animator calls onAnimationEnd after a cancel too, so progress reaches 1 however the
        // animation stops.
        workspace.transitionProgress = 1.0f;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Workspace workspace = this.workspace;
        if (workspace.state == LauncherState.SPRING_LOADED) {
            workspace.prepareSpringLoaded();
        }
        workspace.transitionProgress = 0.0f;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated fraction is the interpolated value from the most recent frame, so progress
        // follows the animator's easing.
        this.workspace.transitionProgress = valueAnimator.getAnimatedFraction();
    }
}
