/*
 * Style that paints with a shader fill at a given alpha and reports an unspecified color, so its
 * brush carries the paint. Equality and hashing use only the fill and the alpha.
 */
package unnamed

class BrushStyle(
    val value: ShaderFill,
    override val alpha: Float,
) : StyleSpec {
    override val color: Long get() = UnsetIndex.Unspecified

    override val brush get() = value

    /**
     * Returns itself unless equals matches UnsetStyle. That match can only happen if UnsetStyle is
     * a BrushStyle with the same fill and alpha; otherwise the fallback is never called.
     */
    override fun takeOrElse(fallback: () -> StyleSpec) = if (this != UnsetStyle) this else fallback()

    override infix fun then(other: StyleSpec) = StringUtils2.merge(this, other)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false
        if (value != other.value) return false
        // compareTo treats two NaN alphas as equal and 0.0 and -0.0 as different, which keeps
        // equals consistent with Float.hashCode.
        if (alpha.compareTo(other.alpha) != 0) return false
        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrushStyle(value=$value, alpha=$alpha)"
    }
}
