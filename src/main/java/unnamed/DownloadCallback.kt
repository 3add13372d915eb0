package unnamed

import android.graphics.BitmapFactory
import android.widget.ImageView
import com.lib.request.Request
import com.welrovan.cmnwidgetsdk.ComposeWidgetView
import java.io.File

/**
 * Shows a widget background downloaded from its bg_url: once [file] (in [parentFile]) is there, it
 * is decoded into [imageView] on the widget's thread. Progress and failure change nothing.
 */
class DownloadCallback(
    private val widgetView: ComposeWidgetView,
    private val parentFile: File,
    private val file: File,
    private val imageView: ImageView
) : Request.DownloadCallback {
    override fun onProgress(progress: Long, total: Long) {}

    override fun onAlreadyDownloaded() {
        widgetView.post {
            BitmapFactory.decodeFile(file.absolutePath)?.let { imageView.setImageBitmap(it) }
        }
    }

    override fun onFailure() {}
}
