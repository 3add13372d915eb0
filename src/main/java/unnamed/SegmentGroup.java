/*
 * Wraps a list of SegmentInfo entries with a position and start and end bounds, and forwards every
 * DisplayConfig call to a delegate. shiftSegments holds the only logic. It refuses the shift
 * unless every bound check passes, then moves the offset and odd-index coordinates of each
 * non-fixed segment, updates position and records the delta.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class SegmentGroup implements DisplayConfig {
    public final SegmentInfo owner;
    public final FloatConverter style;
    public final long duration;
    public final List segments;
    public final Orientation2 layout;
    public final int gravity;
    public final int padding;
    public final DisplayConfig delegate;
    /**
     * Only shiftSegments changes it, by subtracting the shift. A shift that would move it outside
     * [0, owner.span) is refused.
     */
    public int position;
    /**
     * Set by the first successful positive shift; nothing here clears it.
     */
    public boolean modified;
    public float lastShiftDelta;
    public final float pivot;
    public final boolean locked;
    public final ContextScope background;
    public final int startBound;
    public final int endBound;
    public final int minGap;

    public SegmentGroup(SegmentInfo owner, int position, boolean modified, float lastShiftDelta, DisplayConfig delegate, float pivot, boolean locked, ContextScope contextScope, FloatConverter style, long duration, List segments, int startBound, int endBound, int minGap, Orientation2 layout, int gravity, int padding) {
        this.owner = owner;
        this.position = position;
        this.modified = modified;
        this.lastShiftDelta = lastShiftDelta;
        this.pivot = pivot;
        this.locked = locked;
        this.background = contextScope;
        this.style = style;
        this.duration = duration;
        this.segments = segments;
        this.startBound = startBound;
        this.endBound = endBound;
        this.minGap = minGap;
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
        this.delegate = delegate;
    }

    @Override
    public final Map getAttributes() {
        return this.delegate.getAttributes();
    }

    @Override
    public final void invalidateLayout() {
        this.delegate.invalidateLayout();
    }

    @Override
    public final Function1 getListener() {
        return this.delegate.getListener();
    }

    // Moves all segments in place when the shift keeps them within the bounds; returns false otherwise.
    public final boolean shiftSegments(int shiftAmount, boolean notify) {
        // The empty check must come first, because CollectionsKt.first and last throw on an empty
        // list.
        if (this.locked || this.segments.isEmpty()) {
            return false;
        }
        SegmentInfo owner = this.owner;
        if (owner == null) {
            return false;
        }
        int lastTime = owner.span;
        // For example, with owner.span 10 and position 3, a shift of 5 gives -2 and is refused,
        // while a shift of 2 gives 1 and passes.
        if (position - shiftAmount < 0 || position - shiftAmount >= lastTime
                || ((SegmentInfo) CollectionsKt.first(this.segments)).fixed
                || ((SegmentInfo) CollectionsKt.last(this.segments)).fixed) {
            return false;
        } else {
            // Each side must keep more room than the shift. Negative case: first.offset 2 + span 4
            // - startBound 3 = 3, and last.offset 8 + span 2 - endBound 7 = 3, so -3 is refused
            // and -2 allowed. Positive case: startBound 10 - first.offset 4 = 6, and endBound 20 -
            // last.offset 17 = 3, so 3 is refused and 2 allowed.
            if (shiftAmount < 0) {
                if (Math.min((((SegmentInfo) CollectionsKt.first(this.segments)).offset
                        + ((SegmentInfo) CollectionsKt.first(this.segments)).span - startBound),
                        (((SegmentInfo) CollectionsKt.last(this.segments)).offset + ((SegmentInfo) CollectionsKt.last(this.segments)).span - endBound)) <= -shiftAmount) {
                    return false;
                }
            } else if (Math.min((startBound - ((SegmentInfo) CollectionsKt.first(this.segments)).offset),
                    (endBound - ((SegmentInfo) CollectionsKt.last(this.segments)).offset)) <= shiftAmount) {
                return false;
            }
            // position moves opposite to the offsets, which grow by the shift.
            position -= shiftAmount;
            int size = this.segments.size();

            for(int i = 0; i < size; ++i) {
                SegmentInfo segmentInfo = (SegmentInfo)this.segments.get(i);
                // The array is changed in place, and only odd indices move: [5,5,7,7] shifted by 2
                // becomes [5,7,7,9].
                int[] pathCache = segmentInfo.coordinates;
                // Fixed segments between the first and last are skipped rather than blocking the
                // shift.
                if (!segmentInfo.fixed) {
                    segmentInfo.offset += shiftAmount;
                    int pathSize = pathCache.length;

                    for(int j = 0; j < pathSize; ++j) {
                        if (j % 2 == 1) {
                            pathCache[j] += shiftAmount;
                        }
                    }

                    // With notify, tracker.update runs once per particle index, each time with the
                    // segment's key.
                    if (notify) {
                        int particleCount = segmentInfo.particles.size();

                        for(int k = 0; k < particleCount; ++k) {
                            segmentInfo.tracker.update(k, segmentInfo.key);
                        }
                    }
                }
            }

            this.lastShiftDelta = shiftAmount;
            if (!this.modified && shiftAmount > 0) {
                this.modified = true;
            }

            return true;
        }
    }

    @Override
    public final int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.delegate.getWidth();
    }
}
