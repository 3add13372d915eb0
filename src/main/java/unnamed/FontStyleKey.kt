package unnamed

/**
 * A key combining a font [name] and its [style].
 */
data class FontStyleKey(
    val name: String,
    val style: FontStyleType?
) {
    /**
     * Prints the type as FontStyle, e.g. "FontStyle(name=Serif, style=null)".
     */
    override fun toString(): String = "FontStyle(name=$name, style=$style)"
}
