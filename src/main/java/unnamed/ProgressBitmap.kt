/*
 * Draws a battery ring into a square bitmap sized by dp_60: a faint full circle as the track, dark
 * for style 0 and light otherwise, then a green arc from the top, clockwise, in proportion to
 * progress.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.r.launcher.cool.R

/**
 * Battery ring of the simple-circle widgets (moved here from FlowCollectHelper.kt, which is not
 * in the build yet).
 */
fun createProgressBitmap(context: Context, progress: Int, styleType: Int): Bitmap {

    val size = context.resources.getDimension(R.dimen.dp_60)

    val center = size / 2f
    // Insetting by 5 keeps half of the 10-pixel stroke inside the bitmap, so the ring's outer edge
    // is not clipped.
    val radius = center - 5f

    val bitmap = Bitmap.createBitmap(size.toInt(), size.toInt(), Bitmap.Config.ARGB_8888)

    val canvas = Canvas(bitmap)

    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        strokeWidth = 10f
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    paint.color = if (styleType == 0) {
        0x10000000
    } else {
        0x10FFFFFF
    }

    canvas.drawCircle(center, center, radius, paint)

    paint.color = 0xFF62C261.toInt()

    // Progress 25 gives 90 degrees, a quarter ring from twelve to three o'clock.
    val progressAngle = (progress / 100f) * 360f

    // The arc's box is inset 5 on every side, so the arc lies exactly on the track circle.
    val arcEnd = size - 5f
    canvas.drawArc(
        RectF(5f, 5f, arcEnd, arcEnd),
        -90f,
        progressAngle,
        false,
        paint
    )

    return bitmap
}
