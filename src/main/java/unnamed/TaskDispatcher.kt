package unnamed

import androidx.compose.ui.geometry.Rect

import androidx.compose.runtime.collection.MutableVector
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class TaskDispatcher {

    /**
     * Starts with room for 16 nodes.
     */
    val queue = MutableVector<DisposableLifecycleNode>(16)

    suspend fun dispatchAll(bounds: Rect) {
        // The count is read once, so nodes added during dispatch are not visited.
        val count = queue.size

        if (count <= 0) {
            return
        }
        val items = queue.asMutableList()

        for (i in 0 until count) {
            val node = items[i] as DisposableLifecycleNode
            suspendCoroutineUninterceptedOrReturn<Unit> { c -> node.bringIntoView(bounds, c) }
        }
    }
}
