/*
 * Adapts Android view drag callbacks to a tree of DragDropNode objects rooted at rootNode. onDrag
 * wraps each DragEvent once and dispatches by its action. Drag start and drag end visit the root
 * first, and then its children if the root asks to continue. Enter, exit, location and drop go
 * only to the root.
 */
package unnamed

import android.view.DragEvent
import android.view.View
import androidx.compose.ui.platform.`DragAndDropModifierOnDragListener$modifier$1`
import kotlin.jvm.internal.Ref

class DragAndDropListener(
	unused: DragStartHandler
) : View.OnDragListener, DragEventHandler {

	@JvmField
	val rootNode = DragDropNode(DragDropDefaults.ROOT_TARGET)

	@JvmField
	val childTargets = DragNodeSet(0)

	@JvmField
	val modifierDragListener = `DragAndDropModifierOnDragListener$modifier$1`(this)

	override fun onDrag(
		view: View?,
		event: DragEvent
	): Boolean {

		val dragEvent = DragDropEvent(event)

		return when (event.action) {

			DragEvent.ACTION_DRAG_STARTED -> {

				val eventWillBeConsumed = Ref.BooleanRef()

				val b = DragStartedVisitor(dragEvent, rootNode, eventWillBeConsumed)

				// The root is visited first; its children only if it asks to continue.
				if (b.invoke(rootNode) == TraversalAction.ContinueTraversal) {
					NodeTraversal.traverseChildren(rootNode, b)
				}
				// This is read after the traversal because the visitor sets it while visiting
				// nodes. It becomes onDrag's return value for drag start.
				val consumed = eventWillBeConsumed.element
				val targets = DragNodeSetIterator(childTargets)
				while (targets.hasNext()) {
					(targets.next() as DragTarget as DragDropNode).onDragStarted(dragEvent)
				}
				consumed
			}

			DragEvent.ACTION_DRAG_ENTERED -> {
				rootNode.onDragEntered(dragEvent)
				false
			}

			DragEvent.ACTION_DRAG_EXITED -> {
				rootNode.onDragExited(dragEvent)
				false
			}

			DragEvent.ACTION_DRAG_LOCATION -> {
				rootNode.onDragLocation(dragEvent)
				false
			}

			// Only drop and drag start return a computed result; every other action reports false.
			DragEvent.ACTION_DROP -> {
				rootNode.onDrop(dragEvent)
			}

			DragEvent.ACTION_DRAG_ENDED -> {
				val b = DispatchLambda(dragEvent, 8)
				if (b.invoke(rootNode) == TraversalAction.ContinueTraversal) {
					NodeTraversal.traverseChildren(rootNode, b)
				}

				false
			}

			else -> false
		}
	}

}
