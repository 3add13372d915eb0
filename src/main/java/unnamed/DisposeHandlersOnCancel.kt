/*
 * Cancellation handler that disposes the handle of every await node in the array, whatever the
 * cause.
 */
package unnamed

class DisposeHandlersOnCancel(val handles: Array<AwaitHandleNode>) : CancelHandler2 {

    fun disposeAll() {
        for (node in handles) node.handle.dispose()
    }

    override fun invoke(cause: Throwable?) = disposeAll()
    override fun toString(): String = "DisposeHandlersOnCancel[$handles]"
}
