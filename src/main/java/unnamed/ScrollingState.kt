package unnamed

interface ScrollingState {
    fun dispatchRawDelta(delta: Float): Float

    suspend fun scroll(
      dispatcherKind: DispatcherKind,
      block: suspend Any?.() -> Unit
    )

    fun getCanScrollForward(): Boolean

    fun getCanScrollBackward(): Boolean

    fun isScrollInProgress(): Boolean

}
