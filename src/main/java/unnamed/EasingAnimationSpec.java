/*
 * Animates a float over a fixed duration by easing the elapsed fraction and interpolating between
 * start and target. Durations are kept in nanoseconds. The value and velocity methods clamp play
 * time to the duration, and velocity comes from two value samples one millisecond apart.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class EasingAnimationSpec implements AnimationSpecFactory {
    public final long delayNanos = 0L;
    public final long durationNanos;
    public final FloatTransform easing;
    public final int durationMillis;

    public EasingAnimationSpec(int i, FloatTransform floatTransform) {
        this.durationMillis = i;
        this.easing = floatTransform;
        // Milliseconds to nanoseconds: 300 ms gives 300,000,000 ns.
        this.durationNanos = ((long) i) * 1000000L;
    }

    @Override
    public final long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        return this.durationNanos + this.delayNanos;
    }

    @Override
    public final CachePolicy createAnimation(AdRequest2 adRequest2) {
        return new SpecNodeResolver(this);
    }

    @Override
    public final float getEndVelocity(float f, float f2, float f3) {
        return getVelocityFromNanos(getDurationNanos(f, f2, f3), f, f2, f3);
    }

    @Override
    public final float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        float f;
        // Play time is clamped, so times past the end return the target. With 300 ms and a play
        // time of 150 ms the fraction is 0.5, and an identity easing gives the midpoint.
        playTimeNanos = RangesKt.coerceIn(playTimeNanos - this.delayNanos, 0, this.durationNanos);
        // A zero duration jumps straight to the end value and avoids dividing by zero.
        if (this.durationMillis == 0) {
            f = 1.0f;
        } else {
            f = ((float) playTimeNanos) / ((float) this.durationNanos);
        }
        if (f < 0.0f) {
            f = 0.0f;
        }
        if (f > 1.0f) {
            f = 1.0f;
        }
        f = this.easing.transform(f);
        AdRequest2 adRequest2 = AnimationDefaults.defaultRequest;
        return (((float) 1) - f) * initialValue + (targetValue * f);
    }

    @Override
    public final float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        playTimeNanos = RangesKt.coerceIn(playTimeNanos - this.delayNanos, 0, this.durationNanos);
        if (playTimeNanos < 0) {
            return 0.0f;
        }
        if (playTimeNanos == 0) {
            return initialVelocity;
        }
        // Finite difference over the previous millisecond, scaled by 1000 to give units per
        // second.
        return (getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity) - getValueFromNanos(playTimeNanos - 1000000, initialValue, targetValue, initialVelocity)) * 1000.0f;
    }
}
