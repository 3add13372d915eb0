/*
 * Base class for an animation that maps a progress value onto a set of keyframes and produces a
 * value for it. setProgress clamps the input to the keyframe range, stores it, and notifies
 * listeners when tryFling accepts the new progress. getValue turns the stored progress into a
 * fraction local to the anchor keyframe and eases it, then asks the subclass for a value through
 * getValueInternal or getSplitDimensionValue, and caches the result. Min and max progress are read
 * lazily from the keyframe state, with -1 marking a bound that has not been read yet.
 */
package unnamed;

import android.animation.TimeInterpolator;

import java.util.ArrayList;
import java.util.List;

public abstract class KeyframeAnimation {
    /**
     * Chosen by list size at construction: EmptyKeyframes for an empty list, SingleKeyframeList
     * for one entry, KeyframeList for two or more.
     */
    public final FloatRangeState keyframes;
    /**
     * Listeners are notified in insertion order, and adding the same listener twice notifies it
     * twice.
     */
    public final ArrayList listeners = new ArrayList(1);
    /**
     * While true, getLinearCurrentProgress returns 0 whatever linearProgress holds.
     */
    public boolean progressOverridden = false;
    public float linearProgress = 0.0f;
    /**
     * The last value computed by getValue, returned again when tryScrollBy accepts the progress
     * and no value callback is set.
     */
    public Object cachedValue = null;
    public TaggedHolder valueCallback;
    /**
     * -1 means the bound is not read yet; the minimum comes from getVelocity and the maximum from
     * getOffset.
     */
    public float minProgress = -1.0f;
    public float maxProgress = -1.0f;

    public KeyframeAnimation(List list) {
        this.keyframes = list.isEmpty() ? new EmptyKeyframes(9) : list.size() == 1 ? new SingleKeyframeList(list) : new KeyframeList(list);
    }

    public final void addUpdateListener(AnimationListener listener) {
        this.listeners.add(listener);
    }

    public float getMaxProgress() {
        if (this.maxProgress == -1.0f) {
            this.maxProgress = this.keyframes.getOffset();
        }
        return this.maxProgress;
    }

    public final float getCurrentInterpolatedProgress() {
        Keyframe anchor = this.keyframes.getAnchor();
        // Returns 0 when there is no anchor, the anchor has no interpolators, or its interpolator
        // is null; otherwise it eases the linear fraction.
        return (anchor == null || anchor.hasNoInterpolators() || anchor.interpolator == null) ? 0.0f : anchor.interpolator.getInterpolation(getLinearCurrentProgress());
    }

    public final float getLinearCurrentProgress() {
        if (this.progressOverridden) {
            return 0.0f;
        }
        Keyframe anchor = this.keyframes.getAnchor();
        // Gives the fraction within the anchor's span; for example, progress 0.5 in a span from
        // 0.4 to 0.6 gives (0.5 - 0.4) / (0.6 - 0.4) = 0.5. The anchor must be non-null here.
        return anchor.hasNoInterpolators() ? 0.0f : (this.linearProgress - anchor.getStartProgress()) / (anchor.getEndProgress() - anchor.getStartProgress());
    }

    public Object getValue() {
        Object valueInternal;
        float linearCurrentProgress = getLinearCurrentProgress();
        TaggedHolder taggedHolder = this.valueCallback;
        FloatRangeState floatRangeState = this.keyframes;
        // The cached value is reused only when no callback is set; with a callback, the value is
        // recomputed on every call.
        if (taggedHolder == null && floatRangeState.tryScrollBy(linearCurrentProgress)) {
            return this.cachedValue;
        }
        Keyframe anchor = floatRangeState.getAnchor();
        TimeInterpolator xInterpolator = anchor.xInterpolator;
        TimeInterpolator yInterpolator = anchor.yInterpolator;
        // Separate x and y easing is used only when both interpolators exist; otherwise a single
        // eased fraction drives getValueInternal.
        if (xInterpolator == null || yInterpolator == null) {
            valueInternal = getValueInternal(anchor, getCurrentInterpolatedProgress());
        } else {
            valueInternal = getSplitDimensionValue(anchor, linearCurrentProgress, xInterpolator.getInterpolation(linearCurrentProgress), yInterpolator.getInterpolation(linearCurrentProgress));
        }
        this.cachedValue = valueInternal;
        return valueInternal;
    }

    /**
     * A subclass whose keyframes carry x and y interpolators must override this, or getValue
     * throws.
     */
    public Object getSplitDimensionValue(Keyframe keyframe, float f, float f2, float f3) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    public abstract Object getValueInternal(Keyframe keyframe, float f);

    public void notifyListeners() {
        for (int i = 0; i < this.listeners.size(); i++) {
            ((AnimationListener) this.listeners.get(i)).onValueChanged();
        }
    }

    public void setProgress(float f) {
        FloatRangeState floatRangeState = this.keyframes;
        if (floatRangeState.isEmpty()) {
            return;
        }
        if (this.minProgress == -1.0f) {
            this.minProgress = floatRangeState.getVelocity();
        }
        // Clamps into the range from min to max; for example, with min 0.2 and max 0.8, an input
        // of 0.1 becomes 0.2 and 0.9 becomes 0.8.
        if (f < this.minProgress) {
            if (this.minProgress == -1.0f) {
                this.minProgress = floatRangeState.getVelocity();
            }
            f = this.minProgress;
        } else if (f > getMaxProgress()) {
            f = getMaxProgress();
        }
        // Setting the same progress again returns before tryFling, so listeners are not notified.
        if (f == this.linearProgress) {
            return;
        }
        this.linearProgress = f;
        if (floatRangeState.tryFling(f)) {
            notifyListeners();
        }
    }

    /**
     * Once any callback is set, getValue stops returning the cached value.
     */
    public final void setValueCallback(TaggedHolder taggedHolder) {
        TaggedHolder taggedHolder2 = this.valueCallback;
        if (taggedHolder2 != null) {
            taggedHolder2.getClass();
        }
        this.valueCallback = taggedHolder;
    }
}
