/*
 * Restarts a float animation toward either endValue or 0, starting from the current animated
 * value, or once from 0 after resetOnStart is set.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;

public final class BitmapAnimator {
    public float endValue;
    public ValueAnimator animator;
    public Bitmap bitmap;
    public long duration;
    public boolean resetOnStart;

    public final void restart(int mode) {
        ValueAnimator animator = this.animator;
        long currentPlayTime = animator.getCurrentPlayTime();
        // Mode 1 animates to endValue; any other mode animates back to 0.
        float target = mode == 1 ? endValue : 0.0f;
        float start = !resetOnStart ? ((Float) animator.getAnimatedValue()).floatValue() : 0.0f;

        animator.cancel();
        long duration = this.duration;

        // Only the unplayed time remains: with duration 300 and 120 ms played, the new run lasts
        // 180 ms, clamped to 0..duration.
        animator.setDuration(Math.max(0L, Math.min(duration - currentPlayTime, duration)));
        animator.setFloatValues(start, target);
        animator.start();
        resetOnStart = false;
    }
}
