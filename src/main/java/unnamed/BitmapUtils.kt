package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.r.launcher.cool.R

/**
 * Bitmap helpers of the widgets: drawables drawn at a given size, scaling, and rounded corners.
 */
object BitmapUtils {

    @JvmStatic
    fun drawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap =
        drawable.toBitmap(width, height)

    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        Bitmap.createScaledBitmap(bitmap, width, height, true)

    /**
     * The widget background: the bitmap with the corners of widget_background_corner cut round.
     */
    @JvmStatic
    fun createBackgroundBitmap(context: Context, bitmap: Bitmap): Bitmap =
        roundedCornerBitmap(bitmap, context.resources.getDimension(R.dimen.widget_background_corner))

    @JvmStatic
    fun roundedCornerBitmap(bitmap: Bitmap, radius: Float): Bitmap {
        val out = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawRoundRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), radius, radius, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return out
    }

    /** The drawable resource decoded and its corners cut round by the radius dimension radiusRes. */
    @JvmStatic
    fun roundedCornerResource(context: Context, drawableRes: Int, radiusRes: Int): Bitmap =
        roundedCornerBitmap(context, BitmapFactory.decodeResource(context.resources, drawableRes), radiusRes)

    @JvmStatic
    fun roundedCornerBitmap(context: Context, bitmap: Bitmap, radiusRes: Int): Bitmap =
        roundedCornerBitmap(bitmap, context.resources.getDimensionPixelSize(radiusRes).toFloat())

    /** The scaled background of a widget, its corners cut round by the radius dimension radiusRes. */
    @JvmStatic
    fun roundedBackgroundBitmap(context: Context, bitmap: Bitmap, radiusRes: Int): Bitmap =
        roundedCornerBitmap(context, bitmap, radiusRes)

    /** A width x height bitmap holding one rounded rectangle filled with color. */
    @JvmStatic
    fun roundRectBitmap(width: Int, height: Int, radius: Int, color: Int): Bitmap {
        val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color
        Canvas(out).drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius.toFloat(), radius.toFloat(), paint)
        return out
    }

    /**
     * A text size packed as Compose's TextUnit keeps it: the unit type in the high bits
     * (4294967296 sp, 8589934592 em, 0 unspecified) and the float's bits in the low 32.
     */
    @JvmStatic
    fun packUnit(unitType: Long, value: Float): Long =
        unitType or (java.lang.Float.floatToRawIntBits(value).toLong() and 0xFFFFFFFFL)
}
