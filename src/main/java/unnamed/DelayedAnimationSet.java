/*
 * Wraps one animation so that the parent's view transition for a view ends only after the
 * animation has stopped and has been drawn for the last time. The constructor posts this object as
 * a Runnable. Every getTransformation call marks that frames are still coming, and run() keeps
 * reposting itself while that mark is renewed. Once the inner animation ends, or no frame has
 * arrived since the last post, run() calls endViewTransition and sets finished.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import androidx.core.view.OneShotPreDrawListener;

public final class DelayedAnimationSet extends AnimationSet implements Runnable {
    /**
     * Set once the inner animation reports it has no more frames; from then on it is no longer
     * asked for transformations.
     */
    public boolean ended;
    /**
     * Set after endViewTransition has been called; from then on getTransformation returns false.
     */
    public boolean finished;
    /**
     * Cleared by run() and set again by each frame, so an unchanged false on the next run() means
     * the animation has stopped being drawn.
     */
    public boolean hasPendingPost = true;
    public final ViewGroup parent;
    public final View view;

    public DelayedAnimationSet(Animation animation, ViewGroup parent, View view) {
        super(false);
        this.parent = parent;
        this.view = view;
        addAnimation(animation);
        parent.post(this);
    }

    @Override
    public final boolean getTransformation(long j, Transformation transformation) {
        this.hasPendingPost = true;
        if (this.ended) {
            // After the end, true is still returned until run() has ended the transition, which
            // keeps the view drawn in the meantime.
            return !this.finished;
        }
        if (!super.getTransformation(j, transformation)) {
            this.ended = true;
            // End the transition just before the next draw rather than at once, so the last frame
            // is still drawn.
            OneShotPreDrawListener.add(this.parent, this);
        }
        return true;
    }

    @Override
    public final void run() {
        // Example: the view is detached and frames stop; run() clears the mark and reposts, no
        // frame sets it again, and the second run() ends the transition.
        if (this.ended || !this.hasPendingPost) {
            this.parent.endViewTransition(this.view);
            this.finished = true;
            return;
        }
        this.hasPendingPost = false;
        this.parent.post(this);
    }

    /**
     * Same steps as the two-argument overload, for the variant that also takes a scale factor.
     */
    @Override
    public final boolean getTransformation(long j, Transformation transformation, float f) {
        this.hasPendingPost = true;
        if (this.ended) {
            return !this.finished;
        }
        if (!super.getTransformation(j, transformation, f)) {
            this.ended = true;
            OneShotPreDrawListener.add(this.parent, this);
        }
        return true;
    }
}
