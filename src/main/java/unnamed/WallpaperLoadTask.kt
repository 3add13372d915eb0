package unnamed

import android.app.WallpaperManager
import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sets the picture file of an applied theme as the home screen wallpaper, off the main thread.
 */
object WallpaperLoadTask {
    @JvmStatic
    suspend fun load(context: Context, path: String): Boolean = withContext(Dispatchers.IO) {
        val file = File(path)
        if (!file.isFile) return@withContext false
        try {
            FileInputStream(file).use {
                WallpaperManager.getInstance(context.applicationContext).setStream(it, null, true, WallpaperManager.FLAG_SYSTEM)
            }
            true
        } catch (e: Exception) {
            Log.e("WallpaperLoadTask", "can't set wallpaper $path", e)
            false
        }
    }
}
