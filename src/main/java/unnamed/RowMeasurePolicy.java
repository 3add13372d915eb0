/*
 * Stateless measure policy, shared as INSTANCE, that sizes its layout to the smallest size the
 * constraints allow and passes the fixed measureBlock, without measuring any child. The intrinsic
 * sizes are handed to ViewUtils4 helpers, using column variants for the max sizes and flex column
 * variants for the min sizes.
 */
package unnamed;

import java.util.List;

public final class RowMeasurePolicy implements MeasureRules {
    public static final RowMeasurePolicy INSTANCE = new RowMeasurePolicy();
    /**
     * The same block is passed to every measure result.
     */
    public static final ActionLambda measureBlock = ActionLambda.ACTION_0;

    @Override
    public final int maxIntrinsicWidth(LayoutAwareView scope, List measurables, int height) {
        return ViewUtils4.maxIntrinsicWidthColumn(this, scope, measurables, height);
    }

    @Override
    public final DisplayConfig measure(MeasuringScope measure, List measurables, long constraints) {
        // No child is measured; the result size is the minimum width and height unpacked from the
        // packed constraints.
        return ViewUtils4.measureEmpty(
                measure,
                PackedConstraints.minWidth(constraints),
                PackedConstraints.minHeight(constraints),
                measureBlock);
    }

    @Override
    public final int minIntrinsicWidth(LayoutAwareView scope, List measurables, int width) {
        return ViewUtils4.minIntrinsicWidthFlexColumn(this, scope, measurables, width);
    }

    @Override
    public final int maxIntrinsicHeight(LayoutAwareView scope, List measurables, int height) {
        return ViewUtils4.maxIntrinsicHeightColumn(this, scope, measurables, height);
    }

    @Override
    public final int minIntrinsicHeight(LayoutAwareView scope, List measurables, int width) {
        return ViewUtils4.minIntrinsicHeightFlexColumn(this, scope, measurables, width);
    }
}
