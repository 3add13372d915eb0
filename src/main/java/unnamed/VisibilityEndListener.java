package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityEndListener extends AnimatorListenerAdapter {
    public final int endAction;
    public final View target;

    public VisibilityEndListener(final int action, final View view) {
        endAction = action;
        target = view;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        // Actions 0 and 1 make the view INVISIBLE and keep its layout space. Any other value resets
        // the layer type to none.
        switch (endAction) {
            case 0:
                super.onAnimationEnd(animator);
                target.setVisibility(View.INVISIBLE);
                break;
            case 1:
                target.setVisibility(View.INVISIBLE);
                break;
            default:
                target.setLayerType(View.LAYER_TYPE_NONE, null);
                break;
        }
    }
}
