/*
 * Starts and cancels a batch of WeakViewAnimator entries together. isRunning makes repeated start2
 * or cancel calls do nothing. Before starting each view's ViewPropertyAnimator, start2 applies the
 * group settings. A non-negative startDelay goes to setDuration2, and the interpolator is set on
 * the view's animator. If a listener exists, the shared updateListener is attached.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewAnimatorGroup {
    public Interpolator interpolator;
    public AnimationListener2 listener;
    public boolean isRunning;
    public long startDelay = -1;
    public final AnimatorUpdate updateListener = new AnimatorUpdate(this);
    public final ArrayList animators = new ArrayList<>();

    public final void cancel() {
        if (!isRunning) {
            return;
        }
        Iterator it = animators.iterator();
        while (it.hasNext()) {
            WeakViewAnimator next = (WeakViewAnimator) it.next();
            next.cancelAnimation();
        }
        isRunning = false;
    }

    public final void start2() {
        if (isRunning) {
            return;
        }
        final Iterator it = animators.iterator();
        while (it.hasNext()) {
            final WeakViewAnimator o = (WeakViewAnimator) it.next();
            if (startDelay >= 0) {
                o.setDuration2(startDelay);
            }
            if (interpolator != null) {
                final Interpolator interpolator = this.interpolator;
                // Views are held weakly, so an entry whose view has been collected is skipped
                // rather than configured or started.
                final View view = (View) o.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            if (listener != null) {
                o.setListener2(updateListener);
            }
            final View view2 = (View) o.viewRef.get();
            if (view2 != null) {
                view2.animate().start();
            }
        }
        isRunning = true;
    }
}
