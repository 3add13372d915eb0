/*
 * Fetches the theme configuration text, saves it through ThemeRepository and returns it as a
 * Result. It skips the download, returning an empty success, when a version check finds nothing
 * newer than version.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

class ThemeConfigFetcher(val context: Context, val version: Int) {

    suspend fun fetch(): Result<String> {
        val appContext = context.applicationContext
        return try {
            val url = ThemeRepository.getThemeConfigUrl(appContext)
            if (TextUtils.isEmpty(url)) return Result.failure(Exception("Theme config URL is empty"))
            val prefs = appContext.getSharedPreferences("store_pref_file", Context.MODE_MULTI_PROCESS)
            val currentThemeVer = prefs.getString("theme_version", "")
            if (!TextUtils.isEmpty(currentThemeVer)) {
                try {
                    // The stored theme_version string is requested with httpGetWithBundle and the
                    // response is parsed as an integer. Any error in this check is ignored, and
                    // the download goes ahead.
                    val onlineVer = SlideTransition.httpGetWithBundle(Bundle(), currentThemeVer as String).toInt()
                    if (onlineVer <= version) {
                        return Result.success("")
                    }
                } catch (e: Exception) {
                }
            }
            // A URL containing zip goes through ThemeRepository.downloadThemeConfig, any other
            // through httpGetWithBundle. Any exception from here on is logged and returned as a
            // failure.
            val responseNew = if (url!!.contains("zip")) {
                ThemeRepository.downloadThemeConfig(appContext, url)
            } else {
                SlideTransition.httpGetWithBundle(Bundle(), url)
            }
            AppLogger.tag("ThemeRepository")
            "saveThemeConfig: responseNew=$responseNew"
            AppLogger.log()
            ThemeRepository.saveThemeConfig(responseNew)
            Result.success(responseNew)
        } catch (e: Exception) {
            Log.e("ThemeRepository", "fetchThemeConfig failed", e)
            Result.failure(e)
        }
    }
}
