/*
 * Shifts an animation's fraction forward by a head start that is measured once from startTime,
 * capping the result at 1.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.AnimationUtils;

public final class StartTimeInterpolator implements TimeInterpolator {
    public final long startTime;

    public StartTimeInterpolator(long j) {
        this.startTime = j;
    }

    public int frame = -1;
    public float progress = 0.0f;

    public final float getInterpolation(float f) {
        int i = this.frame;
        // The first call only advances frame. The second measures the time since startTime once
        // (175 ms gives 0.5, and the head start is capped at 0.5), and later calls reuse it.
        if (i < 0) {
            this.frame = i + 1;
        } else if (i == 0) {
            this.progress = Math.min(0.5f, ((float) (AnimationUtils.currentAnimationTimeMillis() - this.startTime)) / 350.0f);
            this.frame++;
        }
        return Math.min(1.0f, this.progress + f);
    }
}
