/*
 * Holds stateless static helpers callable from Java, plus one cached screen size. The main path
 * builds a smooth rounded rectangle: roundedCornerPath works out the corner geometry once, stores
 * it in a SmoothCornerRadii, and then calls cubicArcCurve for each corner in clockwise order,
 * drawing straight edges between them. screenSizePoint computes its result on the first call and
 * keeps it in screenSize. The makeToast overloads create platform toasts and, on API 24 and 25
 * only, pass them to fixToastHandler, which uses reflection to wrap the toast's internal handler.
 */
package unnamed


import android.content.Context
import android.content.res.Resources
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.opengl.GLES20
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import java.lang.reflect.Field

object ToastUtils {

    @JvmField
    var screenSize: Point? = null

    /** Packs two floats into one long: [first] in the high 32 bits, [second] in the low 32 bits. */
    @JvmStatic
    fun packFloats(first: Float, second: Float): Long {
        // Example: packFloats(1f, 2f) gives 0x3F80000040000000.
        val high = java.lang.Float.floatToRawIntBits(first).toLong()
        // The mask is needed because toLong sign-extends. For a negative second value such as -1f
        // (0xBF800000), the extension would otherwise fill the high half with ones and overwrite
        // first.
        return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high shl 32)
    }

    @JvmStatic
    fun hashWithList(seed: Int, list: List<*>): Int {
        // The addition and the multiplication by 31 wrap on Int overflow rather than failing.
        return (list.hashCode() + seed) * 31
    }

    @JvmStatic
    fun logInstallReferrer(message: String) {
        // Level 2 is Log.VERBOSE, so the message is written only when verbose logging is enabled
        // for this tag.
        if (Log.isLoggable("InstallReferrerClient", 2)) {
            Log.v("InstallReferrerClient", message)
        }
        return
    }

    /** Draws a cubic, an optional arc around the given center, then a second cubic. */
    @JvmStatic
    fun cubicArcCurve(
        path: Path,
        radii: SmoothCornerRadii,
        centerX: Float,
        centerY: Float,
        angle: Float,
        firstControlX1: Float,
        firstControlY1: Float,
        firstControlX2: Float,
        firstControlY2: Float,
        firstEndX: Float,
        firstEndY: Float,
        secondControlX1: Float,
        secondControlY1: Float,
        secondControlX2: Float,
        secondControlY2: Float,
        secondEndX: Float,
        secondEndY: Float
    ) {
        // The first cubic runs from the path's current point toward the arc.
        path.cubicTo(firstControlX1, firstControlY1, firstControlX2, firstControlY2, firstEndX, firstEndY)
        val sweep: Float = radii.arcSweep
        // With zero sweep the arc is skipped, and the second cubic continues straight from the
        // first cubic's end point.
        if (sweep > 0.0f) {
            val radius: Float = radii.arcRadius
            val rectF: RectF =
                RectF(centerX - radius, centerY - radius, radius + centerX, radius + centerY)
            // The start angle is set back by half the sweep so the arc is centred on the direction
            // given by angle. Android measures these degrees from +x, turning clockwise because y
            // points down. forceMoveTo false joins the arc to the current point with a line
            // instead of starting a new contour.
            path.arcTo(rectF, angle - sweep / 2.0f, sweep, false)
        }

        path.cubicTo(secondControlX1, secondControlY1, secondControlX2, secondControlY2, secondEndX, secondEndY)
    }

    @JvmStatic
    fun checkLogLevel() {
        Log.isLoggable("InstallReferrerClient", 5)
    }

    @JvmStatic
    fun compileShader(shaderType: Int, source: String): Int {
        // A current GLES context is required on this thread. glCreateShader returns 0 on failure,
        // which falls through to the exception below with an empty log.
        var glCreateShader = GLES20.glCreateShader(shaderType)
        var infoLog = ""
        if (glCreateShader != 0) {
            GLES20.glShaderSource(glCreateShader, source)
            GLES20.glCompileShader(glCreateShader)
            val compileStatus = IntArray(1)
            GLES20.glGetShaderiv(
                glCreateShader, GLES20.GL_COMPILE_STATUS, compileStatus, 0
            )
            if (compileStatus[0] == 0) {
                Log.e(
                    "ShaderHelper",
                    "Error compiling shader: " + GLES20.glGetShaderInfoLog(glCreateShader)
                )
                // The log is read before the shader is deleted, because it is no longer available
                // afterwards.
                infoLog = GLES20.glGetShaderInfoLog(glCreateShader)
                GLES20.glDeleteShader(glCreateShader)
                glCreateShader = 0
            }
        }

        // Covers both failed creation and failed compilation, so callers get either a valid shader
        // handle or an exception, never 0.
        if (glCreateShader == 0) {
            throw RuntimeException("Error creating shader. " + infoLog)
        }
        return glCreateShader
    }

    /** Computed once from the display's real size and cached in [screenSize]. */
    @JvmStatic
    fun screenSizePoint(resources: Resources, manager: WindowManager): Point {
        // Only the first call's resources and manager matter; later calls ignore their arguments.
        if (screenSize == null) {
            val point = Point()
            manager.defaultDisplay.getRealSize(point)
            val max = java.lang.Math.max(point.x, point.y)
            val min = java.lang.Math.min(point.x, point.y)

            val configuration = resources.configuration
            // Example for the wide branch: a 1600x2560 screen gives roughly 1.5 × 2560 ≈ 3840
            // before truncation.
            val size: Int = if (configuration.smallestScreenWidthDp >= 720) {
                val longSide = max.toFloat()
                ((longSide / min * 0.30769226f + 1.0076923f) * longSide).toInt()
            } else {
                // Example: 1080x2340 gives max(2160, 2340) = 2340; 1440x2560 gives max(2880, 2560)
                // = 2880.
                java.lang.Math.max((min * 2.0f).toInt(), max)
            }
            // x holds the derived size and y the real long side.
            screenSize = Point(size, max)
        }
        return screenSize!!
    }

    @JvmStatic
    fun makeToast(context: Context, resId: Int, duration: Int): Toast =
        Toast.makeText(
            context, resId, duration
        ).also {
            // The handler swap is applied only on API 24 and 25 (Android 7.0 and 7.1).
            if (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25) {
                fixToastHandler(it)
            }
        }

    @JvmStatic
    fun makeToast(context: Context, duration: Int, text: String): Toast =
        Toast.makeText(
            context, text, duration
        ).also {
            if (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25) {
                fixToastHandler(it)
            }
        }

    @JvmStatic
    fun roundedCornerPath(
        path: Path,
        bounds: RectF,
        radius: Float,
        smoothing: Float
    ) {
        path.reset()
        var smoothness = 0.0f
        // With radius 0 every inset equals its edge, so each quadTo collapses onto its corner and
        // the result is a plain rectangle.
        if (radius <= 0.0f) {
            path.reset()
            val left = bounds.left + 0.0f
            val right = bounds.right - 0.0f
            val top = bounds.top + 0.0f
            val bottom = bounds.bottom - 0.0f
            val topInset = top + radius
            val leftInset = left + radius
            path.moveTo(left, topInset)
            val rightInset = right - radius
            path.quadTo(left, top, leftInset, top)
            path.lineTo(rightInset, top)
            path.quadTo(right, top, right, topInset)
            val bottomInset = bottom - radius
            path.lineTo(right, bottomInset)
            path.quadTo(right, bottom, rightInset, bottom)
            path.lineTo(leftInset, bottom)
            path.quadTo(left, bottom, left, bottomInset)
            path.close()
            return
        }

        val left = bounds.left + 0.0f
        val right = bounds.right - 0.0f
        val top = bounds.top + 0.0f
        val bottom = bounds.bottom - 0.0f
        // Half the shorter side is the largest extent a corner can take without overlapping the
        // corner beside it.
        val halfSize = java.lang.Math.min(right - left, bottom - top) / 2.0f
        val cornerRadius = java.lang.Math.max(0.0f, java.lang.Math.min(radius, halfSize))
        val clampedSmoothing = java.lang.Math.max(0.0f, java.lang.Math.min(1.0f, smoothing))
        // extent is how far along each edge a corner reaches, growing from r to 2r as smoothing
        // goes from 0 to 1.
        val extent = (clampedSmoothing + 1.0f) * cornerRadius
        val cornerExtent: Float
        if (cornerRadius > 0.0f) {
            // Smoothing is reduced until (1 + smoothness) * r fits in halfSize. Example: 100x60
            // bounds, radius 20, smoothing 0.6 gives halfSize 30, extent 32, maxSmoothing 0.5,
            // smoothness 0.5, cornerExtent 30.
            val maxSmoothing = halfSize / cornerRadius - 1.0f
            smoothness = if (clampedSmoothing > maxSmoothing) {
                java.lang.Math.max(0.0f, maxSmoothing)
            } else clampedSmoothing
            cornerExtent = java.lang.Math.min(extent, halfSize)
        } else {
            // cornerRadius is 0 only when the bounds have zero width or height. In that case
            // nothing extends along the edges.
            cornerExtent = 0.0f
        }
        // More smoothing leaves less circular arc: smoothness 0.5 gives a 45° arc, and smoothness
        // 1 gives none.
        val arcSweep = (1.0f - smoothness) * 90.0f
        val arcSweepDegrees = arcSweep.toDouble()
        val sin = java.lang.Math.sin(java.lang.Math.toRadians(arcSweepDegrees / 2.0))
        val radiusDouble = cornerRadius.toDouble()
        val arcChord = (sin * radiusDouble * java.lang.Math.sqrt(2.0)).toFloat()
        val tangent =
            (java.lang.Math.tan(java.lang.Math.toRadians((90.0 - arcSweepDegrees) / 2.0) / 2.0) * radiusDouble).toFloat()
        val smoothingAngle = java.lang.Math.toRadians(smoothness * 45.0)
        val offsetA = (java.lang.Math.cos(smoothingAngle) * tangent).toFloat()
        val offsetB = (java.lang.Math.tan(smoothingAngle) * offsetA).toFloat()
        // Along each edge, cornerExtent is shared among the arc's projection, the two offsets and
        // three equal segments. The cubic control points sit two segments and three segments back
        // from the curve's start.
        val segment = (cornerExtent - arcChord - offsetA - offsetB) / 3.0f
        val doubleSegment = segment * 2.0f
        val radii = SmoothCornerRadii(
            doubleSegment,
            segment,
            offsetA,
            offsetB,
            cornerExtent,
            cornerRadius,
            arcSweep
        )

        // The outline starts on the left edge where the top-left corner begins, then runs
        // clockwise.
        val topEdge = top + cornerExtent
        path.moveTo(left, topEdge)
        val leftCenterX = left + cornerRadius
        val topCenterY = top + cornerRadius
        val topCurveY1 = topEdge - doubleSegment
        val topCurveY2 = topCurveY1 - segment
        val leftEdge = left + cornerExtent
        val leftCurveX1 = leftEdge - doubleSegment
        val leftCurveX2 = leftCurveX1 - segment

        // Top-left corner, with its arc centred on the 225° diagonal. It ends at (leftEdge, top)
        // so the top edge can continue with a line.
        cubicArcCurve(
            path, radii,
            leftCenterX,
            topCenterY,
            225.0f,
            left,
            topCurveY1,
            left,
            topCurveY2,
            left + offsetB,
            topCurveY2 - offsetA,
            leftCurveX2,
            top,
            leftCurveX1,
            top,
            leftEdge,
            top
        )

        val rightEdge = right - cornerExtent
        path.lineTo(rightEdge, top)
        val rightCenterX = right - cornerRadius
        val rightCurveX1 = rightEdge + doubleSegment
        val rightCurveX2 = rightCurveX1 + segment

        // Top-right corner, mirroring the previous call across the vertical axis, with its arc on
        // the 315° diagonal.
        cubicArcCurve(
            path, radii,
            rightCenterX,
            topCenterY,
            315.0f,
            rightCurveX1,
            top,
            rightCurveX2,
            top,
            rightCurveX2 + offsetA,
            top + offsetB,
            right,
            topCurveY2,
            right,
            topCurveY1,
            right,
            topEdge
        )

        val bottomEdge = bottom - cornerExtent
        path.lineTo(right, bottomEdge)
        val bottomCurveY1 = bottomEdge + doubleSegment
        val bottomCurveY2 = bottomCurveY1 + segment
        val bottomCenterY = bottom - cornerRadius

        // Bottom-right corner, with its arc on the 45° diagonal.
        cubicArcCurve(
            path, radii,
            rightCenterX,
            bottomCenterY,
            45.0f,
            right,
            bottomCurveY1,
            right,
            bottomCurveY2,
            right - offsetB,
            bottomCurveY2 + offsetA,
            rightCurveX2,
            bottom,
            rightCurveX1,
            bottom,
            rightEdge,
            bottom
        )
        path.lineTo(leftEdge, bottom)

        // Bottom-left corner, with its arc on the 135° diagonal. It ends at (left, bottomEdge)
        // before the closing left edge.
        cubicArcCurve(
            path, radii,
            leftCenterX,
            bottomCenterY,
            135.0f,
            leftCurveX1,
            bottom,
            leftCurveX2,
            bottom,
            leftCurveX2 - offsetA,
            bottom - offsetB,
            left,
            bottomCurveY2,
            left,
            bottomCurveY1,
            left,
            bottomEdge
        )
        path.lineTo(left, topEdge)
        path.close()
    }

    /** Replaces the handler inside the toast's private TN object with a wrapping [SafeHandler]. */
    @JvmStatic
    fun fixToastHandler(toast: Toast) {
        try {
            // mTN and mHandler are private platform fields, so their lookup can fail on some
            // builds. Only NoSuchFieldException and IllegalAccessException are caught and printed;
            // any other exception, such as a failed Handler cast, reaches the caller.
            val declaredField: Field =
                Toast::class.java.getDeclaredField("mTN")
            declaredField.isAccessible = true
            val tn = declaredField.get(toast)

            val handlerField: Field =
                tn.javaClass.getDeclaredField("mHandler")
            handlerField.isAccessible = true
            val handler = handlerField.get(tn) as Handler
            val safeHandler = SafeHandler(1)
            // The original handler is kept as the delegate before the field is replaced, so the
            // toast's messages still reach it through the wrapper.
            safeHandler.delegate = handler
            handlerField.set(tn, safeHandler)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

}
