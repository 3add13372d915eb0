package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.r.launcher.widget.SwipeAffordance;

/**
 * Keeps hardware layers on only while the animation runs.
 */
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
        // Mode 0 layers the three child views. Any other mode layers the affordance itself and
        // reports the end.
        switch (mode) {
            case 0:
                affordance.primaryView.setLayerType(0, null);
                affordance.secondaryView.setLayerType(0, null);
                affordance.tertiaryView.setLayerType(0, null);
                break;
            default:
                affordance.setLayerType(0, null);
                affordance.onAnimationFinished();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0:
                // 2 is LAYER_TYPE_HARDWARE and 0 is LAYER_TYPE_NONE.
                affordance.primaryView.setLayerType(2, null);
                affordance.secondaryView.setLayerType(2, null);
                affordance.tertiaryView.setLayerType(2, null);
                break;
            default:
                affordance.setLayerType(2, null);
        }
    }
}
