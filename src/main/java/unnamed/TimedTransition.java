package unnamed;

import android.view.animation.Interpolator;

/**
 * Holds a fraction, an optional interpolator for it and a fixed duration.
 */
public abstract class TimedTransition {
    public final int type;
    public final Interpolator interpolator;
    public final long duration;
    public float fraction;

    public TimedTransition(int type, Interpolator interpolator, long duration) {
        this.type = type;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    /**
     * Gets the duration of this transition.
     *
     * @return the duration
     */
    public long getDuration() {
        return duration;
    }

    /**
     * Returns the raw fraction when no interpolator is set, e.g. 0.5 stays 0.5; setFraction does
     * no clamping.
     */
    public float getInterpolatedFraction() {
        float fraction = this.fraction;
        if (interpolator != null) {
            fraction = interpolator.getInterpolation(fraction);
        }
        return fraction;
    }

    public int getType() {
        return type;
    }

    public void setFraction(float value) {
        this.fraction = value;
    }
}
