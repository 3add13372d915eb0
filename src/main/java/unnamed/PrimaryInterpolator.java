package unnamed;

import android.animation.TimeInterpolator;

/**
 * Depth ease for pages sliding away: a point at distance focalLength + t from the eye, seen in
 * perspective and scaled so that 0 maps to 0 and 1 to 1.
 */
public class PrimaryInterpolator implements TimeInterpolator {
    public final float focalLength;

    public PrimaryInterpolator(float focalLength) {
        this.focalLength = focalLength;
    }

    @Override
    public float getInterpolation(float input) {
        return (1.0f - focalLength / (focalLength + input)) / (1.0f - focalLength / (focalLength + 1.0f));
    }
}
