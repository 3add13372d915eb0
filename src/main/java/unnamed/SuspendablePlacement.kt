/*
 * A layout node that marks itself invalidated on each onFrame call. Through resolveOffset, it
 * shifts a supplied Rect by this node's bounds within another attached chain, and it yields null
 * before the first frame. runSuspend runs OffsetWork in a scoped coroutine, together with an
 * OffsetCallback built from the same chain and provider.
 */
package unnamed

import androidx.compose.ui.geometry.Rect

internal class SuspendablePlacement : LayoutModifierNode(), SuspendInvoker,
    FrameListener, ValueProvider3 {

    var state: TaskRunner? = null

    var invalidated: Boolean = false

    companion object {
        val defaultParams: Arrangement

        init {
            defaultParams = Arrangement(16)
        }

        fun resolveOffset(
            nw: SuspendablePlacement,
            xb: NodeChain,
            boundsProvider: () -> Rect?
        ): Rect? {
            // Returns null unless this node is attached and has had a frame, the source head is
            // attached, and the provider gives a Rect. With bounds at (5, 20), a Rect starting at
            // (10, 10) moves to (15, 30).
            if (nw.isAttached && nw.invalidated) {
                val coordinates = NodeUtils.chainOf(nw)
                val sourceCoordinates = if (xb.head.isAttached) xb else null
                if (sourceCoordinates != null) {
                    val offset = boundsProvider.invoke()
                    if (offset != null) {
                        val boundsInAnchor = coordinates.boundsIn(sourceCoordinates, false)
                        val anchorOffset = AdUtils.toOffset(
                            boundsInAnchor.x, boundsInAnchor.y
                        )
                        return offset.offsetBy(anchorOffset)
                    }
                }
            }
            return null
        }
    }

    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun onFrame(hm: LayoutCoordinates) {
        invalidated = true
    }

    override suspend fun runSuspend(
        xb: NodeChain,
        offset: () -> Rect?
    ) {
        val kd = OffsetCallback(this, 0, xb, offset)
        CoroutineScopes.runScoped(
            OffsetWork(this, xb, offset, kd)
        )
    }

    override val value: Any
        get() = defaultParams

    override fun onTimeUpdate(time: Long) {
    }
}
