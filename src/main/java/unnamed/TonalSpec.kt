package unnamed

import com.google.android.material.color.utilities.Hct

/**
 * How one palette of a [ColorScheme] follows from the seed: the seed's hue turned by [hueRotation]
 * degrees, and a chroma worked out from the seed's chroma.
 */
class TonalSpec(private val hueRotation: Double, private val chroma: (Double) -> Double) {

    /**
     * The palette's twelve shades, lightest first: L* 99, 95, 90, 80 ... 10, 0, with shade 500
     * (index 6) at L* 49.6. The shades at L* 90 and above keep chroma at 40 or less.
     */
    fun shades(seed: Hct): List<Int> {
        val hue = (seed.hue + hueRotation).mod(360.0)
        val c = chroma(seed.chroma)
        return List(12) { i ->
            val tone = when (i) {
                0 -> 99.0
                1 -> 95.0
                6 -> 49.6
                else -> 100.0 - 10.0 * (i - 1)
            }
            Hct.from(hue, if (tone >= 90.0) minOf(40.0, c) else c, tone).toInt()
        }
    }
}
