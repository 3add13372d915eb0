/*
 * Scrollable state that forwards scrolling, collection and backward checks to delegate. It reports
 * scroll progress and forward scrolling from two values derived over scrollState.
 */
package unnamed

import androidx.compose.foundation.MutatePriority

class LazyFlowWrapper(
    @JvmField val delegate: ScrollableState,
    scrollState: ScrollOffsetState
) : ScrollableState {

    /**
     * widgetTitle (check 1) backs isScrollInProgress, and label (check 0) backs canScrollForward.
     */
    @JvmField
    val widgetTitle: DerivedValue =
        deriveState(ScrollStateCheck(scrollState, 1))

    @JvmField
    val label: DerivedValue =
        deriveState(ScrollStateCheck(scrollState, 0))

    /**
     * The derived value is cast to Boolean, so any other value throws ClassCastException.
     */
    override val isScrollInProgress: Boolean
        get() = widgetTitle.value as Boolean

    override val canScrollForward: Boolean
        get() = label.value as Boolean

    override suspend fun collect(
        scrollPriority: MutatePriority,
        collector: Function2<*, *, *>
    ): Any? {
        return delegate.collect(scrollPriority, collector)
    }

    override val canScrollBackward: Boolean
        get() = delegate.canScrollBackward

    override fun dispatchRawDelta(delta: Float): Float {
        return delegate.dispatchRawDelta(delta)
    }
}
