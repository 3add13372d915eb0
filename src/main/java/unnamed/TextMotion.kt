/*
 * Value type for text motion with two named instances. Equality and hashing use level and
 * animated, and toString names only those two, printing Invalid for any other pair.
 */
package unnamed

class TextMotion(
    val level: Int,
    val animated: Boolean) {

    override fun equals(other: Any?) = other === this ||
            (other is TextMotion &&
                    level == other.level &&
                    animated == other.animated)

    override fun hashCode() = level * 31 + animated.hashCode()
    override fun toString() = when {
        this == STATIC -> "TextMotion.Static"
        this == ANIMATED -> "TextMotion.Animated"
        else -> "Invalid"
    }
    companion object {
        @JvmField val STATIC = TextMotion(2, false)

        @JvmField val ANIMATED = TextMotion(1, true)
    }
}
