/*
 * Runs one theme download for a ThemeDownloadViewModel as two stages and reports through the
 * owner's events. The config request runs first, and the theme download starts only if that
 * request succeeds. On success it emits DownloadSuccess and posts the theme beans to two
 * ThemeBeanRegistry holders. A failed stage emits ErrorResult with a fallback message and is
 * logged.
 */
package unnamed

import android.util.Log

import com.midelor.eventbus.LiveDataEvent
import com.welrovan.lib.theme.beans.ThemeDataBeans

class ThemeDownloadCoroutine(
    private val owner: ThemeDownloadViewModel,
    private val themeId: String,
    private val themeKey: String,
    private val themeBeans: ThemeDataBeans
) {

    suspend fun run() {
        val tag = owner.TAG
        val events = owner.events
        try {
            events.emit(DownloadProgress(0, 0))
            // Progress from this stage goes to an invoker built with index 0; the download stage
            // below uses index 1.
            val codeResult = ThemeRepository.requestConfig(
                themeId,
                themeKey,
                IndexedEventInvoker(owner, 0) as (Int, Int) -> Unit
            )
            if (codeResult.isSuccess) {
                val file = codeResult.getOrThrow()
                file.absolutePath
                val themeFileName = ThemeDownloadViewModel.resolveThemeFileName(owner, file, themeKey)
                val downloadResult = ThemeRepository.downloadTheme(
                    file,
                    themeFileName,
                    IndexedEventInvoker(owner, 1) as (Int, Int) -> Unit
                )
                if (downloadResult.isSuccess) {
                    val url = downloadResult.getOrThrow()
                    owner.events.emit(DownloadSuccess(url))
                    ThemeBeanRegistry.primaryLock.postValue(LiveDataEvent(themeBeans))
                    ThemeBeanRegistry.tertiaryLock.postValue(themeBeans)
                }
                // A Result holds either a value or an exception, so this branch never runs
                // together with the success branch above.
                val throwableExtract = downloadResult.exceptionOrNull()
                if (throwableExtract != null) {
                    events.emit(ErrorResult(throwableExtract.message ?: "Extract failed", throwableExtract))
                    Log.e(owner.TAG, "Failed to extract theme", throwableExtract)
                }
            }
            // A failed config request skips the download stage and ends here.
            val throwableConfig = codeResult.exceptionOrNull()
            if (throwableConfig != null) {
                events.emit(ErrorResult(throwableConfig.message ?: "Download failed", throwableConfig))
                Log.e(tag, "Failed to download theme", throwableConfig)
            }
        } catch (throwable: Exception) {
            // This catches exceptions thrown, rather than returned in a Result, by either stage.
            events.emit(ErrorResult(throwable.message ?: "Unknown error", throwable))
            Log.e(tag, "downloadAndExtractTheme exception", throwable)
        }
    }
}
