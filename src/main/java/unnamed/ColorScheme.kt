package unnamed

import com.google.android.material.color.utilities.Hct

/**
 * The Material You palettes built from one seed colour in one [style]: accent1 to accent3 and
 * neutral1, neutral2, twelve shades each (see [TonalSpec.shades]). A seed of 0, or one with a
 * chroma under 5 outside the CONTENT style, is replaced by [GOOGLE_BLUE].
 */
class ColorScheme @JvmOverloads constructor(
    seed: Int,
    @JvmField val darkTheme: Boolean,
    @JvmField val style: ColorStyle = ColorStyle.TONAL_SPOT
) {
    /** The seed the palettes were built from, after the replacement above. */
    val seedColor: Int = if (seed == 0 || style != ColorStyle.CONTENT && Hct.fromInt(seed).chroma < 5.0) GOOGLE_BLUE else seed

    @JvmField val accent1: List<Int>
    @JvmField val accent2: List<Int>
    @JvmField val accent3: List<Int>
    @JvmField val neutral1: List<Int>
    @JvmField val neutral2: List<Int>

    init {
        val spec = style.coreSpec
        val cam = Hct.fromInt(seedColor)
        accent1 = spec.accent1.shades(cam)
        accent2 = spec.accent2.shades(cam)
        accent3 = spec.accent3.shades(cam)
        neutral1 = spec.neutral1.shades(cam)
        neutral2 = spec.neutral2.shades(cam)
    }

    companion object {
        const val GOOGLE_BLUE = -14979341
    }
}
