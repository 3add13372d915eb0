/*
 * Animator listener that starts a stored AnimatorSet as soon as the animation it listens to ends,
 * chaining one animation after another.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

public final class SetStartListener extends AnimatorListenerAdapter {
    public final AnimatorSet animatorSet;
    public final int type;

    public SetStartListener(AnimatorSet animatorSet, int type) {
        this.type = type;
        this.animatorSet = animatorSet;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        AnimatorSet set = animatorSet;
        // Whatever the type holds, the set is started before the adapter's own end callback runs.
        switch (type) {
            case 0:
                set.start();
                super.onAnimationEnd(animation);
                return;
            case 1:
                set.start();
                super.onAnimationEnd(animation);
                return;
            default:
                set.start();
                super.onAnimationEnd(animation);
        }
    }
}
