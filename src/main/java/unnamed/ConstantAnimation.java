/*
 * Keyframe animation with an empty keyframe list that always yields a value built by its
 * TaggedHolder callback from one fixed object. Progress is stored as is, and only reaches the
 * callback. The maximum progress is fixed at 1. Listeners are notified only while a value callback
 * is set.
 */
package unnamed;

import java.util.Collections;

public final class ConstantAnimation extends KeyframeAnimation {
    public final Object value;

    public ConstantAnimation(TaggedHolder valueCallback, Object value) {
        super(Collections.emptyList());
        setValueCallback(valueCallback);
        this.value = value;
    }

    @Override // unnamed.KeyframeAnimation
    public final void setProgress(float progress) {
        // The keyframe list is empty, so progress is stored directly with no keyframe lookup.
        this.linearProgress = progress;
    }

    @Override // unnamed.KeyframeAnimation
    public final float getMaxProgress() {
        return 1;
    }

    @Override // unnamed.KeyframeAnimation
    public final void notifyListeners() {
        if (this.valueCallback == null) {
            return;
        }
        super.notifyListeners();
    }

    @Override // unnamed.KeyframeAnimation
    public final Object getValueInternal(Keyframe keyframe, float alpha) {
        return getValue();
    }

    @Override // unnamed.KeyframeAnimation
    public final Object getValue() {
        TaggedHolder obj = this.valueCallback;
        Object obj2 = this.value;
        float f2 = this.linearProgress;
        // The same fixed object is passed as both start and end value, and the current linear
        // progress fills all three progress slots. For example, progress 0.3 passes 0.3 three
        // times.
        return obj.buildColorFilter(0.0F, 0.0F, obj2, obj2, f2, f2, f2);
    }
}
