/*
 * Reacts to the end of an animation for an ExpandableController, with mode choosing the reaction.
 * Mode 0 clears the controller's animating flag and runs its collapse callback if it is not
 * expanded. Any other mode hides the holder's view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndHandler extends AnimatorListenerAdapter {
    public final int mode;
    public final ExpandableController outerClass;

    public AnimationEndHandler(ExpandableController outerClass, int mode) {
        this.mode = mode;
        this.outerClass = outerClass;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int mode = this.mode;
        ExpandableController outerClass = this.outerClass;
        switch (mode) {
            case 0:
                outerClass.animating = false;
                // Expanded state is read when the animation ends, not when it starts.
                if (!outerClass.expanded) {
                    outerClass.onCollapsed();
                    break;
                }
                break;
            default:
                // 4 is View.INVISIBLE, so the view keeps its layout space but is not drawn.
                outerClass.holder.view.setVisibility(4);
                break;
        }
    }
}
