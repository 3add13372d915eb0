/*
 * Forwards alpha, translationY, duration, listener and cancel calls to a view's
 * ViewPropertyAnimator while holding the view only weakly. Once the view has been collected, every
 * method does nothing.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class WeakViewAnimator {
    public final WeakReference viewRef;

    public WeakViewAnimator(View view) {
        this.viewRef = new WeakReference(view);
    }

    public final void setAlpha(float alpha) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().alpha(alpha);
        }
    }

    public final void cancelAnimation() {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setDuration2(long duration) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
    }

    /**
     * A null listener clears any existing listener. Otherwise the listener is wrapped in an
     * AnimListener with code 15, the view and false.
     */
    public final void setListener2(final AnimationCallbacks listener) {
        final View view = (View) this.viewRef.get();
        if (view != null) {
            if (listener != null) {
                view.animate().setListener(new AnimListener(listener, 15, view, false));
            } else {
                view.animate().setListener(null);
            }
        }
    }

    public final void setTranslationY(float y) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().translationY(y);
        }
    }
}
