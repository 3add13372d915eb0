/*
 * Handles item picks on the theme preview. Position 0 downloads the current theme's image zip to
 * its file path, and position 2 applies the theme. Any other position does nothing.
 */
package unnamed

import android.view.View
import android.widget.Toast
import com.welrovan.theme.store.ThemePreviewActivity
import com.r.launcher.cool.R

class ThemePreviewActionListener(private val activity: ThemePreviewActivity) : OnItemSelectedListener {
    override fun onItemSelected(position: Int, view: View) {
        when (position) {
            0 -> {
                // Only failures thrown directly by this call are caught, and they are shown as a
                // download-error toast.
                runCatching {
                    activity.themeOnlineViewModel.downloadTheme(
                        activity.currentTheme().mImgZipUrl, activity.currentTheme().mImgFilePath, activity.currentTheme()
                    )
                }.onFailure {
                    Toast.makeText(activity, R.string.error_can_t_download_theme, Toast.LENGTH_LONG).show()
                }
            }

            2 -> activity.applyTheme()
        }
    }
}
