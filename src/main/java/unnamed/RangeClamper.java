/*
 * Keeps positions inside the bounds of one layout as seen from another, and maps them between the
 * two coordinate spaces before looking them up in an ItemEvent. primaryTransform starts as null
 * and secondaryTransform comes from the constructor. Until primaryTransform is set and attached,
 * positions clamp into a zero rectangle and the map methods return their input unchanged.
 */
package unnamed;
import androidx.compose.ui.geometry.Rect;

import androidx.compose.ui.layout.LayoutCoordinates;

public final class RangeClamper {
    public final ItemEvent bounds;
    public LayoutCoordinates primaryTransform;
    public LayoutCoordinates secondaryTransform;

    public RangeClamper(ItemEvent bounds, LayoutCoordinates layoutCoordinates) {
        this.bounds = bounds;
        primaryTransform = null;
        secondaryTransform = layoutCoordinates;
    }

    /**
     * Positions are packed Offsets. The area is the secondary layout's clipped bounds in the
     * primary's space. With no primary, a detached primary or a null secondary, the zero rectangle
     * makes every position clamp to (0, 0).
     */
    public final long clampToRange(long position) {
        Rect area = Rect.Companion.getZero();
        LayoutCoordinates opposite = primaryTransform;
        if (opposite != null) {
            Rect bounds = null;

            if (opposite.isAttached()) {
                LayoutCoordinates clamper = secondaryTransform;
                if (clamper != null) {
                    bounds = clamper.getBoundsInAncestor(opposite, true);
                }
            }
            if (bounds != null) area = bounds;
        }
        // A coordinate outside the area snaps to the nearest edge
        float x = Offset.getX(position) < area.getLeft() ? area.getLeft()
            : Offset.getX(position) > area.getRight() ? area.getRight() : Offset.getX(position);
        float y = Offset.getY(position) < area.getTop() ? area.getTop()
            : Offset.getY(position) > area.getBottom() ? area.getBottom() : Offset.getY(position);
        // Example: with left 10 and right 100, x 150 becomes 100 and x 5 becomes 10. The clamped
        // pair is packed back into one long.
        return AdUtils.packOffset(x, y);
    }

    public final int toIndex(long position, boolean time) {
        // The position is clamped only when the flag is set, but it always goes through unmapTime
        // before the axis lookup.
        position = unmapTime(time ? clampToRange(position) : position);
        return bounds.axis.toIndex(position);
    }

    /**
     * The position is clamped and unmapped first. Its y picks an index on the axis, and x must
     * then lie within that index's lower and upper bounds, both inclusive.
     */
    public final boolean isInBounds(long position) {
        position = unmapTime(clampToRange(position));
        ItemEvent event = bounds;
        int index = event.axis.indexOf(Offset.getY(position));
        return Offset.getX(position) >= event.getLowerBound(index) &&
            Offset.getX(position) <= event.getUpperBound(index);
    }

    /**
     * Both coordinate objects must exist and be attached, or j comes back unchanged. mapTime
     * converts the other way, with the two roles swapped.
     */
    public final long unmapTime(long j) {
        LayoutCoordinates local = primaryTransform;
        if (local != null && local.isAttached()) {
            LayoutCoordinates clamper = secondaryTransform;
            if (clamper != null && clamper.isAttached()) {
                return local.localPositionIn(clamper, j);
            }
        }
        return j;
    }

    public final long mapTime(long j) {
        LayoutCoordinates local = primaryTransform;
        if (local != null && local.isAttached()) {
            LayoutCoordinates clamper = secondaryTransform;
            if (clamper != null && clamper.isAttached()) {
                return clamper.localPositionIn(local, j);
            }
        }
        return j;
    }
}
