/*
 * Animator listener for CleanToastView in which mode picks what ending does. In mode 0, message 2
 * is queued on the view's hideRunnable handler 1500 ms after the animation ends or is cancelled.
 * Any other mode hides the message, root and icon views and sends message 3 at once. The view's
 * handler decides what messages 2 and 3 do.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.r.notificationtoolbar.CleanToastView;

public final class CleanToastAnimListener implements Animator.AnimatorListener {

    /**
     * Fixed at construction: 0 selects the delayed message-2 path, any other value the
     * hide-and-message-3 path.
     */
    public final int mode;
    public final CleanToastView view;

    public CleanToastAnimListener(CleanToastView cleanToastView, int m) {
        this.mode = m;
        this.view = cleanToastView;
    }

    private void onRevealEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    private void onAnimationIdle(Animator animator) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    private void onRevealStart(Animator animator) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    private void onHideStart(Animator animator) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    private void onHideEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    /**
     * Start and repeat only read mode, so neither has any effect in any mode.
     */
    @Override
    public final void onAnimationRepeat(Animator animation) {
        int mode = this.mode;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        int mode = this.mode;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 0:
                // The delay is in milliseconds, so message 2 reaches hideRunnable about 1.5
                // seconds after the end.
                this.view.hideRunnable.sendEmptyMessageDelayed(2, 1500);
                return;
            default:
                // Other modes hide message, root and icon (INVISIBLE) before sending message
                // 3. Cancel skips all of this, so those views stay as they were.
                CleanToastView toastView = this.view;
                toastView.messageView.setVisibility(View.INVISIBLE);
                toastView.rootLayout.setVisibility(View.INVISIBLE);
                toastView.iconView.setVisibility(View.INVISIBLE);
                toastView.hideRunnable.sendEmptyMessage(3);
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (this.mode) {
            case 0:
                // Mode 0 queues the same delayed message 2 on cancel as on end; other modes ignore
                // cancel.
                this.view.hideRunnable.sendEmptyMessageDelayed(2, 1500);
                return;
            default:
                return;
        }
    }
}
