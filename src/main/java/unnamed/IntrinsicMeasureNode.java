/*
 * Layout contract: four intrinsic queries take one fixed dimension and return the other, and
 * measure takes constraints packed in a long and returns a DisplayConfig.
 */
package unnamed;

public interface IntrinsicMeasureNode extends BaseMarker {

    int minIntrinsicWidth(IntrinsicSizeScope scope, MeasurableItem measurable, int height);

    int maxIntrinsicWidth(IntrinsicSizeScope scope, MeasurableItem measurable, int height);

    int minIntrinsicHeight(IntrinsicSizeScope scope, MeasurableItem measurable, int width);

    DisplayConfig measure(MeasuringScope scope, MeasurableItem measurable,
                          long constraints);

    int maxIntrinsicHeight(IntrinsicSizeScope scope, MeasurableItem measurable, int width);
}
