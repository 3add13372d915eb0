package unnamed

import android.util.Log

import com.welrovan.lib.theme.beans.ThemeDataBeans

class ThemeDownloadCoroutine(
    private val owner: ThemeManager,
    private val themeId: String,
    private val themeKey: String,
    private val themeBeans: ThemeDataBeans
) {

    /**
     * Requests the config first and downloads the theme only if that succeeds. Either failure is
     * emitted as ErrorResult and logged.
     */
    suspend fun run() {
        val tag = owner.TAG
        val events = owner.events
        try {
            events.emit(DownloadProgress.ThemeStarted)
            // Returns the file that the download step consumes. This callback is tagged 0 and the
            // download callback 1.
            val codeResult = ThemeRepository.requestConfig(
                themeId,
                themeKey,
                ThemeExtractCallback(owner, 0)
            )
            if (codeResult.isSuccess) {
                val file = codeResult.getOrThrow()
                file.absolutePath
                val themeFileName = ThemeManager.resolveThemeFileName(owner, file, themeKey)
                val downloadResult = ThemeRepository.downloadTheme(
                    file,
                    themeFileName,
                    ThemeExtractCallback(owner, 1)
                )
                if (downloadResult.isSuccess) {
                    val url = downloadResult.getOrThrow()
                    // Listeners get DownloadSuccess before the bean is broadcast to both registry
                    // locks.
                    owner.events.emit(DownloadProgress.DownloadSuccess(url))
                    ThemeBeanRegistry.primaryLock.broadcast(Event(themeBeans))
                    ThemeBeanRegistry.tertiaryLock.broadcast(themeBeans)
                }
                val throwableExtract = downloadResult.exceptionOrNull()
                if (throwableExtract != null) {
                    events.emit(DownloadProgress.ErrorResult(throwableExtract.message ?: "Extract failed", throwableExtract))
                    Log.e(owner.TAG, "Failed to extract theme", throwableExtract)
                }
            }
            // Non-null only when the config request failed. A success yields null, so no second
            // error is emitted.
            val throwableConfig = codeResult.exceptionOrNull()
            if (throwableConfig != null) {
                events.emit(DownloadProgress.ErrorResult(throwableConfig.message ?: "Download failed", throwableConfig))
                Log.e(tag, "Failed to download theme", throwableConfig)
            }
        } catch (throwable: Exception) {
            events.emit(DownloadProgress.ErrorResult(throwable.message ?: "Unknown error", throwable))
            Log.e(tag, "downloadAndExtractTheme exception", throwable)
        }
    }
}
