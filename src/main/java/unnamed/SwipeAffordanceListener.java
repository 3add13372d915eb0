/*
 * Switches views to hardware layers while an animation runs and back to no layer when it ends, so
 * the animated frames can be drawn from cached layers. Mode 0 applies this to the affordance's
 * three child views. Any other mode applies it to the affordance itself and also calls
 * onAnimationFinished at the end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.r.launcher.widget.SwipeAffordance;

public final class SwipeAffordanceListener extends AnimatorListenerAdapter {
    public final SwipeAffordance affordance;
    public final int mode;

    public SwipeAffordanceListener(SwipeAffordance affordance, int mode) {
        super();
        this.mode = mode;
        this.affordance = affordance;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                // The end handler must undo exactly the views the start handler switched, or those
                // views keep hardware layers after the animation.
                affordance.primaryView.setLayerType(View.LAYER_TYPE_NONE, null);
                affordance.secondaryView.setLayerType(View.LAYER_TYPE_NONE, null);
                affordance.tertiaryView.setLayerType(View.LAYER_TYPE_NONE, null);
                break;
            default:
                affordance.setLayerType(View.LAYER_TYPE_NONE, null);
                affordance.onAnimationFinished();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0:
                affordance.primaryView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                affordance.secondaryView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                affordance.tertiaryView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                break;
            default:
                // Other modes do no extra work at start, and their finished callback runs only
                // from onAnimationEnd.
                affordance.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }
}
