/*
 * Singleton whose two methods either reverse an AnimatorSet or jump it to a given play time in
 * milliseconds.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorSetController {
    public static final AnimatorSetController INSTANCE = new AnimatorSetController();

    /**
     * Reverse currently playing animator
     */
    public final void reverse(AnimatorSet animatorSet) {
        // The getClass call throws NullPointerException on a null set before any change.
        animatorSet.getClass();
        animatorSet.reverse();
    }


    public final void seekTo(AnimatorSet animatorSet, long playTime) {
        animatorSet.getClass();
        animatorSet.setCurrentPlayTime(playTime);
    }
}
