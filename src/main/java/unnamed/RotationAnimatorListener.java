/*
 * Drives the looping spinner animation for one ring. On start the spinner's start angle is reset.
 * On each repeat it applies full progress, saves the ring's current trims and rotation as the next
 * cycle's starting values, and moves to the next color. A pending restart is consumed once,
 * restarting the animator at 1332 ms and hiding the arrow; otherwise the start angle grows by one.
 * Cancel and end do nothing.
 */
package unnamed;

import android.animation.Animator;

public final class RotationAnimatorListener implements Animator.AnimatorListener {
    public final SpinnerDrawable spinner;
    public final SpinnerRing ring;

    public RotationAnimatorListener(SpinnerDrawable spinnerDrawable, SpinnerRing spinnerRing) {
        this.spinner = spinnerDrawable;
        this.ring = spinnerRing;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        SpinnerDrawable spinner = this.spinner;
        SpinnerRing ring = this.ring;
        spinner.applyProgress(1.0f, ring, true);
        ring.startingStartTrim = ring.startTrim;
        ring.startingEndTrim = ring.endTrim;
        ring.startingRotation = ring.rotation;
        // The color index wraps, so with 3 colors index 2 goes back to 0; colors must not be
        // empty.
        ring.setColorIndex((ring.colorIndex + 1) % ring.colors.length);
        if (spinner.isRestart) {
            spinner.isRestart = false;
            animator.cancel();
            animator.setDuration(1332L);
            animator.start();
            if (ring.showArrow) {
                ring.showArrow = false;
                return;
            }
            return;
        }
        spinner.startAngle += 1.0f;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.spinner.startAngle = 0.0f;
    }
}
