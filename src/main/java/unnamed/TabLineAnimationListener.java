package unnamed;

import android.view.animation.Animation;

/**
 * Listener of the edit-mode tab line's slide; it holds no reference, so the slide's start, repeat
 * and end change nothing else.
 */
public final class TabLineAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
