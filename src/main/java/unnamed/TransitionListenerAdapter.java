/*
 * No-op TransitionListener base, so subclasses override only the events they need.
 */
package unnamed;

import androidx.transition.Transition;

public abstract class TransitionListenerAdapter implements Transition.TransitionListener {
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }

    /**
     * The isReverse overloads are final and drop the flag, forwarding to the one-argument forms,
     * so subclasses handle forward and reverse runs the same way.
     */
    public final void onTransitionStart(Transition transition, boolean isReverse) {
        this.onTransitionStart(transition);
    }

    public final void onTransitionEnd(Transition transition, boolean isReverse) {
        this.onTransitionEnd(transition);
    }
}
