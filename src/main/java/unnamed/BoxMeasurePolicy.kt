/*
 * Measures a box layout. The box is at least as large as its minimum constraints and grows to fit
 * its largest child on each axis. measure takes one of three paths by child count (none, one,
 * many) and passes the chosen size and a placement block to ViewUtils.layout. Each placement block
 * receives this policy together with the final size. equals and hashCode compare only alignment
 * and propagateMinConstraints.
 */
package unnamed

import kotlin.jvm.internal.Ref

class BoxMeasurePolicy(
    val alignment: AlignmentSpec,
    val propagateMinConstraints: Boolean
) : LayoutPolicy {

    /**
     * All four intrinsic width and height queries go to the ViewUtils defaults, with this policy
     * passed along.
     */
    override fun minIntrinsicWidth(scope: IntrinsicScope, list: List<*>, size: Int): Int {
        return ViewUtils.defaultMinIntrinsicWidth(this, scope, list, size)
    }

    override fun measure(scope: LayoutScope, list: List<*>, constraints: Long): LayoutResult {
        if (list.isEmpty()) {
            // With no children the box takes exactly the minimum size: min 0x48 gives a 0x48 box
            // with nothing to place.
            return ViewUtils.layout(scope, ConstraintValues.minWidth(constraints), ConstraintValues.minHeight(constraints), PlacementBlocks.empty)
        }
        // Without propagation the children may be smaller than the box's minimum size
        val childConstraints = if (propagateMinConstraints) {
            constraints
        } else {
            ConstraintValues.copy(0, 0, 0, 0, 10, constraints)
        }
        // A single child needs no placeable array and no IntRefs, so this path builds the size
        // directly.
        if (list.size == 1) {
            val child = list[0] as MeasurableChild
            child.parentData()
            val placeable = child.measure(childConstraints)
            // Each side is the larger of the minimum and the child's size: min width 100 with a
            // 60-wide child gives 100, and a 140-wide child gives 140.
            val width = Math.max(ConstraintValues.minWidth(constraints), placeable.width)
            val height = Math.max(ConstraintValues.minHeight(constraints), placeable.height)
            return ViewUtils.layout(scope, width, height, SinglePlacement(placeable, child, scope, width, height, this))
        }
        val placeables = arrayOfNulls<MeasuredChild>(list.size)
        // The size is held in IntRefs because MultiPlacement receives the refs, not plain ints.
        val boxWidth = Ref.IntRef()
        boxWidth.element = ConstraintValues.minWidth(constraints)
        val boxHeight = Ref.IntRef()
        boxHeight.element = ConstraintValues.minHeight(constraints)
        val size = list.size
        for (i in 0 until size) {
            val child = list[i] as MeasurableChild
            child.parentData()
            val placeable = child.measure(childConstraints)
            placeables[i] = placeable
            // After the loop the box is as wide as the widest child and as tall as the tallest,
            // which may be two different children, and never below the minimum.
            boxWidth.element = Math.max(boxWidth.element, placeable.width)
            boxHeight.element = Math.max(boxHeight.element, placeable.height)
        }
        return ViewUtils.layout(scope, boxWidth.element, boxHeight.element, MultiPlacement(placeables, list, scope, boxWidth, boxHeight, this))
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is BoxMeasurePolicy) {
                // Two different instances are equal only when both alignment and
                // propagateMinConstraints match.
                if (alignment == other.alignment && propagateMinConstraints == other.propagateMinConstraints) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun minIntrinsicHeight(scope: IntrinsicScope, list: List<*>, size: Int): Int {
        return ViewUtils.defaultMinIntrinsicHeight(this, scope, list, size)
    }

    override fun hashCode(): Int {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, combined with
        // alignment's hash by the usual factor 31.
        return alignment.hashCode() * 31 + (if (propagateMinConstraints) 1231 else 1237)
    }

    override fun maxIntrinsicWidth(scope: IntrinsicScope, list: List<*>, size: Int): Int {
        return ViewUtils.defaultMaxIntrinsicWidth(this, scope, list, size)
    }

    override fun maxIntrinsicHeight(scope: IntrinsicScope, list: List<*>, size: Int): Int {
        return ViewUtils.defaultMaxIntrinsicHeight(this, scope, list, size)
    }

    override fun toString(): String {
        return ToStringUtils.finish(
            StringBuilder("BoxMeasurePolicy(alignment=").append(alignment).append(", propagateMinConstraints="),
            propagateMinConstraints,
            ')'
        )
    }
}
