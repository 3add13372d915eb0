package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The crop save of BackgroundWorkLambda kind 1 (run on the IO dispatcher): draws source through
 * matrix, keeps only what the mask (drawn in rect) covers, writes the rect as a PNG to the cache
 * folder and returns its uri, or null when the write fails.
 */
class SaveCropLambda(
    private val context: Context,
    private val source: Bitmap,
    private val mask: Bitmap,
    private val matrix: Matrix,
    private val rect: RectF,
    completion: Continuation<Any?>?,
) {
    suspend fun invoke(scope: CoroutineScope): Uri? {
        val out = Bitmap.createBitmap(rect.width().toInt().coerceAtLeast(1), rect.height().toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.translate(-rect.left, -rect.top)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        canvas.drawBitmap(source, matrix, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        canvas.drawBitmap(mask, null, rect, paint)
        return runCatching {
            val file = File(context.cacheDir, "crop_${System.currentTimeMillis()}.png")
            FileOutputStream(file).use { out.compress(Bitmap.CompressFormat.PNG, 100, it) }
            Uri.fromFile(file)
        }.getOrNull()
    }
}
