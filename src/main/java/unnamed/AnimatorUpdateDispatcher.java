/*
 * Applies one animation frame to a pair of views, with the mode deciding how the animator's output
 * becomes a progress value and which object applies it. Mode 0 passes the animated value to the
 * launcher unchanged. Mode 1 passes its complement. Every other mode passes the animated fraction
 * to a transition helper. The target is cast to the type each mode needs, so it must match the
 * mode chosen at construction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.r.launcher.AppsCustomizeTabHost;
import com.r.launcher.Launcher;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final View firstView;
    public final View secondView;
    public final Object target;

    public AnimatorUpdateDispatcher(Object obj, View view, View view2, int i) {
        this.mode = i;
        this.target = obj;
        this.firstView = view;
        this.secondView = view2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.mode;
        View view = this.secondView;
        View view2 = this.firstView;
        Object obj = this.target;
        switch (i) {
            case 0:
                Launcher launcher = (Launcher) obj;
                if (valueAnimator != null) {
                    // Mode 0 expects the animator to produce Float values, and it casts the second
                    // view to AppsCustomizeTabHost, so that view must be one.
                    float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                    launcher.applyAnimationProgress(floatValue, view2);
                    launcher.applyAnimationProgress(floatValue, (AppsCustomizeTabHost) view);
                    return;
                }
                ThrowHelper.failRuntime("animation is null");
                return;
            case 1:
                // Reversed progress: an animated value of 0.25 becomes 0.75, so this mode runs
                // opposite to mode 0 over the same animator.
                float alpha = 1.0f - ((Float) valueAnimator.getAnimatedValue()).floatValue();
                Launcher launcher2 = (Launcher) obj;
                launcher2.applyAnimationProgress(alpha, view2);
                launcher2.applyAnimationProgress(alpha, view);
                return;
            default:
                ViewTransitionHelper helper = (ViewTransitionHelper) obj;
                // Reads the animated fraction rather than the animated value, so this branch does
                // not depend on the animator's value type.
                helper.setViewAlpha(valueAnimator.getAnimatedFraction(), view2);
                helper.setViewAlpha(valueAnimator.getAnimatedFraction(), view);
                return;
        }
    }
}
