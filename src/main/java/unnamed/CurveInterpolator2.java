package unnamed;

import android.view.animation.Interpolator;

/**
 * Alpha curve of a particle's life: rises from 0 to 1 until fadeIn, holds 1, and falls back to 0
 * from fadeOut to the end (fadeOut 1 means no fall).
 */
public final class CurveInterpolator2 implements Interpolator {
    public final float fadeIn;
    public final float fadeOut;

    public CurveInterpolator2(float fadeIn) {
        this(fadeIn, 1.0f);
    }

    public CurveInterpolator2(float fadeIn, float fadeOut) {
        this.fadeIn = fadeIn;
        this.fadeOut = fadeOut;
    }

    @Override
    public float getInterpolation(float input) {
        if (input < fadeIn) {
            return input / fadeIn;
        }
        if (input > fadeOut && fadeOut < 1.0f) {
            return Math.max(0.0f, (1.0f - input) / (1.0f - fadeOut));
        }
        return 1.0f;
    }
}
