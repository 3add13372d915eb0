/*
 * Forwards each value-animator update to one of three handlers picked by the kind code given at
 * construction. The target and extra fields carry that handler's arguments, so one listener class
 * can serve several animations.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class AnimationUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public AnimationUpdateDispatcher(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kind 0 expects an AppBarLayout with a MaterialShapeDrawable, and kind 1 an
        // ExpandCollapseAnimationHelper with a Rect. Any other kind invalidates the parent of the
        // content view reached through the target. For that case target must be a SearchHolder
        // whose impl is an ActionBarDelegate, or the casts throw ClassCastException.
        switch (this.kind) {
            case 0:
                AppBarLayout.a((AppBarLayout) this.target, (MaterialShapeDrawable) this.extra, valueAnimator);
                return;
            case 1:
                ExpandCollapseAnimationHelper.a((ExpandCollapseAnimationHelper) this.target, (Rect) this.extra, valueAnimator);
                return;
            default:
                ((View) ((ActionBarDelegate) ((SearchHolder) this.target).impl).contentView.getParent()).invalidate();
                return;
        }
    }
}
