package unnamed

import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.unit.LayoutDirection

class HorizontalCrossAxisAlignment(@JvmField val horizontal: BiasAlignment.Horizontal) {

    fun align(size: Int, layoutDirection: LayoutDirection): Int {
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
        // The hash comes from the bias bits alone (a BiasAlignment.Horizontal hashes as its bias'
        // bits), so aligners with equal bias hash alike.
        return horizontal.hashCode()
    }

    override fun toString(): String {
        return "HorizontalCrossAxisAlignment(horizontal=$horizontal)"
    }
}
