/*
 * Runs one background task chosen by kind, casting obj and obj2 to the types that task needs and
 * returning its result. Kind 1 decodes an image from a content Uri to at most 512 pixels per side.
 * It saves the image as a PNG in an external cache folder and posts either the bitmap or a failure
 * task to the main thread, returning Unit. Kind 3 parses a Lottie composition from a JSON string
 * under a cache key. Kinds 4 to 8 and any other value pass obj2 to one method on obj.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import com.airbnb.lottie.LottieCompositionFactory
import java.io.ByteArrayInputStream
import java.io.File
import java.nio.charset.Charset
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DispatchCallable(
    @JvmField val kind: Int,
    @JvmField val obj: Any?,
    @JvmField val obj2: Any?) : Callable<Any?> {

    @Suppress("UNCHECKED_CAST")
    @Throws(Exception::class)
    override fun call(): Any? {
        return when (kind) {
            1 -> {
                val view = obj as PhotoView
                val uri = obj2 as Uri
                try {
                    val options = BitmapFactory.Options()
                    // The first pass fills only the bounds in options and decodes no pixels.
                    options.inJustDecodeBounds = true
                    view.context.contentResolver.openInputStream(uri)?.use { inputStream ->
                        BitmapFactory.decodeStream(inputStream, null, options)
                    }
                    val width = options.outWidth
                    val height = options.outHeight
                    // Power-of-two sample size that brings both sides down to at most 512 px
                    var sampleSize = 1
                    if (width > 0 && height > 0) {
                        // Example: a 2000x1500 image gives sampleSize 4 (500x375). With unknown
                        // bounds (zero or negative), sampleSize stays 1.
                        while (width / sampleSize > 512 || height / sampleSize > 512) {
                            sampleSize *= 2
                        }
                    }
                    var bitmap: Bitmap?
                    if (sampleSize > 1) {
                        val options2 = BitmapFactory.Options()
                        options2.inSampleSize = sampleSize
                        // The downsampled decode uses RGB_565, which is two bytes per pixel; the
                        // full decode below keeps the default config.
                        options2.inPreferredConfig = Bitmap.Config.RGB_565
                        bitmap = view.context.contentResolver.openInputStream(uri)?.use { inputStream2 ->
                            BitmapFactory.decodeStream(inputStream2, null, options2)
                        }
                    } else {
                        bitmap = view.context.contentResolver.openInputStream(uri)?.use { inputStream3 ->
                            BitmapFactory.decodeStream(inputStream3)
                        }
                    }
                    if (bitmap == null) {
                        Log.e("GalleryPhotoView", "Failed to decode bitmap from uri")
                        // A failed decode or a null stream returns here without saving anything or
                        // posting to the main thread.
                        return Unit
                    }
                    if (bitmap.width > 512 || bitmap.height > 512) {
                        // The scale factor comes from the longer side: a 600x300 bitmap gives n of
                        // about 0.853 and becomes 512x256.
                        val n = 512.0f / Math.max(bitmap.width, bitmap.height)
                        val scaledBitmap = Bitmap.createScaledBitmap(
                                bitmap,
                                (bitmap.width * n).toInt(),
                                (bitmap.height * n).toInt(),
                                true)
                        // createScaledBitmap can return the source itself, and recycling it then
                        // would destroy the result.
                        if (scaledBitmap != bitmap) {
                            bitmap.recycle()
                        }
                        bitmap = scaledBitmap
                    }
                    // A null viewInfo puts the text null into the file name.
                    val fileName = "photo_" + view.widgetId + "_" + view.viewInfo?.view_id + ".png"
                    val cacheDir = File(view.context.externalCacheDir, "compose_widget_cache")
                    cacheDir.mkdirs()
                    val path = File(cacheDir, fileName).absolutePath
                    FileUtils.saveBitmap(bitmap, path)
                    val dispatchRunnable = DispatchRunnable(27, view, bitmap)
                    // The bitmap is handed to the main dispatcher; this callable still returns
                    // Unit straight away.
                    GlobalScope.launch(Dispatchers.Main) { dispatchRunnable.run() }
                } catch (ex: Exception) {
                    Log.e("GalleryPhotoView", "Failed to save image: " + ex.message)
                    // Any exception during decode, scaling or saving runs TaskRunnable3 with 0 on
                    // the main thread instead.
                    val taskRunnable3 = TaskRunnable3(view, 0)
                    GlobalScope.launch(Dispatchers.Main) { taskRunnable3.run() }
                }
                Unit
            }
            3 -> {
                val json = obj as String
                val cacheKey = obj2 as String
                LottieCompositionFactory.fromJsonInputStreamSync(ByteArrayInputStream(json.toByteArray(Charset.defaultCharset())), cacheKey)
            }
            4 -> (obj as MultiRoleHandler).resolveDatabase(obj2 as Context)
            5 -> (obj as ads_mobile_sdk.i03).b(obj2 as Context)
            6 -> (obj as ads_mobile_sdk.m03).c(obj2 as Context)
            7 -> (obj as ads_mobile_sdk.s43).b(obj2 as ads_mobile_sdk.x7)
            8 -> (obj as ads_mobile_sdk.sm1).a(obj2 as ads_mobile_sdk.h23)
            else -> (obj as ads_mobile_sdk.ul0).b(obj2)
        }
    }
}
