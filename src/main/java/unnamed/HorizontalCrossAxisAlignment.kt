package unnamed

class HorizontalCrossAxisAlignment(@JvmField val horizontal: HorizontalAligner) {

    fun align(size: Int, layoutDirection: LayoutDirectionMode): Int {
        // Aligns within a span starting at 0, so the result is measured from the leading edge of
        // size.
        return horizontal.align(0, size, layoutDirection)
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is HorizontalCrossAxisAlignment) return false

        if (horizontal != other.horizontal) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash comes from the bias bits alone, so aligners with equal bias hash alike.
        return horizontal.bias.toBits()
    }

    override fun toString(): String {
        return "HorizontalCrossAxisAlignment(horizontal=$horizontal)"
    }
}
