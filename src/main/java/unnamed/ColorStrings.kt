package unnamed

/** Text forms of colours as the theme overlay settings store them. */
object ColorStrings {
    /** The colour's RGB as six upper-case hex digits, without alpha or '#'. */
    @JvmStatic
    fun toHex(color: Int): String = String.format("%06X", 0xFFFFFF and color)
}
