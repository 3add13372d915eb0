/*
 * Placement callback that forwards to placeBox with the measured item and child, the fixed width
 * and height, and the policy's alignment. The layout direction is read from the measure scope when
 * placement runs.
 */
package unnamed

class LayoutDrawLambda(
    val measurer: MeasuredItem,
    val style: MeasuredChild,
    val scope: MeasureContext,
    val width: Int,
    val height: Int,
    val painter: BoxPolicy
) : (PlacementContext) -> Unit {

    override fun invoke(placement: PlacementContext) {
        BoxMeasurePolicies.placeBox(
            placement,
            measurer,
            style,
            scope.layoutDirection,
            width,
            height,
            painter.alignment
        )
    }
}
