/*
 * Layout node that insets its child by paddingValues. Measuring shrinks the incoming constraints
 * by the total horizontal and vertical padding and measures the child. It then reports the child's
 * size plus the padding, clamped back to the original constraints. Intrinsic size queries go to
 * ViewUtils4 helpers with this node. paddingValues must be set before the first measure.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.unit.Density;

public final class PaddingModifier extends LayoutModifierNode implements BufferingRenderer {
    /**
     * Read on every measure pass; the left and right sides are resolved with the layout direction
     * of the measure scope.
     */
    public Paddings paddingValues;

    @Override
    public final int readSample(Density densityBufferingRenderer, IntrinsicMeasurable height, int width) {
        return ViewUtils4.minIntrinsicWidthRow(this, densityBufferingRenderer, height, width);
    }

    @Override
    public final int readMetadata(Density densityBufferingRenderer, IntrinsicMeasurable width, int height) {
        return ViewUtils4.minIntrinsicHeightRow(this, densityBufferingRenderer, width, height);
    }

    @Override
    public final int readFormat(Density densityBufferingRenderer, IntrinsicMeasurable height, int width) {
        return ViewUtils4.minIntrinsicWidthFlexRow(this, densityBufferingRenderer, height, width);
    }

    @Override
    public final DisplayConfig createMediaPeriod(MeasureScope measure, IntrinsicMeasurable measurable, long constraints) {
        // All four sides must be non-negative; otherwise measuring ends in the illegal-argument
        // report below.
        if (Float.compare(this.paddingValues.getLeft(measure.getLayoutDirection()), 0.0f) >= 0 && Float.compare(this.paddingValues.getTop(), 0.0f) >= 0 && Float.compare(this.paddingValues.getRight(measure.getLayoutDirection()), 0.0f) >= 0 && Float.compare(this.paddingValues.getBottom(), 0.0f) >= 0) {
            // Each side is rounded to whole pixels on its own before summing, so the total can
            // differ by one pixel from rounding the sum.
            int horizontal = measure.roundToPx(this.paddingValues.getLeft(measure.getLayoutDirection())) + measure.roundToPx(this.paddingValues.getRight(measure.getLayoutDirection()));
            int vertical = measure.roundToPx(this.paddingValues.getTop()) + measure.roundToPx(this.paddingValues.getBottom());
            // The totals are passed negated, so the child is measured in the room left inside the
            // padding; for example a max width of 100 with 8 + 8 padding leaves 84.
            Placeable2 surfaceColor = measurable.measure(AnimatedView.offsetConstraints(-horizontal, -vertical, constraints));
            // Reported size is the child's size plus padding, kept within the incoming
            // constraints; the lambda gets the placeable, the scope and this node for placing the
            // child.
            return ViewUtils4.measureEmpty(measure, AnimatedView.constrainWidth(surfaceColor.width + horizontal, constraints), AnimatedView.constrainHeight(surfaceColor.height + vertical, constraints), new DispatchLambda2(surfaceColor, 6, measure, this));
        }
        ApiCompat2.throwIllegalArgument("Padding must be non-negative");
        return null;
    }

    @Override
    public final int peekStatus(Density densityBufferingRenderer, IntrinsicMeasurable width, int height) {
        return ViewUtils4.minIntrinsicHeightFlexRow(this, densityBufferingRenderer, width, height);
    }
}
