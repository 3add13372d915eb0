package unnamed

class TaskDispatcher {

    /**
     * Starts with room for 16 nodes.
     */
    val queue = NodeVector<DisposableLifecycleNode>(arrayOfNulls<DisposableLifecycleNode>(16))

    suspend fun dispatchAll(bounds: BoundsF) {
        // The count is read once, so nodes added during dispatch are not visited.
        val count = queue.size

        if (count <= 0) {
            return
        }
        val items = queue.content

        for (i in 0 until count) {
            val node = items[i] as DisposableLifecycleNode
            FlowCollectHelper.dispatch(node, bounds)
        }
    }
}
