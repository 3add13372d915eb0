/*
 * Suspend function object that, when invoked, reads its owner's scroll state value at the index
 * given when it was constructed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class WallpaperConfigLambda(
    private val owner: ScrollableNode,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        owner.scrollState.getValueAt(index)
        return
    }
}
