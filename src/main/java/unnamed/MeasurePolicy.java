package unnamed;

import java.util.List;

/**
 * How a layout measures its children (Compose's MeasurePolicy, under the app's own names): measure
 * gets the scope, the children's measurables and the packed constraints and returns the layout's
 * size and placement; the intrinsic queries take the available height (widths) or width (heights).
 * RowMeasurePolicy is one; PercentFormatter's column helpers answer the intrinsic queries through
 * measure.
 */
public interface MeasurePolicy {
    DisplayConfig measure(MeasuringScope scope, List measurables, long constraints);

    int minIntrinsicWidth(LayoutAwareView scope, List measurables, int height);

    int maxIntrinsicWidth(LayoutAwareView scope, List measurables, int height);

    int minIntrinsicHeight(LayoutAwareView scope, List measurables, int width);

    int maxIntrinsicHeight(LayoutAwareView scope, List measurables, int width);
}
