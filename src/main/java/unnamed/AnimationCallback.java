package unnamed;

import android.animation.AnimatorListenerAdapter;

/**
 * What a preview style tells when its first-item animation starts and ends (see
 * AnimatedTarget.animateFirstItem); callers override the ends they need.
 */
public abstract class AnimationCallback extends AnimatorListenerAdapter {
}
