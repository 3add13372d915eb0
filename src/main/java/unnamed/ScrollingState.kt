/*
 * Scrollable state contract: apply a raw delta returning a Float, run a priority-tagged suspend
 * scroll block, and query direction and progress.
 */
package unnamed

import androidx.compose.foundation.MutatePriority

interface ScrollingState {
    fun dispatchRawDelta(delta: Float): Float

    suspend fun scroll(
      dispatcherKind: MutatePriority,
      block: suspend Any?.() -> Unit
    )

    fun getCanScrollForward(): Boolean

    fun getCanScrollBackward(): Boolean

    fun isScrollInProgress(): Boolean

}
