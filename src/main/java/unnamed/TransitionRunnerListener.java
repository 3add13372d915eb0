/*
 * TransitionListenerBase with two modes chosen by the constructor. Mode 0 runs the target
 * transition's animators when the observed transition ends. Mode 1 treats target as a
 * TransitionSet: it calls start once while d is false, and on each end it decrements c and ends
 * the set when c reaches zero. In both modes a listener removes itself from a transition once that
 * transition ends.
 */
package unnamed;

import androidx.transition.Transition;
import androidx.transition.TransitionSet;

public final class TransitionRunnerListener extends TransitionListenerBase {
    public Transition target;
    public final int mode;
    public TransitionRunnerListener(Transition transition) {
        mode = 0;
        this.target = transition;
    }

    public TransitionRunnerListener() {
        // target stays null here, so it must hold a TransitionSet before any callback arrives.
        mode = 1;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        switch (mode) {
            case 0:{
                Transition transition2 = this.target;
                transition2.runAnimators();
                transition.removeListener(this);
            }
            break;
            default:{
                TransitionSet transitionSet;
                this.target = transitionSet = (TransitionSet)this.target;
                if (--transitionSet.c == 0) {
                    transitionSet.d = false;
                    transitionSet.end();
                }
                transition.removeListener(this);
            }
        }
    }

    @Override
    public void onTransitionStart(Transition transition) {
        switch (mode) {
            case 1:
                TransitionSet tp = (TransitionSet) this.target;
                // d keeps start from running again until the end path clears it.
                if (!tp.d) {
                    tp.start();
                    tp.d = true;
                }
                break;
            default:
        }
    }
}
