/*
 * Clears the indicator's animators[index] when the animator that holds that slot ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.r.launcher.PageIndicator;

/** Frees the indicator's animator slot once the animator that holds it ends. */
public final class AnimatorSlotListener extends AnimatorListenerAdapter {
    public final PageIndicator indicator;
    public final int index;

    public AnimatorSlotListener(PageIndicator indicator, int index) {
        this.indicator = indicator;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The slot is cleared only while it still holds this animator, so a newer animator that
        // was started in the same slot stays in place.
        if (indicator.animators[index] == animation) {
            indicator.animators[index] = null;
        }
    }
}
