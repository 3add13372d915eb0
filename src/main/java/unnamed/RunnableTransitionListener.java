/*
 * Adapts a Runnable to a transition listener that runs it when a transition ends, through either
 * onTransitionEnd overload. Pause, resume, cancel and the two-argument start do nothing.
 */
package unnamed;

import androidx.transition.Transition;

public final class RunnableTransitionListener implements TransitionListenerCompat {
    public final Runnable action;

    public RunnableTransitionListener(Runnable action) {
        this.action = action;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        this.action.run();
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        // throw null raises a NullPointerException, so only the two-argument start overload can be
        // called without failing.
        throw null;
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }

    @Override
    public final void onTransitionStart(Transition transition, boolean isReverse) {
    }

    @Override
    public final void onTransitionEnd(Transition transition, boolean isReverse) {
        // Delegates so the Runnable runs once per end notification, whether or not the transition
        // is reversed.
        onTransitionEnd(transition);
    }
}
