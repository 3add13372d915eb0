/*
 * Pairs a DisplayConfig with a placeable item, which reports whether placement happened.
 */
package unnamed

/**
 * PlaceableResult - 放置结果
 *
 * 保存结果及其对应的可放置项。
 */
data class PlaceableResult(
    val result: DisplayConfig,
    val placeable: ty2
) : ChildContainer {
    override fun isPlaced(): Boolean = placeable.h0().e()
}
