/*
 * Holds a queue of lifecycle nodes and asks each one in turn to bring the given bounds into view.
 */
package unnamed

import androidx.compose.ui.geometry.Rect

import androidx.compose.runtime.collection.MutableVector

class TaskDispatcher {

    @JvmField
    val queue = MutableVector<DisposableLifecycleNode>(16)

    suspend fun dispatchAll(bounds: Rect) {
        // The count is read before the loop, so entries appended while bringIntoView suspends are
        // not visited.
        val count = queue.size

        if (count <= 0) {
            return
        }
        val items = queue.asMutableList()

        for (i in 0 until count) {
            val node = items[i] as DisposableLifecycleNode
            node.bringIntoView(bounds)
        }
    }
}
