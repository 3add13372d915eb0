package unnamed

import android.app.WallpaperManager
import android.content.Context
import android.os.Build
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
                val manager = WallpaperManager.getInstance(context.applicationContext)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    manager.setStream(it, null, true, WallpaperManager.FLAG_SYSTEM)
                } else {
                    manager.setStream(it)
                }
            }
            true
        } catch (e: Exception) {
            Log.e("WallpaperLoadTask", "can't set wallpaper $path", e)
            false
        }
    }
}
