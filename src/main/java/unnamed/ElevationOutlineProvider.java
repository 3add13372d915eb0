/*
 * Outline provider that reports a rounded rectangle from its mutable rect and radius fields. It
 * also builds a 0-to-1 value animator whose listeners are handed this provider and the target
 * view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class ElevationOutlineProvider extends ViewOutlineProvider {
    public final Rect rect = new Rect();
    public float radius;
    public final int paddingX;
    public final int paddingY;
    public final float minValue;
    public final float maxValue;

    public ElevationOutlineProvider(float minValue, float maxValue, int paddingX, int paddingY) {
        this.paddingX = paddingX;
        this.paddingY = paddingY;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public final ValueAnimator createElevationAnimator(View view) {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        // The view's elevation at the time the animator is built is passed to the animator
        // listener.
        float originalElevation = view.getElevation();
        animator.addListener(new ElevationAnimListener(this, view, originalElevation));
        animator.addUpdateListener(new MultiUpdateListener(3, this, view));
        return animator;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // The outline reflects whatever rect and radius hold when the view asks for it, so those
        // fields must be set before the outline is refreshed.
        outline.setRoundRect(this.rect, this.radius);
    }
}
