/*
 * Tallies interaction events in three caller-owned counters and mirrors whether each is positive
 * onto a ripple overlay node, invalidating the node only when a flag actually changes.
 */
package unnamed

import kotlin.jvm.internal.Ref

class CounterCollector(
    val hoverCount: Ref.IntRef,
    val focusCount: Ref.IntRef,
    val dragCount: Ref.IntRef,
    val node: RippleOverlayNode,
) : EventCollector {
    override suspend fun emit(value: Any?) {
        val event = value as ViewStateSource
        // Each opening event increments its counter and its closing events decrement it; e.g. two
        // StartEvents then one CancelEvent leave hoverCount at 1, so hovered stays true.
        if (event is StartEvent) hoverCount.element++
        else if (event is StopEvent) hoverCount.element--
        else if (event is CancelEvent) hoverCount.element--
        else if (event is FocusEvent) focusCount.element++
        else if (event is ProxyHolder) focusCount.element--
        else if (event is DefaultMarker) dragCount.element++
        else if (event is ContextMenuStateHolder) dragCount.element--

        val hovered = hoverCount.element > 0
        val focused = focusCount.element > 0
        val dragged = dragCount.element > 0
        // Comparing before assigning means an event that changes no flag causes no invalidation.
        var invalidate = false
        if (node.isHovered != hovered) {
            node.isHovered = hovered
            invalidate = true
        }
        if (node.isFocused != focused) {
            node.isFocused = focused
            invalidate = true
        }
        if (node.isDragged != dragged) {
            node.isDragged = dragged
            invalidate = true
        }
        if (invalidate) ArraySetUtils.invalidate(node)
    }
}
