/*
 * Starts an animator on a view's first draw, then posts a task to that view.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewTreeObserver;

public final class OnDrawAnimationStarter implements ViewTreeObserver.OnDrawListener {
    public final Animator animator;
    public boolean started;
    public final View view;

    public OnDrawAnimationStarter(Animator animator, View view) {
        this.animator = animator;
        this.view = view;
        this.started = false;
    }

    @Override
    public final void onDraw() {
        // The flag makes this one-shot: later draws do nothing, even when the first draw skipped
        // the animator because its duration was zero.
        if (!this.started) {
            this.started = true;
            Animator animator2 = this.animator;
            if (animator2.getDuration() != 0) {
                animator2.start();
                this.view.post(new TaskRunnable2(28, this, this));
            }
        }
    }
}
