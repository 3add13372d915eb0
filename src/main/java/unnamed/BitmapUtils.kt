package unnamed

import android.content.Context
import android.graphics.Bitmap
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
}
