/*
 * Value bundling a background color, foreground colors, method and transparency flag.
 */
package unnamed

data class HarmonizedColors constructor(
    val backgroundColor: Int,
    val foregroundColors: List<Int>,
    val method: HarmonizeMethod,
    val hasTransparency: Boolean
)
