/*
 * Range visitor that finds the range containing targetIndex. accept stops at the first half-open
 * range that holds it and records that span. getResult returns the matcher itself, so callers read
 * matchStart and matchEnd.
 */
package unnamed;

public final class OffsetRangeMatcher implements RangeVisitor {
    public final int targetIndex;

    public OffsetRangeMatcher(int targetIndex) {
        this.targetIndex = targetIndex;
    }

    /**
     * Both stay -1 when no visited range contains the target.
     */
    public int matchStart = -1;
    public int matchEnd = -1;

    @Override
    public final Object getResult() {
        return this;
    }

    @Override
    public final boolean accept(CharSequence input, int startOffset, int endOffset, MatchMetadata match) {

        // Example: target 5 matches [3,7) but not [3,5) or [5,5). A range like [6,9) stops the
        // scan with no match.
        if (startOffset <= targetIndex && targetIndex < endOffset) {
            matchStart = startOffset;
            matchEnd = endOffset;
            // Matched
            return false;
        }
        // keep going while the range ends at or before the target index
        return endOffset <= targetIndex;
    }
}
