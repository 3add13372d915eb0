/*
 * Animator end listener: mode 1 swallows the end callback, while any other mode defers to
 * AnimatorListenerAdapter. The BitmapAnimator constructor ignores its argument and always selects
 * mode 1.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ModeAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;

    public ModeAnimatorListener(BitmapAnimator bitmapAnimator) {
        int i = 1;
        mode = i;
    }

    public ModeAnimatorListener(int i) {
        mode = i;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 1:
                break;
            default:
                super.onAnimationEnd(animation);
                break;
        }
    }

    private void handleAnimator(Animator animation) {}

}
