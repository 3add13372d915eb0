package unnamed

/**
 * Layout function that grows the given size by fixed offsets, limits it by the
 * captured constraints and lays out with the passed placement block.
 */
class TileRequestLambda(
    val source: LazyMeasureCache,
    val scale: Long, // packed constraints
    val offsetX: Int,
    val offsetY: Int,
    val kind: Int
) : Function3<Int, Int, Function1<*, Unit>, Any?> {

    /**
     * Offsets are added before the limits are applied. For example, width 100 with offsetX 16
     * gives 116, and fitWidth then limits that against scale.
     */
    override fun invoke(width: Int, height: Int, block: Function1<*, Unit>): Any? {
        val x = width + offsetX
        val y = height + offsetY

        val page = SizeLimits.fitWidth(x, scale)
        val tile = SizeLimits.fitHeight(y, scale)

        @Suppress("UNCHECKED_CAST")
        val cont = block as Function1<Any?, Unit>

        val measured = source.measureScope.layout(
            page,
            tile,
            emptyMap(),
            cont
        )

        return measured
    }
}
