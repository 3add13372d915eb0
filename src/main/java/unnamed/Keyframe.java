/*
 * Holds one animation keyframe's start and end values and frames, plus optional interpolators, and
 * converts frames to progress relative to the composition. Constructors without a composition make
 * a keyframe whose progress always spans 0 to 1. Both progress fields start at Float.MIN_VALUE as
 * a not-yet-computed mark; getStartProgress and getEndProgress fill them on first call and reuse
 * them afterwards, so later frame changes are not picked up.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe {
    public final LottieComposition composition;
    public final Object startValue;
    public Object endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    /**
     * Boxed so that it can be null, which getEndProgress reads as reaching progress 1.
     */
    public Float endFrame;
    public float startProgress;
    public float endProgress;
    public float startValueFloat;
    public float endValueFloat;
    public int startValueInt;
    public int endValueInt;
    public PointF startValuePoint;
    public PointF endValuePoint;

    /**
     * Start and end values with no composition or interpolators, so progress runs from 0 to 1 and
     * hasNoInterpolators is true.
     */
    public Keyframe(Object keyframeValue, Object keyframeValue2) {
        this.startValueFloat = -3987645.8f;
        this.endValueFloat = -3987645.8f;
        this.startValueInt = 784923401;
        this.endValueInt = 784923401;
        // Float.MIN_VALUE is the smallest positive float, not the most negative one; the progress
        // getters treat it as not computed yet.
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startValuePoint = null;
        this.endValuePoint = null;
        composition = null;
        startValue = keyframeValue;
        endValue = keyframeValue2;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    /**
     * The one value serves as both start and end, so the keyframe holds a constant.
     */
    public Keyframe(Object obj) {
        this.startValueFloat = -3987645.8f;
        this.endValueFloat = -3987645.8f;
        this.startValueInt = 784923401;
        this.endValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startValuePoint = null;
        this.endValuePoint = null;
        composition = null;
        startValue = obj;
        endValue = obj;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    /**
     * Full form with separate x and y interpolators besides the main one; f2 may be null.
     */
    public Keyframe(LottieComposition composition, Object obj, Object obj2, Interpolator interpolator, Interpolator interpolator2, Interpolator interpolator3, float f, Float f2) {
        this.startValueFloat = -3987645.8f;
        this.endValueFloat = -3987645.8f;
        this.startValueInt = 784923401;
        this.endValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startValuePoint = null;
        this.endValuePoint = null;
        this.composition = composition;
        startValue = obj;
        endValue = obj2;
        this.interpolator = interpolator;
        xInterpolator = interpolator2;
        yInterpolator = interpolator3;
        startFrame = f;
        endFrame = f2;
    }

    public Keyframe(LottieComposition composition, Object obj, Object obj2, Interpolator interpolator, float f, Float f2) {
        this.startValueFloat = -3987645.8f;
        this.endValueFloat = -3987645.8f;
        this.startValueInt = 784923401;
        this.endValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startValuePoint = null;
        this.endValuePoint = null;
        this.composition = composition;
        startValue = obj;
        endValue = obj2;
        this.interpolator = interpolator;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = f;
        endFrame = f2;
    }

    /**
     * Sets no main interpolator and no end frame, so getEndProgress gives 1.
     */
    public Keyframe(LottieComposition composition, Object obj, Object obj2, Interpolator interpolator2, Interpolator interpolator3, float f) {
        this.startValueFloat = -3987645.8f;
        this.endValueFloat = -3987645.8f;
        this.startValueInt = 784923401;
        this.endValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startValuePoint = null;
        this.endValuePoint = null;
        this.composition = composition;
        startValue = obj;
        endValue = obj2;
        interpolator = null;
        xInterpolator = interpolator2;
        yInterpolator = interpolator3;
        startFrame = f;
        endFrame = null;
    }

    /**
     * End progress is start progress plus the keyframe's frame span divided by the composition's
     * frame span. Example: a composition from frame 0 to 100 and a keyframe from 20 to 50 give
     * start 0.2 and end 0.2 + 30/100 = 0.5.
     */
    public final float getEndProgress() {
        if (composition == null) {
            return 1.0f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1.0f;
            } else {
                // A composition whose start and end frames are equal divides by zero here, giving
                // an infinite or NaN progress.
                endProgress = getStartProgress() + ((endFrame - startFrame) / (composition.getEndFrame() - composition.getStartFrame()));
            }
        }
        return endProgress;
    }

    /**
     * True when none of the three interpolators is set, as with both composition-less
     * constructors.
     */
    public final boolean hasNoInterpolators() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    public final float getStartProgress() {
        if (composition == null) {
            return 0.0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            startProgress = (startFrame - composition.getStartFrame()) / (composition.getEndFrame() - composition.getStartFrame());
        }
        return startProgress;
    }

    @Override
    public final String toString() {
        // Leaves out the x and y interpolators and the progress values.
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }
}
