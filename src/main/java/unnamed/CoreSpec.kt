/*
 * Picks five TonalSpec palettes for each colour style, each built from a hue value and a chroma
 * lambda. The when has no else branch, so a new ColorStyle needs its own branch here.
 */
package unnamed

/** The five palettes of a [ColorScheme] style: three accents and two neutrals. */
class CoreSpec(
    @JvmField val accent1: TonalSpec,
    @JvmField val accent2: TonalSpec,
    @JvmField val accent3: TonalSpec,
    @JvmField val neutral1: TonalSpec,
    @JvmField val neutral2: TonalSpec
) {
    companion object {
        /**
         * The lambda ignores its argument, so this palette's chroma stays fixed whatever TonalSpec
         * passes in.
         */
        private fun spec(hue: Double, chroma: Double) = TonalSpec(hue) { chroma }

        /** The palettes of each Material You style, by hue turn and chroma. */
        @JvmStatic
        fun of(style: ColorStyle): CoreSpec = when (style) {
            ColorStyle.SPRITZ -> CoreSpec(spec(0.0, 12.0), spec(0.0, 8.0), spec(0.0, 16.0), spec(0.0, 2.0), spec(0.0, 2.0))
            ColorStyle.TONAL_SPOT -> CoreSpec(spec(0.0, 36.0), spec(0.0, 16.0), spec(60.0, 24.0), spec(0.0, 4.0), spec(0.0, 8.0))
            ColorStyle.VIBRANT -> CoreSpec(spec(0.0, 48.0), spec(15.0, 24.0), spec(30.0, 32.0), spec(0.0, 10.0), spec(0.0, 12.0))
            ColorStyle.EXPRESSIVE -> CoreSpec(spec(240.0, 40.0), spec(15.0, 24.0), spec(60.0, 32.0), spec(15.0, 8.0), spec(15.0, 12.0))
            ColorStyle.RAINBOW -> CoreSpec(spec(0.0, 48.0), spec(0.0, 16.0), spec(60.0, 24.0), spec(0.0, 0.0), spec(0.0, 0.0))
            ColorStyle.FRUIT_SALAD -> CoreSpec(spec(-50.0, 48.0), spec(-50.0, 36.0), spec(0.0, 36.0), spec(0.0, 10.0), spec(0.0, 16.0))
            // Only CONTENT scales chroma from the lambda's input: accent1 keeps it, accent2 takes
            // about a third, accent3 about two thirds, neutral1 a twelfth and neutral2 a sixth. An
            // input of 48 gives 48, 15.84, 31.68, 4 and 8.
            ColorStyle.CONTENT -> CoreSpec(
                TonalSpec(0.0) { it }, TonalSpec(0.0) { it * 0.33 }, TonalSpec(0.0) { it * 0.66 },
                TonalSpec(0.0) { it / 12.0 }, TonalSpec(0.0) { it / 6.0 }
            )
            ColorStyle.MONOCHROMATIC -> CoreSpec(spec(0.0, 0.0), spec(0.0, 0.0), spec(0.0, 0.0), spec(0.0, 0.0), spec(0.0, 0.0))
        }
    }
}
