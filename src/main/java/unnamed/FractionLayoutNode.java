/*
 * Measures one child at a fraction of the incoming maximum width and height, then reports the
 * child's measured size as its own. fraction and fillMode are public mutable fields read on every
 * measure pass. fillMode 1 leaves the width constraints untouched, 2 leaves the height constraints
 * untouched, and any other value scales both axes. Intrinsic-size queries are not computed here
 * but forwarded, with this node, to ViewUtils4 row helpers.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;

import kotlin.ranges.RangesKt;

/**
 * A layout node that sizes its content with a fraction of the incoming constraints.
 */
public final class FractionLayoutNode extends LayoutModifierNode implements MeasuringModifier {
    /**
     * The scaled value is clamped to the incoming range, so a fraction above 1 still yields at
     * most the maximum and a negative fraction yields the minimum.
     */
    public float fraction;

    public int fillMode;

    /**
     * Each intrinsic query hands this node and its arguments to the matching ViewUtils4 helper,
     * which computes the result.
     */
    @Override
    public int minIntrinsicWidthItem(Density density, IntrinsicMeasurable measurable, int height) {
        return ViewUtils4.minIntrinsicWidthRow(this, density, measurable, height);
    }

    @Override
    public int minIntrinsicHeightItem(Density density, IntrinsicMeasurable measurable, int width) {
        return ViewUtils4.minIntrinsicHeightRow(this, density, measurable, width);
    }

    @Override
    public int minIntrinsicWidthFlexItem(Density density, IntrinsicMeasurable measurable, int height) {
        return ViewUtils4.minIntrinsicWidthFlexRow(this, density, measurable, height);
    }

    @Override
    public int minIntrinsicHeightFlexItem(Density density, IntrinsicMeasurable measurable, int width) {
        return ViewUtils4.minIntrinsicHeightFlexRow(this, density, measurable, width);
    }

    @Override
    public DisplayConfig createMediaPeriod(MeasureScope scope, IntrinsicMeasurable measurable, long j) {
        final int width;
        final int max;
        // With a bounded width and fillMode not 1, both child bounds become round(maxWidth *
        // fraction) clamped to the incoming range; maxWidth 300 and fraction 0.333 give 99.9,
        // rounded to 100. Otherwise the incoming min and max pass through unchanged.
        if (Constraints.hasBoundedWidth(j) && fillMode != 1) {
            width = RangesKt.coerceIn(
                    Math.round(Constraints.maxWidth(j) * fraction),
                    Constraints.minWidth(j),
                    Constraints.maxWidth(j)
            );
            max = width;
        } else {
            // For an unbounded width or fillMode 1, max holds the caller's minimum width and width
            // holds its maximum, and both reach the child unchanged.
            max = Constraints.minWidth(j);
            width = Constraints.maxWidth(j);
        }

        final int height;
        final int max2;

        // Height follows the same rule as width but is skipped when fillMode is 2; an unbounded
        // maximum height also passes through unchanged.
        if (Constraints.hasBoundedHeight(j) && fillMode != 2) {
            height = RangesKt.coerceIn(
                    Math.round(Constraints.maxHeight(j) * fraction),
                    Constraints.minHeight(j),
                    Constraints.maxHeight(j)
            );
            max2 = height;
        } else {
            max2 = Constraints.minHeight(j);
            height = Constraints.maxHeight(j);
        }

        // Bounds are passed as min width, max width, min height, max height, so the fraction
        // branch pins the child to an exact size, for example 100 by 100 for a 300 by 300 maximum
        // at 0.333.
        Placeable2 placeable = measurable.measure(ConstraintsFactory.fromBounds(max, width, max2, height));

        // The reported size comes from the placeable rather than from the computed bounds.
        return ViewUtils4.measureEmpty(scope, placeable.width, placeable.height, new ModifierScopeAction(placeable, 2));

    }
}
