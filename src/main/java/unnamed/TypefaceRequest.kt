/*
 * A value key describing a typeface lookup. equals compares all five fields, and hashCode combines
 * the same fields so that equal requests hash alike. toString spells out the style and synthesis
 * codes as names.
 */
package unnamed

class TypefaceRequest(
    @JvmField val fontFamily: SharedResources?,
    @JvmField val fontWeight: FontWeight,
    @JvmField val fontStyle: Int,
    @JvmField val fontSynthesis: Int,
    @JvmField val resourceLoaderCacheKey: Any?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypefaceRequest) return false

        if (fontFamily != other.fontFamily) return false
        if (fontWeight != other.fontWeight) return false
        if (fontStyle != other.fontStyle) return false
        if (fontSynthesis != other.fontSynthesis) return false
        if (resourceLoaderCacheKey != other.resourceLoaderCacheKey) return false

        return true
    }

    override fun hashCode(): Int {
        // A null family hashes to 0, and the same holds for a null cache key.
        var result = fontFamily.hashCode()
        // The weight contributes its numeric value. For example, with a null family and key,
        // weight 400, style 0 and synthesis 1, the steps give 400, then 12400, then 384401, and
        // finally 11916431.
        result = 31 * result + fontWeight.weight
        result = 31 * result + fontStyle
        result = 31 * result + fontSynthesis
        result = 31 * result + resourceLoaderCacheKey.hashCode()
        return result
    }

    override fun toString(): String {
        val fs =
            when (fontSynthesis) {
                // Codes 0 to 3 map to names, and any other code prints as "Invalid" rather than
                // throwing.
                0 -> "None"
                1 -> "All"
                2 -> "Weight"
                3 -> "Style"
                else -> "Invalid"
            }

        val style =
            when (fontStyle) {
                // Code 0 is Normal and code 1 is Italic, and anything else prints as "Invalid".
                0 -> "Normal"
                1 -> "Italic"
                else -> "Invalid"
            }

        return "TypefaceRequest(" +
            "fontFamily=$fontFamily, " +
            "fontWeight=$fontWeight, " +
            "fontStyle=$style, " +
            "fontSynthesis=$fs, " +
            "resourceLoaderCacheKey=$resourceLoaderCacheKey" +
            ")"
    }
}
