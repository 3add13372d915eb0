/*
 * Runs one of several unrelated small jobs, chosen by caseId, each casting payload to the type
 * that job expects. Some jobs return a value (a one-element list, a boolean, a stored time), while
 * the others work by side effect and return Unit. Two jobs hand their results to the main thread:
 * the Lottie job posts a MainThreadTask with sorted animation paths, and the shape job posts an
 * ActionRunnable2 to the view. Callers must pair each caseId with the matching payload type, since
 * a mismatch throws ClassCastException at the cast.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Handler
import android.os.Looper

import androidx.work.impl.utils.PreferenceUtils

import com.collection.dalnorio.customview.ShapeView
import com.welrovan.lib.theme.ThemeDownloadActivity

import okhttp3.OkHttpClient
import okhttp3.Request

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.CountDownLatch
import java.util.zip.ZipInputStream

import kotlin.io.copyTo
import kotlin.io.use

/**
 * Implements the no-argument function type, so an instance can be stored and invoked later
 * wherever a () -> Any? is expected.
 */
class TaskRunner(val payload: Any?, val caseId: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Any caseId without its own branch falls to the else branch, which expects payload to be
        // PreferenceUtils.
        when (caseId) {
            2 -> {
                // Wraps the pair in a one-element list instead of returning it directly.
                val p = payload as Pair<*, *>
                return listOf(p)
            }
            4 -> {
                (payload as (Any?) -> Any?).invoke(null)
            }
            5 -> {
                val fragment = payload as TextureBottomSheetFragment
                // Uses the first hex string of the style's fill, so hexCode must be non-empty and
                // its first entry a string Color.parseColor accepts, such as "#FF0000"; otherwise
                // parseColor throws.
                fragment.getBinding().colorPreview.setBackgroundColor(Color.parseColor(fragment.currentStyle().fill.hexCode.get(0)))
                WidgetUpdater.updateWidgets(fragment.requireContext())
            }
            6 -> {
                val view = payload as LottiePreviewView
                // Both the unpacked cache and the temporary archive sit under the app cache
                // directory.
                val cacheDir = File(view.context.cacheDir, "lottie_cache")
                val zipFile = File(view.context.cacheDir, "lottie_json.zip")

                // The cache counts as filled only when the directory already holds files accepted
                // by FileExtensionFilter(0); otherwise the archive is fetched and unpacked again.
                if (!cacheDir.exists() || cacheDir.listFiles(FileExtensionFilter(0)).isNullOrEmpty()) {
                    cacheDir.mkdirs()
                    // 下载 Lottie 压缩包
                    try {
                        val client = OkHttpClient()
                        val requestBuilder = Request.Builder()
                        requestBuilder.url("https://assets.example/widget/lottie_json.zip")
                        val request = requestBuilder.build()
                        // execute() blocks until the response arrives, so this branch must run off
                        // the main thread; its result returns through the main Looper at the end.
                        val response = client.newCall(request).execute()
                        // response.use closes the response on both paths; any successful status
                        // yields true, which leads to unpacking.
                        val downloaded = response.use {
                            if (it.isSuccessful()) {
                                val body = it.body()
                                if (body != null) {
                                    body.source().inputStream().use { inputStream ->
                                        FileOutputStream(zipFile).use { outputStream ->
                                            inputStream.copyTo(outputStream)
                                        }
                                    }
                                }
                                true
                            } else {
                                false
                            }
                        }
                        if (downloaded) {
                            // 解压
                            try {
                                if (!cacheDir.exists()) cacheDir.mkdirs()
                                // The trailing separator makes the prefix check exact: with a
                                // cache at /c/lottie_cache, an entry resolving to
                                // /c/lottie_cache_x/a.json does not match.
                                val cacheDirPrefix = cacheDir.canonicalPath + File.separator
                                ZipInputStream(BufferedInputStream(FileInputStream(zipFile))).use { zipIn ->
                                    var entry = zipIn.nextEntry
                                    while (entry != null) {
                                        val outFile = File(cacheDir, entry.name)
                                        // Entries that would land outside the cache directory are skipped
                                        if (!entry.isDirectory && outFile.canonicalPath.startsWith(cacheDirPrefix)) {
                                            outFile.parentFile?.mkdirs()
                                            FileOutputStream(outFile).use { fos ->
                                                zipIn.copyTo(fos)
                                            }
                                        }
                                        zipIn.closeEntry()
                                        entry = zipIn.nextEntry
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // The archive is removed after unpacking is attempted, whether or not
                            // it succeeded, leaving only extracted files.
                            zipFile.delete()
                        }
                    } catch (e: Exception) {
                        // Failures are only logged; execution continues, listing whatever the
                        // cache holds, possibly nothing, and posting that list.
                        e.printStackTrace()
                    }
                }
                // A null listing becomes an empty array, and sorting the absolute paths gives a
                // fixed order, since listFiles guarantees none.
                val animationPaths = (cacheDir.listFiles(FileExtensionFilter(1)) ?: arrayOf())
                    .map { it.absolutePath }.sorted()
                // Posting through the main Looper moves the follow-up step onto the main thread.
                Handler(Looper.getMainLooper()).post(MainThreadTask(13, view, animationPaths))
            }
            10 -> {
                (payload as CountDownLatch).countDown()
                return Unit
            }
            13 -> {
                val widget = payload as ShapeView
                val canvas = Canvas()
                // The literal is an opaque ARGB color; toInt() keeps its bit pattern as a negative
                // Int.
                val paint = Paint().apply { color = 0xFFFE6B6B.toInt() }
                val mBitmapSrc = BitmapFactory.decodeResource(widget.resources, ShapeView.shapeResIds[0], null)
                val w = mBitmapSrc.width
                val h = mBitmapSrc.height
                // dst1 takes its size from the first shape resource and is the drawing target for
                // every shape in the loop.
                val dst1 = RectF(0f, 0f, w.toFloat(), h.toFloat())
                // One canvas and one paint are reused; setBitmap points the canvas at each new
                // result bitmap.
                for (i in 0 until ShapeView.shapeResIds.size) {
                    val mBitmapDst = BitmapFactory.decodeResource(widget.resources, ShapeView.shapeResIds[i], null)
                    // create a bitmap for the result
                    val w2 = mBitmapDst.width
                    val h2 = mBitmapDst.height
                    val result =
                        Bitmap.createBitmap(w2, h2, Bitmap.Config.ARGB_8888)

                    // prepare a canvas for the result
                    canvas.setBitmap(result)

                    // draw the src/destination image on the result
                    canvas.drawBitmap(mBitmapDst, null, dst1, paint)

                    // draw the src mask
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
                    // SRC_OUT keeps the rectangle's color only where the shape just drawn is
                    // transparent, so the result is colored outside the shape and cleared inside
                    // it.
                    canvas.drawRect(dst1, paint)

                    // reset Xfermode to null, so that it will not be used anymore
                    paint.xfermode = null
                    // Results are appended to the shared ShapeView.shapeBitmaps list; running this
                    // case again adds another full set.
                    ShapeView.shapeBitmaps.add(result)
                }
                // Queues ActionRunnable2 on the view's thread after every bitmap has been built.
                widget.post(ActionRunnable2(widget, 5))
            }
            // Performs the same steps as case 5.
            14 -> {
                val fragment = payload as TextureBottomSheetFragment
                fragment.getBinding().colorPreview.setBackgroundColor(Color.parseColor(fragment.currentStyle().fill.hexCode.get(0)))
                WidgetUpdater.updateWidgets(fragment.requireContext())
            }
            15 -> {
                val activity = payload as ThemeDownloadActivity
                // Returns true only on an exact package name match.
                return if (activity.packageName == "launcher.d3d.launcher") true else false
            }
            // A null adapter means nothing is refreshed.
            16 -> {
                (payload as WallpaperOnlineView).adapter?.notifyDataSetChanged()
            }
            else -> {
                return (payload as PreferenceUtils).getLastCancelAllTimeMillis()
            }
        }
        // Branches that do not return early end here and yield Unit.
        return Unit
    }
}
