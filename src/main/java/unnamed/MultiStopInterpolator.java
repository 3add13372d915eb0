/*
 * Maps an input in [0, 1] through values placed at evenly spaced stops. Each segment between
 * neighbouring stops uses its own interpolator if one is set, or the raw segment progress
 * otherwise.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * An interpolator that supports multiple interpolation stops
 */
public final class MultiStopInterpolator implements Interpolator {

    public final float[] values;
    public float[] stops;
    public Interpolator[] segmentInterpolators;
    public float segmentLength;

    public MultiStopInterpolator(float... values) {
        this.values = values;
        // With fewer than two values, no stops or segments exist, and getInterpolation returns 0
        // or the single value before touching them; three values give segmentLength 0.5 and stops
        // 0, 0.5 and 1.
        if (values.length > 1) {
            stops = new float[values.length];
            segmentInterpolators = new Interpolator[values.length - 1];
            segmentLength = 1f / (values.length - 1);
            for(int i = 0;i < this.values.length;i++){
                stops[i] = i * segmentLength;
            }
        }
    }

    /**
     * Sets the interpolator for the given segment.
     *
     * @param interpolator The interpolator that should be used for the given segment
     * @param firstIndex The start index of the segment
     */
    public final void setSegmentInterpolator(Interpolator interpolator,int firstIndex) {
        // Out-of-range indexes are ignored, as is any call made when there are fewer than two
        // values.
        if (segmentInterpolators != null && firstIndex >= 0 && firstIndex < segmentInterpolators.length) {
            segmentInterpolators[firstIndex] = interpolator;
        }
    }

    @Override
    public final float getInterpolation(float value) {
        if (values.length == 0) {
            return 0f;
        } else if(values.length == 1){
            return values[0];
        }
        value = Math.max(0f,Math.min(value, 1f));
        int startInterval = 0;
        // A value on a shared stop matches the earlier segment first; with stops 0, 0.5 and 1, the
        // value 0.5 picks segment 0 at progress 1.
        for (int i = 0; i < values.length - 1; i++) {
            if (value == stops[i] || value == stops[i + 1] || (value > stops[i] && value < stops[i + 1])) {
                startInterval = i;
                break;
            }
        }
        // Progress within the segment runs from 0 to 1: 0.75 in segment 1 gives (0.75 − 0.5) / 0.5
        // = 0.5.
        final float progress = (value - stops[startInterval]) / segmentLength;
        Interpolator segmentInterpolator = segmentInterpolators[startInterval];

        if (segmentInterpolator != null) {
            float firstValue = values[startInterval];
            float segmentProgress = segmentInterpolator.getInterpolation(progress);
            return MathUtils.diffMulAdd(values[startInterval + 1], values[startInterval], segmentProgress, firstValue);
        }
        final float firstValue = values[startInterval];
        return MathUtils.diffMulAdd(values[startInterval + 1], firstValue, progress, firstValue);
    }
}
