/*
 * Keeps one view cheap to redraw while it animates. On start it gives the view a hardware layer if
 * the view draws overlapping content and has no layer yet, and on end it removes that layer again.
 * Forward ends and cancels set the view's alpha back to 1. As a transition listener it stores the
 * view's alpha in a view tag when a transition pauses and clears the tag on resume.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.transition.Transition;

import com.r.launcher.cool.R;

public final class LayerTypeAnimatorListener extends AnimatorListenerAdapter
        implements TransitionListenerCompat {

    public final View view;

    /**
     * Set only when this listener added the layer, so the end callback never removes a layer the
     * view already had.
     */
    public boolean layerTypeChanged = false;

    public LayerTypeAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (view.hasOverlappingRendering() && view.getLayerType() == View.LAYER_TYPE_NONE) {
            layerTypeChanged = true;
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        if (layerTypeChanged) {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        // A reversed animation keeps its final alpha; only a forward end forces full opacity.
        if (!isReverse) {
            ViewVisibilityUtils.setViewAlpha(view, 1);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The single-argument end is treated as a forward end.
        onAnimationEnd(animation, false);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        ViewVisibilityUtils.setViewAlpha(view, 1);
    }

    @Override
    public void onTransitionPause(Transition transition) {
        // An invisible view records alpha 0 rather than its current alpha.
        view.setTag(R.id.transition_pause_alpha,
                view.getVisibility() == View.VISIBLE
                        ? ViewVisibilityUtils.impl.getViewAlpha(view) : 0.0F);
    }

    @Override
    public void onTransitionResume(Transition transition) {
        view.setTag(R.id.transition_pause_alpha, null);
    }

    @Override
    public void onTransitionStart(Transition transition) {
        throw null;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        throw null;
    }

    @Override
    public void onTransitionStart(Transition transition, boolean isReverse) {
    }

    @Override
    public void onTransitionEnd(Transition transition, boolean isReverse) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }
}
