/*
 * Adds the packed offset to the anchor's left and top, passes each axis through clampOffset with
 * content and container extents, and returns both results combined by packInts.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Positions content relative to the anchor's left/top corner, shifted by a packed x/y offset.
 */
public final class OffsetPlacement implements OffsetModifier {
    public final long offset;

    public OffsetPlacement(long offset) {
        this.offset = offset;
    }

    @Override
    public final long place(AnchorBounds anchorBounds, long containerSize, LayoutDirection layoutDirection, long contentSize) {
        long offset = this.offset;
        // Longs carry x in the high 32 bits and y in the low 32 bits; only x depends on layout
        // direction, and y always passes true.
        int x = CommonUtils2.clampOffset(anchorBounds.left + ((int) (offset >> 32)), (int) (contentSize >> 32), (int) (containerSize >> 32), layoutDirection == LayoutDirection.Ltr);
        int y = CommonUtils2.clampOffset(((int) (offset & 4294967295L)) + anchorBounds.top, (int) (contentSize & 4294967295L), (int) (containerSize & 4294967295L), true);
        return ComposableLambdaFactory.packInts(x, y);
    }
}
