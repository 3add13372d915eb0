/*
 * Lets Java callers draw on a Compose DrawScope using longs in place of Compose's value classes.
 * Each call unpacks its longs into Offset, Size, IntOffset, IntSize, Color or CornerRadius and
 * forwards them to the matching DrawScope method. center and size work the other way, packing the
 * scope's floats into one long. A float pair is stored as raw IEEE bits, with x or width in the
 * upper 32 bits and y or height in the lower; an int pair is stored the same way as plain ints.
 */
package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * DrawScope's drawing calls for Java callers, which hold colours, offsets and sizes as the packed
 * longs of Compose's value classes (two floats, or two ints, high word first).
 */
object DrawScopeCalls {
    /**
     * ushr shifts in zeros so the upper float's bits come through whatever its sign; toInt keeps
     * only the low 32 bits for the second float.
     */
    private fun offset(p: Long) = Offset(Float.fromBits((p ushr 32).toInt()), Float.fromBits(p.toInt()))
    private fun size(p: Long) = Size(Float.fromBits((p ushr 32).toInt()), Float.fromBits(p.toInt()))
    /**
     * shr is enough for ints because toInt drops any sign-extended bits, e.g. 0x0000000A00000014
     * gives IntOffset(10, 20).
     */
    private fun intOffset(p: Long) = IntOffset((p shr 32).toInt(), p.toInt())
    private fun intSize(p: Long) = IntSize((p shr 32).toInt(), p.toInt())
    /**
     * The long is read as a Compose Color's own 64-bit value, not as a 32-bit ARGB int, so callers
     * must pass an existing Color's packed value.
     */
    private fun color(p: Long) = Color(p.toULong())

    /** The scope's centre, packed. */
    @JvmStatic
    fun center(scope: DrawScope): Long = pack(scope.center.x, scope.center.y)

    /** The scope's size, packed. */
    @JvmStatic
    fun size(scope: DrawScope): Long = pack(scope.size.width, scope.size.height)

    /**
     * Masking y's bits keeps a negative y from sign-extending into the x word, e.g. pack(1f, 2f)
     * is 0x3F80000040000000.
     */
    private fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long) {
        scope.drawCircle(color(color), radius, offset(center))
    }

    /** filterQuality: 0 none, 1 low, 2 medium, 3 high. */
    @JvmStatic
    fun drawImage(
        scope: DrawScope, image: ImageBitmap, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long,
        alpha: Float, colorFilter: ColorFilter?, filterQuality: Int
    ) {
        // Any value other than 0, 2 or 3, including 1 and out-of-range numbers, falls back to Low.
        val quality = when (filterQuality) {
            0 -> FilterQuality.None
            2 -> FilterQuality.Medium
            3 -> FilterQuality.High
            else -> FilterQuality.Low
        }
        // The integer-offset overload is used, with the later arguments passed by name because the
        // parameters between them keep their defaults.
        scope.drawImage(
            image, intOffset(srcOffset), intSize(srcSize), intOffset(dstOffset), intSize(dstSize),
            alpha = alpha, colorFilter = colorFilter, filterQuality = quality
        )
    }

    @JvmStatic
    fun drawPath(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle) {
        scope.drawPath(path, brush, alpha, style)
    }

    @JvmStatic
    fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, style: DrawStyle) {
        scope.drawRect(color(color), offset(topLeft), size(size), style = style)
    }

    @JvmStatic
    fun drawRoundRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle) {
        // The corner radius is packed like any float pair: the x radius in the upper word, the y
        // radius in the lower.
        scope.drawRoundRect(
            color(color), offset(topLeft), size(size),
            CornerRadius(Float.fromBits((cornerRadius ushr 32).toInt()), Float.fromBits(cornerRadius.toInt())), style
        )
    }
}
