/*
 * Holds two six-sample buffers and start and end positions, and offers a static helper that blends
 * a value with a scale factor.
 */
package unnamed;

public final class SmoothValueTracker {
    public final SampleBuffer startBuffer;
    public final SampleBuffer endBuffer;
    public long startPosition;
    public long endPosition;
    public SmoothValueTracker() {
        int size = TrackerDefaults.defaultValue;

        this.startBuffer = new SampleBuffer(6);
        this.endBuffer = new SampleBuffer(6);
    }

    /**
     * A zero scale factor returns value unchanged; otherwise integer division applies, so value
     * 100 and scale 40 give 25 + 30 = 55. getClass forces a NullPointerException on a null
     * tracker.
     */
    public static final long computeScaledOffset(SmoothValueTracker smoothValueTracker,
                                           long value, long scaleFactor) {
        smoothValueTracker.getClass();
        if (scaleFactor == 0L)
            return value;
        else
            return (value / 4L) + ((scaleFactor / 4) * 3);
    }
}
