/*
 * Moves the drag layer's animated DragView along a quadratic Bezier path on each frame while
 * shrinking and fading it. Position follows the raw animated fraction t, but scale and alpha
 * follow the PowerInterpolator's output, so the two can progress at different rates.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.r.launcher.DragView;
import com.r.launcher.DragLayer;

public final class DragAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final DragLayer dragLayer;
    public final PowerInterpolator interpolator;
    public final float startX;
    public final float endX;
    public final float controlX;
    public final float startY;
    public final float endY;
    public final float controlY;

    /**
     * Arguments come as start, control, end for each axis, which differs from the field order.
     */
    public DragAnimatorListener(DragLayer dragLayer,
            PowerInterpolator interpolator,
            float startX,
            float controlX,
            float endX,
            float startY,
            float controlY,
            float endY) {
        this.dragLayer = dragLayer;
        this.interpolator = interpolator;
        this.startX = startX;
        this.controlX = controlX;
        this.endX = endX;
        this.startY = startY;
        this.controlY = controlY;
        this.endY = endY;
    }

    /**
     * The animated value must be a Float and the drag layer's view a DragView, or the
     * casts throw.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        DragLayer dragLayer = this.dragLayer;
        PowerInterpolator interpolator = this.interpolator;
        float startX = this.startX;
        float controlX = this.controlX;
        float endX = this.endX;
        float startY = this.startY;
        float controlY = this.controlY;
        float endY = this.endY;
        DragView animatedDragView = (DragView) dragLayer.getAnimatedView();
        float t = (Float) valueAnimator.getAnimatedValue();
        float interpolatedT = interpolator.getInterpolation(t);

        float initialScale = animatedDragView.getInitialScale();
        float currentScaleX = animatedDragView.getScaleX();
        float scaleDiff = 1.0f - currentScaleX;

        // Half the size lost when the view is drawn below scale 1. It uses the previous frame's
        // scaleX, because setScaleX runs later in this method. Example: width 100 at scaleX 0.6
        // gives 0.4 * 100 / 2 = 20.
        float width = (scaleDiff * animatedDragView.getMeasuredWidth()) / 2.0f;
        float height = (animatedDragView.getMeasuredHeight() * scaleDiff) / 2.0f;

        // (1-t)^2, 2t(1-t) and t^2 are the quadratic Bezier weights of start, control and end,
        // which are 0.25, 0.5 and 0.25 at t = 0.5. The end term gets no size offset.
        float oneMinusT = 1.0f - t;
        float oneMinusTSquared = oneMinusT * oneMinusT;
        float weightStartX = (startX - width) * oneMinusTSquared;

        float twoTOneMinusT = 2.0f * oneMinusT * t;
        float weightControlX = MathHelper.bezierTerm(controlX, width, twoTOneMinusT, weightStartX);

        float tSquared = t * t;
        float x = (endX * tSquared) + weightControlX;

        float weightStartY = (startY - height) * oneMinusTSquared;
        float weightControlY = MathHelper.bezierTerm(controlY, height, twoTOneMinusT, weightStartY);

        float y = (endY * tSquared) + weightControlY;

        animatedDragView.setTranslationX(x);
        animatedDragView.setTranslationY(y);

        // As interpolatedT goes from 0 to 1, scale falls from initialScale to 0 and alpha falls
        // from 1 to 0.5. At 0.5, alpha is 0.75.
        float scale = initialScale * (1.0f - interpolatedT);
        animatedDragView.setScaleX(scale);
        animatedDragView.setScaleY(scale);

        float alpha = 0.5f + (0.5f * (1.0f - interpolatedT));
        animatedDragView.setAlpha(alpha);
    }
}
