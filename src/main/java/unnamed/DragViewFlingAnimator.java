/*
 * Moves a dragged view in a fling after release. On each animation frame it moves the drag layer's
 * animated view by the current velocity over the time since the previous frame, fades the view
 * out, and shrinks the velocity by a fixed per-frame factor. The bounds Rect and velocity PointF
 * given to the constructor are changed in place and carry position and speed from one frame to the
 * next.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;

import com.r.launcher.DragLayer;
import com.r.launcher.DragView;

public final class DragViewFlingAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final Rect bounds;
    public boolean animationStarted;
    public final float damping;
    public final DragLayer dragLayer;
    public final DecelerateInterpolator interpolator;
    public long lastTimeMillis;
    public final PointF velocity;

    public DragViewFlingAnimator(DragLayer dragLayer, PointF velocity, Rect bounds, long flingAnimationStart) {
        interpolator = new DecelerateInterpolator(0.75f);
        this.dragLayer = dragLayer;
        this.velocity = velocity;
        this.bounds = bounds;
        this.lastTimeMillis = flingAnimationStart;
        // The factor depends on screen density: density 2 gives 1 - 0.07 = 0.93 and density 3
        // gives 0.895. It is applied once per update, so the slowdown follows the frame count
        // rather than elapsed time.
        this.damping = 1.0f - (dragLayer.getResources().getDisplayMetrics().density * 0.035f);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        DragView dragView = (DragView) dragLayer.getAnimatedView();
        float percent = (Float) animation.getAnimatedValue();
        long time = AnimationUtils.currentAnimationTimeMillis();
        // Runs once, on the first frame, and shifts bounds by half the extra size from the view's
        // scale; for example, scale 1.2 and width 100 give 0.2 × 100 × 0.5 = 10 px.
        if (!this.animationStarted) {
            this.animationStarted = true;
            float scale = dragView.getScaleX();
            float xOffset = (scale - 1.0f) * ((float) dragView.getMeasuredWidth()) * 0.5f;
            float yOffset = (scale - 1.0f) * ((float) dragView.getMeasuredHeight()) * 0.5f;
            Rect rect = this.bounds;
            rect.left = (int) (((float) rect.left) + xOffset);
            rect.top = (int) (((float) rect.top) + yOffset);
        }
        // Elapsed time is measured from lastTimeMillis, which starts at the fling start time and
        // is reset at the end of each frame.
        this.bounds.left = (int) ViewUtils2.lerpScaled(this.velocity.x, (float) (time - this.lastTimeMillis), 1000.0f, (float) this.bounds.left);
        Rect rect2 = this.bounds;
        rect2.top = (int) ViewUtils2.lerpScaled(this.velocity.y, (float) (time - this.lastTimeMillis), 1000.0f, (float) rect2.top);
        dragView.setTranslationX((float) this.bounds.left);
        dragView.setTranslationY((float) this.bounds.top);
        // As the animated value runs from 0 to 1, alpha goes from 1 to 0, dropping fastest at the
        // start because of the decelerate curve.
        dragView.setAlpha(1.0f - this.interpolator.getInterpolation(percent));
        this.velocity.x *= this.damping;
        this.velocity.y *= this.damping;
        this.lastTimeMillis = time;
    }
}
