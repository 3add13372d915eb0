package unnamed

/**
 * The generated icon colour styles of [IconRenderUtils] (named "MultiHue", "Minimalist" and
 * "Glass" there), each built on one Material You [ColorStyle] by [Brush.buildPalette].
 */
enum class PaletteStyle(val colorStyle: ColorStyle) {
    MULTI_HUE(ColorStyle.FRUIT_SALAD),
    MINIMALIST(ColorStyle.MONOCHROMATIC),
    GLASS(ColorStyle.SPRITZ)
}

/** The seed colour (ARGB) a palette is built from. */
class ColorSeed private constructor(val argb: Int) {
    companion object {
        @JvmStatic
        fun of(argb: Int) = ColorSeed(argb)
    }
}

/** A built palette: [primary] becomes the icon background, [tones] the foregrounds. */
class GeneratedPalette(val primary: Int, val tones: List<Int>)

object Brush {
    /**
     * Builds the light [ColorScheme] of [style] from [seed]: the primary is accent1's shade 600,
     * the tones are the light shades (100) of the three accents and of neutral1.
     */
    @JvmStatic
    fun buildPalette(seed: ColorSeed, style: PaletteStyle): GeneratedPalette {
        val scheme = ColorScheme(seed.argb, false, style.colorStyle)
        return GeneratedPalette(
            scheme.accent1[7],
            listOf(scheme.accent1[2], scheme.accent2[2], scheme.accent3[2], scheme.neutral1[2])
        )
    }
}
