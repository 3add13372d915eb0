/*
 * Compose layout modifier node whose measurement comes from the measureBlock function.
 * createMediaPeriod invokes it with the measure scope, the measurable and the packed constraints
 * wrapped in Constraints, and casts the result to DisplayConfig. The four intrinsic-size methods
 * each pass this node and their arguments to a matching ViewUtils4 helper.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function3;

public final class LayoutModifierImpl extends LayoutModifierNode implements BufferingRenderer {
    /**
     * Must be assigned before measuring; it takes three arguments and its result must be a
     * DisplayConfig.
     */
    public Function3 measureBlock;

    @Override
    public final int readSample(Density density, IntrinsicMeasurable intrinsicMeasurable, int n) {
        return ViewUtils4.minIntrinsicWidthRow(this, density, intrinsicMeasurable, n);
    }

    @Override
    public final DisplayConfig createMediaPeriod(MeasureScope measureScope, IntrinsicMeasurable intrinsicMeasurable, long j) {
        // The long j holds the packed constraints and is wrapped in Constraints before the call.
        return (DisplayConfig)this.measureBlock.invoke(measureScope, intrinsicMeasurable, new Constraints(j));
    }

    @Override
    public final int readMetadata(Density density, IntrinsicMeasurable intrinsicMeasurable, int n) {
        return ViewUtils4.minIntrinsicHeightRow(this, density, intrinsicMeasurable, n);
    }

    @Override
    public final int readFormat(Density density, IntrinsicMeasurable intrinsicMeasurable, int n) {
        return ViewUtils4.minIntrinsicWidthFlexRow(this, density, intrinsicMeasurable, n);
    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ')';
    }

    @Override
    public final int peekStatus(Density density, IntrinsicMeasurable intrinsicMeasurable, int n) {
        return ViewUtils4.minIntrinsicHeightFlexRow(this, density, intrinsicMeasurable, n);
    }
}
