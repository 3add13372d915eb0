/*
 * Measures the child with the incoming constraints, then, while enforceMinSize is true, grows
 * width and height to at least a minimum interactive size read from a composition local. The sized
 * result and the placeable go to ViewUtils4.measureEmpty with an OffsetLambda as the placement
 * step, and intrinsic size queries are delegated to ViewUtils4 row helpers.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.unit.Density;

import kotlin.ranges.RangesKt;

public final class MinSizeLayoutNode extends LayoutModifierNode implements CompositionLocalReader, BufferingRenderer {

    /**
     * Never reassigned in this class, so the minimum applies whenever the local holds a positive
     * size.
     */
    private boolean enforceMinSize = true;

    @Override
    public final int readSample(Density density, IntrinsicMeasurable measurable, int i) {
        return ViewUtils4.minIntrinsicWidthRow(this, density, measurable, i);
    }

    @Override
    public final int readMetadata(Density density, IntrinsicMeasurable measurable, int i) {
        return ViewUtils4.minIntrinsicHeightRow(this, density, measurable, i);
    }

    @Override
    public final int readFormat(Density density, IntrinsicMeasurable measurable, int i) {
        return ViewUtils4.minIntrinsicWidthFlexRow(this, density, measurable, i);
    }

    @Override
    public final DisplayConfig createMediaPeriod(MeasureScope measure, IntrinsicMeasurable measurable, long j) {
        // Negative values are raised to 0; NaN passes through coerceAtLeast unchanged and is
        // handled below.
        float maxSize = RangesKt.coerceAtLeast(
                ((Dp) LauncherUtils3.currentLocal(this, SizeLocals.minimumInteractiveSize)).value, 0.0F);
        Placeable2 placeable = measurable.measure(j);

        // A zero or NaN minimum turns enlarging off, so the child's measured size is used as is.
        boolean hasValidSize = this.enforceMinSize && !Float.isNaN(maxSize) && Float.compare(maxSize, 0.0F) > 0;

        // One rounded value bounds both axes: if the minimum rounds to 96 px, a 60x120 child
        // becomes 96x120.
        int measuredWidth = Float.isNaN(maxSize) ? 0 : measure.roundToPx(maxSize);
        int width = hasValidSize ? Math.max(placeable.width, measuredWidth) : placeable.width;
        int height = hasValidSize ? Math.max(placeable.height, measuredWidth) : placeable.height;

        // The final size and the child placeable are captured for placement inside the larger box.
        OffsetLambda offsetAction = new OffsetLambda(width, placeable, height);
        return ViewUtils4.measureEmpty(measure, width, height, offsetAction);
    }

    @Override
    public final int createAppItemView(Density density, IntrinsicMeasurable measurable, int i) {
        return ViewUtils4.minIntrinsicHeightFlexRow(this, density, measurable, i);
    }
}
