/*
 * Writes a bitmap into a per-widget folder under the host context's external cache dir. Kind 0
 * stores it as mask_<fileName>.png and returns its absolute path, or null on failure. Other kinds
 * store it under fileName through FileUtils and return Unit.
 */
package unnamed

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

class WidgetMaskSaver(
    val kind: Int,
    val owner: WidgetPhotoController,
    val fileName: String,
    val bitmap: Bitmap,
) {
    fun invokeSuspend(): Any? =
        if (kind == 0) saveMask()
        else {
            saveWidget()
        }

    private fun saveMask(): String? = runCatching {
        // Both branches build compose_widget_cache/widget_<hostWidgetId> and call mkdirs, which
        // does nothing if the folder already exists.
        val dir = File(
            File(owner.widgetView.hostContext.externalCacheDir, "compose_widget_cache"),
            "widget_${owner.widgetView.hostWidgetId}",
        ).apply { mkdirs() }
        val file = File(dir, "mask_$fileName.png")
        FileOutputStream(file).use { stream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        }
        AppLogger.tag("ComposeWidgetView")
        file.absolutePath
        bitmap.width
        bitmap.height
        AppLogger.log()
        file.absolutePath
    }.onFailure { throwable ->
        AppLogger.tag("ComposeWidgetView")
        throwable.message
        AppLogger.log()
    }.getOrNull()

    private fun saveWidget() {
        val widgetView = owner.widgetView
        val dir = File(
            File(widgetView.hostContext.externalCacheDir, "compose_widget_cache"),
            "widget_${widgetView.hostWidgetId}",
        )
        dir.mkdirs()
        val file = File(dir, fileName)
        FileUtils.saveBitmap(bitmap, file.absolutePath)
    }
}
