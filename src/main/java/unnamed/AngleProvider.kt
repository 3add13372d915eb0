package unnamed

/**
 * Turns a hue into the angle that a colour scheme uses.
 */
interface AngleProvider {
    fun adaptAngle(ha: HueAngle): Double
}

/** A hue in degrees. */
class HueAngle(@JvmField val a: Double)
