package unnamed

/**
 * The widgets' font colour palette. A widget stores the index of its font colour ("font_color",
 * 0 to 19); -1 means none was chosen and reads as white.
 */
object FontColors {
    private val palette = intArrayOf(
        -1, -16777216, -103573, -98481, -6335957, -23294, -2838729, -331052, -15104, -15145338,
        -8855665, -12997463, -16718081, -14774273, -12163140, -8625922, -3904018, -553037, -1117194,
        -5657683
    )

    @JvmStatic
    fun getColor(index: Int): Int = if (index == -1) -1 else palette[index]
}
