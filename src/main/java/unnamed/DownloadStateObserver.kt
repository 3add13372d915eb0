/*
 * A single callback whose role is chosen by kind. For kind 0 it turns DownloadState updates into
 * download-button state and percentage. For any other kind it reads a string LiveDataEvent; on a
 * consumed value of "SUC" it closes the apply dialog and tells the user the theme is applied.
 */
package unnamed

import android.text.TextUtils
import android.widget.Toast
import com.welrovan.lib.theme.ThemeDownloadActivity
import com.midelor.eventbus.LiveDataEvent
import java.util.Objects

class DownloadStateObserver(
    private val activity: ThemeDownloadActivity,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null state matches no branch and changes nothing.
                val result = p1 as DownloadState?
                when (result) {
                    is DownloadProgress -> {
                        activity.binding.downloadButton.setState(1)
                        // Percentage uses integer division: progress 30 of total 120 gives 25, and
                        // a total of 0 gives 0 instead of dividing by zero.
                        activity.binding.downloadButton.setDownLoadProgress(
                            if (result.total > 0) (result.progress * 100 / result.total) else 0
                        )
                    }
                    is ExtractingProgress -> {
                        // Extraction updates only the percentage, so the button keeps whatever
                        // state it already had.
                        activity.binding.downloadButton.setDownLoadProgress(
                            if (result.total > 0) (result.progress * 100 / result.total) else 0
                        )
                    }
                    is DownloadSuccess -> {
                        activity.binding.downloadButton.setState(2)
                    }
                    is ErrorResult -> {
                        activity.binding.downloadButton.setState(0)
                        Toast.makeText(activity, "Download failed: ${result.message}", Toast.LENGTH_LONG).show()
                    }
                }
            }

            else -> {
                // Unchecked cast; a value that is not a LiveDataEvent throws ClassCastException
                // here.
                val event = p1 as LiveDataEvent<String>
                AppLogger.tag("ThemeDownloadActivity")
                val data = event.getData()
                event.toString()
                Objects.toString(data)
                Logger2.log()

                val consumed = event.getConsumedData()
                if (consumed != null && TextUtils.equals(consumed, "SUC")) {
                    // Nothing happens unless a dialog exists and is still showing.
                    activity.applyDialog?.let { dialog ->
                        if (dialog.isShowing) {
                            try {
                                dialog.dismiss()
                                // If dismiss throws, applyDialog keeps its reference, but the
                                // toast below is still shown.
                                activity.applyDialog = null
                            } catch (ignored: Exception) {}
                            ToastUtils.makeText(activity, 0, "Theme applied, go back to desktop to use").show()
                        }
                    }
                }
            }
        }
    }
}
