/*
 * Holds a Lottie trim path's start, end and offset values, an index and an enabled flag, and turns
 * itself into a CallbackSink when a layer builds its content.
 */
package unnamed;

public final class TrimPathContent implements RequestFactory {
    public final int index;
    public final AnimatableFloat startValue;
    public final AnimatableFloat endValue;
    public final AnimatableFloat offsetValue;
    public final boolean isEnabled;


    /**
     * The name argument is not stored; value becomes index.
     */
    public TrimPathContent(String name, int value, AnimatableFloat start, AnimatableFloat end, AnimatableFloat offset, boolean enabled) {
        index = value;
        startValue = start;
        endValue = end;
        offsetValue = offset;
        isEnabled = enabled;
    }

    @Override
    public final ContentItem create(ActionTarget target, LottieComposition composition, BaseLayer layer) {
        // Target and composition are ignored; only the layer and this description are handed to
        // the new content item.
        return new CallbackSink(layer, this);
    }

    @Override
    public final String toString() {
        return "Trim Path: {start: " + startValue + ", end: " + endValue + ", offset: " + offsetValue + "}";
    }
}
