/*
 * Layout node that measures its single child with looser minimum constraints, then reports a size
 * clamped back into the incoming constraints. sizeMode decides which minimum survives. A value of
 * 1 keeps the minimum width, 2 keeps the minimum height, and any other value drops both to 0. Both
 * maxima always pass through. The four intrinsic-size methods forward to ViewUtils4 helpers with
 * this node.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class ConstrainedLayoutModifier extends NodeBase implements BufferingRenderer {
    public Function2 content;
    public int sizeMode;

    @Override
    public final int readSample(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return ViewUtils4.minIntrinsicWidthRow(this, intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    @Override
    public final int readMetadata(IntrinsicMeasureScope $this$minIntrinsicHeight, IntrinsicMeasurable measurable, int height) {
        return ViewUtils4.minIntrinsicHeightRow(this, $this$minIntrinsicHeight, measurable, height);
    }

    @Override
    public final int readFormat(IntrinsicMeasureScope $this$minIntrinsicWidth, IntrinsicMeasurable measurable, int height) {
        return ViewUtils4.minIntrinsicWidthFlexRow(this, $this$minIntrinsicWidth, measurable, height);
    }

    @Override
    public final int peekStatus(IntrinsicMeasureScope $this$minIntrinsicWidth, IntrinsicMeasurable measurable, int height) {
        return ViewUtils4.minIntrinsicHeightFlexRow(this, $this$minIntrinsicWidth, measurable, height);
    }

    @Override
    public final MeasureResult createMediaPeriod(MeasureScope $this$measure, IntrinsicMeasurable measurable, final long constraints) {
        final int sizeMode = this.sizeMode;
        int minWidth;
        if (sizeMode == 1) {
            minWidth = Constraints.minWidth(constraints);
        } else {
            minWidth = 0;
        }
        int minHeight;
        if (sizeMode == 2) {
            minHeight = Constraints.minHeight(constraints);
        } else {
            minHeight = 0;
        }
        final Placeable measure = measurable.measure(AnimatedView.createConstraints(minWidth, Constraints.maxWidth(constraints), minHeight, Constraints.maxHeight(constraints)));
        // The child may come out smaller than the incoming minimum, so its size is clamped. With
        // minWidth 100, maxWidth 300 and sizeMode 0, a child measured 50 wide is reported as 100,
        // and one measured 250 wide stays 250.
        final int coerceIn = RangesKt.coerceIn(measure.width, Constraints.minWidth(constraints), Constraints.maxWidth(constraints));
        final int coerceIn2 = RangesKt.coerceIn(measure.height, Constraints.minHeight(constraints), Constraints.maxHeight(constraints));
        // OffsetLayoutLambda receives the clamped size, the child placeable and the measure scope,
        // so placement can use both the reported size and the child's own size.
        return ViewUtils4.measureEmpty($this$measure, coerceIn, coerceIn2, new OffsetLayoutLambda(this, coerceIn, measure, coerceIn2, $this$measure));
    }
}
