/*
 * Builds a packed offset by adding three parts: the anchor's top-left corner, the supplier's
 * offset after rounding, and the delegate's alignment of contentSize for the layout direction.
 */
package unnamed;

public final class OffsetCalculator implements OffsetModifier {
    public final LongEvaluator delegate;
    public long lastValue;
    public final OffsetSupplier timeSource;

    public OffsetCalculator(LongEvaluator delegate, OffsetSupplier timeSource) {
        super();
        this.delegate = delegate;
        this.timeSource = timeSource;
        this.lastValue = 0;
    }

    @Override
    public final long calculateOffset(AnchorBounds bounds, long windowSize, LayoutDirectionMode direction, long contentSize) {
        long offset = this.timeSource.get();
        // Fall back to the last known value when the current one is unspecified
        if (!AdUtils.isSpecified(offset)) {
            // lastValue starts at 0, so an unspecified first reading yields an offset of 0.
            offset = this.lastValue;
        }
        // Storing the offset each call means a later unspecified reading repeats the most recent
        // usable one.
        this.lastValue = offset;
        long aligned = this.delegate.align(contentSize, 0L, direction);
        long anchor = PackedOffsets.pack(bounds.left, bounds.top);
        long rounded = PackedOffsets.round(offset);
        return ID.add(ID.add(anchor, rounded), aligned);
    }
}
