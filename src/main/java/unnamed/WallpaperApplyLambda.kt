/*
 * Coroutine body that prepares a theme preview image for the wallpaper manager. It center-crops
 * the decoded bitmap to the display size and hands it to a TaskRunnable. It then pools the cropped
 * bitmap and saves the display dimensions.
 */
package unnamed

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.os.Looper
import android.view.WindowManager
import com.welrovan.theme.store.ThemePreviewActivity
import java.io.File

class WallpaperApplyLambda(
    private val activity: ThemePreviewActivity,
    private val path: String
    ) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        // Either file missing ends the call with no effect.
        if (!activity.themeFile().exists() || !File(path).exists())
            return
        val bitmap = try {
            BitmapFactory.decodeFile(path)
        } catch (e: OutOfMemoryError) {
            null
        } catch (e: Exception) {
            null
        } ?: return
        activity.resources
        val windowManager = activity.getSystemService("window") as WindowManager
        val size: PointF = LauncherUtils.getDisplaySize(windowManager)
        val cropped: Bitmap = LauncherUtils.centerCropBitmap(bitmap, size)
        val instance =
            WallpaperManager.getInstance(activity.applicationContext)
        val task = TaskRunnable(instance, 25, size, cropped)
        UiUtils.isAndroid14
        // On the main thread the task goes to the background executor; elsewhere it runs inline
        // before the bitmap is pooled.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            BackgroundExecutor.execute(task)
        } else {
            task.run()
        }
        BitmapPool.getInstance(activity).put(cropped)
        LauncherUtils.saveWallpaperDimensions(activity, size)
    }
}
