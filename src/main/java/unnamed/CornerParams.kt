package unnamed

import android.graphics.Path
import android.graphics.RectF

/**
 * The measures of one smoothed ("squircle") corner: the straight-to-curve bezier pieces a, b, c
 * and d, the whole corner length p along each side, the corner radius and the sweep of the
 * circular arc between the two beziers.
 */
data class CornerParams(
    val a: Float,
    val b: Float,
    val c: Float,
    val d: Float,
    val p: Float,
    val radius: Float,
    val arcDegrees: Float
)

object SmoothCorner {
    private val arcRect = RectF()

    /**
     * Adds one smoothed corner to [path], from its current point on one side to ([x6], [y6]) on
     * the other: a bezier (controls 1 and 2, end 3), the arc of [params] around ([cx], [cy])
     * centred on [middleAngle], and a bezier (controls 4 and 5, end 6).
     */
    @JvmStatic
    fun addSmoothCorner(
        path: Path, params: CornerParams, cx: Float, cy: Float, middleAngle: Float,
        x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float,
        x4: Float, y4: Float, x5: Float, y5: Float, x6: Float, y6: Float
    ) {
        path.cubicTo(x1, y1, x2, y2, x3, y3)
        if (params.arcDegrees > 0f && params.radius > 0f) {
            arcRect.set(cx - params.radius, cy - params.radius, cx + params.radius, cy + params.radius)
            path.arcTo(arcRect, middleAngle - params.arcDegrees / 2f, params.arcDegrees, false)
        }
        path.cubicTo(x4, y4, x5, y5, x6, y6)
    }
}
