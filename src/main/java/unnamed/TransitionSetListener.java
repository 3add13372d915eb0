/*
 * A transition listener that, when a transition starts, calls replaceTargets on the enter and exit
 * transitions through FragmentTransitionSupport with each side's view list and null as the new
 * targets. It removes itself when the transition ends.
 */
package unnamed;

import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;

import java.util.ArrayList;

public final class TransitionSetListener extends TransitionListenerAdapter {
    public final FragmentTransitionSupport transitionHelper;
    public final Object enterTransition;
    public final ArrayList enteringViews;
    public final Object exitTransition;
    public final ArrayList exitingViews;

    public TransitionSetListener(FragmentTransitionSupport transitionHelper,
            Object enterTransition,
            ArrayList enteringViews,
            Object exitTransition,
            ArrayList exitingViews) {
        this.transitionHelper = transitionHelper;
        this.enterTransition = enterTransition;
        this.enteringViews = enteringViews;
        this.exitTransition = exitTransition;
        this.exitingViews = exitingViews;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        // Each side is optional; a null transition is skipped, so only the sides that are present
        // are updated.
        if (enterTransition != null) {
            transitionHelper.replaceTargets(enterTransition, enteringViews, null);
        }
        if (exitTransition != null) {
            transitionHelper.replaceTargets(exitTransition, exitingViews, null);
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Removing itself at the end keeps this listener from firing on later runs of the same
        // transition.
        transition.removeListener(this);
    }
}
