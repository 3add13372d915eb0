package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welrovan.lib.theme.beans.ThemeDataBeans
import java.io.File
import kotlinx.coroutines.launch

/**
 * Downloads a store theme's zip and unpacks it next to it, reporting each step (DownloadProgress,
 * ExtractingProgress, DownloadSuccess, ErrorResult) through [events] and the download percent
 * through [downloadState].
 */
class ThemeDownloadViewModel : ViewModel() {
    @JvmField
    val TAG = "ThemeDownloadViewModel"

    /** Download percent, 0..100. */
    @JvmField
    val downloadState = MutableLiveData<Int>()

    @JvmField
    val events = DownloadEvents(downloadState)

    /** The steps of the running download; emit may be called from any thread. */
    class DownloadEvents(private val percent: MutableLiveData<Int>) : MutableLiveData<DownloadState>() {
        fun emit(state: DownloadState) {
            postValue(state)
            if (state is DownloadProgress && state.total > 0) {
                percent.postValue(state.progress * 100 / state.total)
            }
        }
    }

    /**
     * Fetches [url] into [dir] as "<theme name>.zip" and unpacks it into "<dir>/<theme name>",
     * where ThemeDownloadActivity looks for a downloaded theme.
     */
    fun downloadTheme(url: String, dir: String, bean: ThemeDataBeans) {
        val zipPath = File(dir, bean.mThemeName.trim() + ".zip").path
        viewModelScope.launch {
            ThemeDownloadCoroutine(this@ThemeDownloadViewModel, url, zipPath, bean).run()
        }
    }

    fun startDownload(url: String, dir: String, bean: ThemeDataBeans) = downloadTheme(url, dir, bean)

    companion object {
        /** The folder a downloaded zip unpacks into: its own path without ".zip". */
        @JvmStatic
        fun resolveThemeFileName(owner: ThemeDownloadViewModel, zip: File, key: String): String =
            key.removeSuffix(".zip")
    }

    // Added for SettingsFragment2: asks ThemeConfigService for the store's theme config,
    // which it fetches only when the server's version is above the one passed here.
    fun loadThemeConfig(version: Int, context: android.content.Context) {
        val service = android.content.Intent(context, com.welrovan.lib.theme.config.ThemeConfigService::class.java)
        service.action = "com.nu.launcher.ACTION_GET_THEME_CONFIG"
        service.putExtra("extra_theme_version", version)
        service.setPackage(context.packageName)
        context.startService(service)
    }
}
