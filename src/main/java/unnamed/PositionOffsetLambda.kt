/*
 * Callback that asks the host's position provider for a popup offset from the anchor bounds, sizes
 * and layout direction. It stores the offset in the shared LongRef for the caller to read.
 */
package unnamed

import kotlin.jvm.internal.Ref.LongRef

class PositionOffsetLambda(
    val offsetRef: LongRef,
    val positionHost: PositionHost,
    val anchorBounds: AnchorBounds,
    val anchorSize: Long,
    val popupSize: Long
) : () -> Unit {
    override fun invoke() {
        val positionProvider = positionHost.positionProvider
        val parentLayoutDirection = positionHost.parentLayoutDirection
        val offset = positionProvider.calculateOffset(anchorBounds, anchorSize, parentLayoutDirection, popupSize)
        offsetRef.element = offset
    }
}
