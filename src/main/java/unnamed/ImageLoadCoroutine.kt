/*
 * Loads a bitmap from a URI on the holder's dispatcher, optionally blends it with a placeholder
 * and saves that blend as a mask under the key, then shows the result in the target view. Any
 * failure leaves the view untouched.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

class ImageLoadCoroutine(
    private val loader: WidgetPhotoController,
    private val uri: Uri,
    private val placeholder: Bitmap?,
    private val target: ImageView,
    private val fallback: Bitmap?,
    private val key: String,
) {
    suspend fun load() {
        // Any failure while loading or rendering is swallowed; the view keeps its current image.
        runCatching {
            // If the scaled result is not a Bitmap, including null, load returns at once without
            // changing the view.
            val bitmap = BitmapUtils3.withContext(CoroutineContextHolder.dispatcher) {
                loader.scaleBitmap(uri)
            } as? Bitmap ?: return

            // Blending and mask saving happen only when a placeholder is given; otherwise the
            // scaled bitmap is shown as is.
            val rendered = placeholder?.let {
                loader.combineBitmaps(bitmap, it, fallback).also { mask ->
                    BitmapUtils3.withContext(CoroutineContextHolder.dispatcher) { loader.saveMask(key, mask) }
                }
            } ?: bitmap

            // A view detached while loading ran is skipped.
            if (target.isAttachedToWindow) target.setImageBitmap(rendered)
        }
    }
}
