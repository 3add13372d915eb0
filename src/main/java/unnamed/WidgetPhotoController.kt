/*
 * Connects photo slots of a ComposeWidgetView to image picking and masked cropping. A tap set up
 * by configureGallery picks an image, and cropImage then either opens the crop activity with a
 * mask file or crops directly in cropPhotoWithMask. Direct results are saved as PNGs under
 * externalCacheDir/compose_widget_cache, named by widget type and key, and applyViewInfo loads
 * that file back into a PhotoView. cropLauncher is registered once and then reused, and
 * pendingTarget records the view and key of the crop screen that was last launched.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.welrovan.cmnwidgetsdk.ComposeWidgetView
import com.welrovan.cmnwidgetsdk.bean.ViewInfo
import com.welrovan.photocrop.PhotoCropActivity
import java.io.File
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WidgetPhotoController(val widgetView: ComposeWidgetView) {
    var photoView: PhotoView? = null
    var cropLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Set just before the crop activity is launched.
     */
    @JvmField var pendingTarget: Pair<ImageView, String>? = null
    val pendingViews = ArrayList<View>()

    suspend fun cropImage(
        uri: Uri,
        view: ImageView,
        key: String,
        source: Bitmap?,
        maskPath: String?
    ) {
        val myWidgetView = widgetView
        // A launcher is registered only if none is cached. An AppCompatActivity host is tried
        // first; any other non-ComponentActivity host gets null, which leads to the direct crop
        // below.
        var launcher = cropLauncher
        if (launcher == null) {
            val activity = myWidgetView.hostContext as? AppCompatActivity
            launcher = if (activity == null) {
                val hostContext = myWidgetView.hostContext
                if (hostContext !is ComponentActivity) {
                    AppLogger.tag("ComposeWidgetView")
                    Objects.toString(hostContext)
                    AppLogger.log()
                    null
                } else registerCropLauncher(hostContext)
            } else registerCropLauncher(activity)
        }

        var maskFile: File? = null
        // A mask path counts only if it names an existing regular file.
        if (maskPath != null) maskFile = File(maskPath).takeIf { it.isFile }

        // With no mask file, a live source bitmap is saved on the IO dispatcher by
        // WidgetMaskSaver, and the returned path, if any, becomes the mask file.
        if (maskFile == null && source != null && !source.isRecycled) {
            val saved = withContext(Dispatchers.IO) {
                WidgetMaskSaver(0, this@WidgetPhotoController, key, source).invokeSuspend()
            } as String?
            maskFile = saved?.let { File(it) }
        }

        val capturedFile = maskFile
        // The crop screen is used only when both a launcher and a mask file exist; otherwise the
        // image is cropped in place, with source serving as the mask bitmap.
        if (launcher != null && capturedFile != null) {
            pendingTarget = view to key
            launcher.launch(Intent(myWidgetView.hostContext, PhotoCropActivity::class.java).apply {
                putParcelableArrayListExtra("is_select_images_uri", arrayListOf(uri))
                putExtra("mask_file", capturedFile.absolutePath)
            }, null)
        } else {
            AppLogger.tag("ComposeWidgetView")
            AppLogger.log()

            myWidgetView.slotScope.launch {
                cropPhotoWithMask(uri, source, view, null, key)
            }
        }
    }

    /**
     * The direct crop (no crop screen): the picked image cut by the mask (see combineBitmaps) with
     * upper drawn on top is shown on view and kept in the widget's photo cache under key, where
     * applyViewInfo reads it back. Without a mask the image is used as picked; an unreadable uri
     * changes nothing.
     */
    suspend fun cropPhotoWithMask(uri: Uri, mask: Bitmap?, view: ImageView, upper: Bitmap?, key: String) {
        val host = widgetView
        val result = withContext(Dispatchers.IO) {
            // An unopenable uri or an undecodable stream makes withContext yield null, and the
            // function then returns without touching view.
            val base = host.hostContext.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                ?: return@withContext null
            val combined = if (mask != null && !mask.isRecycled) combineBitmaps(base, mask, upper) else base
            val dir = File(host.hostContext.externalCacheDir, "compose_widget_cache")
            // The result of mkdirs is ignored; if the directory is missing, the write below
            // throws.
            dir.mkdirs()
            // This name must match the one applyViewInfo builds from view_id, and it overwrites
            // any earlier photo for the same key.
            File(dir, "photo_${host.hostWidgetType}_$key.png").outputStream().use {
                combined.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            combined
        } ?: return
        // This point is reached only with a bitmap, after withContext has returned to the caller's
        // dispatcher.
        view.setImageBitmap(result)
    }

    fun combineBitmaps(base: Bitmap, mask: Bitmap, cropped: Bitmap?): Bitmap {
        val offset = 0.001f
        // The base is scaled so that its shorter side fits the mask width, plus a small margin.
        // For example, a 1000x800 base with a 400-wide mask gives a scale of 0.501.
        val scale = mask.width.toFloat() / base.width.coerceAtMost(base.height) + offset
        AppLogger.tag("ComposeWidgetView")
        mask.width
        base.width
        base.height
        AppLogger.log()

        // These offsets centre the scaled base on the mask. Continuing the example with a 400x400
        // mask: x = (501 − 400) / 2 = 50.5 and y = (400.8 − 400) / 2 = 0.4.
        val xOffset = (base.width * scale - mask.width) / 2f
        val yOffset = (base.height * scale - mask.height) / 2f

        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(-xOffset, -yOffset)
        }

        // The output takes the mask's size and has an alpha channel, so erased areas stay
        // transparent.
        val result = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)

        val paint = Paint()

        AppLogger.tag("ComposeWidgetView")
        base.density
        mask.density
        cropped?.density
        result.density
        AppLogger.log()

        // Each input is given the output's density so that drawBitmap does not rescale it by a
        // density ratio; this changes the passed-in bitmaps.
        base.density = result.density
        canvas.drawBitmap(base, matrix, paint)
        // DST_OUT erases the base wherever the mask is opaque and keeps it where the mask is
        // transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        mask.density = result.density
        canvas.drawBitmap(mask, 0f, 0f, paint)
        // The overlay is drawn normally on top, at the origin and unscaled.
        paint.xfermode = null

        cropped?.let {
            it.density = result.density
            canvas.drawBitmap(it, 0f, 0f, paint)
        }
        return result
    }

    suspend fun applyViewInfo(viewInfo: ViewInfo, view: View, cacheDir: File) {
        val myWidgetView = widgetView
        // Views other than PhotoView are left untouched.
        if (view is PhotoView) {
            view.setViewInfo(viewInfo)

            // A negative radius means none is set; in that case, only 30x30 and 60x30 positions
            // get a fixed radius of 24.
            val radius = viewInfo.radius.takeIf { it >= 0f }
            if (radius != null) {
                view.setCornerRadius(radius)
            } else if (viewInfo.position?.let { (it.width == 30f && it.height == 30f) || (it.width == 60f && it.height == 30f) } == true) {
                view.setCornerRadius(24f)
            }

            if (viewInfo.rotation != 0f) view.setRotation(viewInfo.rotation)

            val cacheFile = File(
                File(
                    myWidgetView.hostContext.externalCacheDir,
                    "compose_widget_cache"
                ),
                "photo_${myWidgetView.hostWidgetType}_${viewInfo.view_id}.png"
            )

            // A saved photo for this view_id takes precedence over the bg asset.
            val cachedBitmap = withContext(Dispatchers.IO) {
                WidgetTaskLambda(6, null, cacheFile).run(this)
            } as Bitmap?

            if (cachedBitmap != null) {
                view.setPhotoBackground(
                    BitmapDrawable(myWidgetView.hostContext.resources, cachedBitmap)
                )
            } else if (viewInfo.bg.isNotEmpty()) {
                val drawable = myWidgetView.assetLoader.loadDrawable(viewInfo.bg, cacheDir)
                // A role colour of 0 means no tint, and the drawable keeps its own colours.
                val color = myWidgetView.getColorByRole(viewInfo.role_color, 0)

                if (color != 0) {
                    drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                }
                view.setPhotoBackground(drawable)
            }

            // Colour strings that fail to parse are skipped. A parsed bg_color is passed as the
            // fallback to getColorByRole.
            if (viewInfo.bg_color.isNotEmpty()) {
                runCatching { Color.parseColor(viewInfo.bg_color) }.getOrNull()
                    ?.let { view.setBackgroundColor(myWidgetView.getColorByRole(viewInfo.role_color, it)) }
            }

            if (viewInfo.bg_tint.isNotEmpty()) {
                runCatching { Color.parseColor(viewInfo.bg_tint) }.getOrNull()
                    ?.let { view.setPhotoBackgroundTint(it) }
            }
        }
    }

    fun registerCropLauncher(activity: ComponentActivity): ActivityResultLauncher<Intent>? {
        try {
            // The key includes this controller's identity hash, so controllers on the same
            // activity register under different keys.
            val launcher = activity.activityResultRegistry.register(
                "compose_widget_crop_${Integer.toHexString(System.identityHashCode(this))}",
                PickImageContract(2),
                ListenerAdapter(this, 9)
            ) as ActivityResultLauncher<Intent>
            // The launcher is cached here, so later calls to cropImage reuse it.
            cropLauncher = launcher

            AppLogger.tag("ComposeWidgetView")
            AppLogger.log()
            return launcher
        } catch (e: Exception) {
            AppLogger.tag("ComposeWidgetView")
            e.message
            AppLogger.log()
            return null
        }
    }

    /**
     * Makes view a photo slot (ComposeWidgetView.configGalleryCompat): a tap picks an image from
     * the gallery, which cropImage cuts by the slot's mask and keeps under key.
     */
    fun configureGallery(view: ImageView, key: String, mask: Bitmap?, maskPath: String?) {
        // A host that is not a ComponentActivity gets no click listener.
        val activity = widgetView.hostContext as? ComponentActivity ?: return
        view.setOnClickListener {
            // Each tap registers a fresh launcher, and the lateinit lets the result callback
            // unregister it. The key is built from the view's identity, so it repeats across taps.
            lateinit var launcher: ActivityResultLauncher<String>
            launcher = activity.activityResultRegistry.register(
                "compose_widget_gallery_${Integer.toHexString(System.identityHashCode(view))}",
                androidx.activity.result.contract.ActivityResultContracts.GetContent()
            ) { uri ->
                launcher.unregister()
                // A cancelled pick delivers null, and nothing happens.
                if (uri != null) widgetView.slotScope.launch { cropImage(uri, view, key, mask, maskPath) }
            }
            launcher.launch("image/*")
        }
    }

    /**
     * The crop screen's result (ListenerAdapter kind 9): the already cropped photo is shown on view
     * and kept under key, on the widget's slot scope.
     */
    fun showCroppedPhoto(uri: Uri, view: ImageView, key: String) {
        // No mask is passed, so the image is saved and shown as delivered.
        widgetView.slotScope.launch { cropPhotoWithMask(uri, null, view, null, key) }
    }
}
