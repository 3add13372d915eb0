package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * WallpaperOnlineView's load (kind 6): reads the wallpaper list off the main thread
 * (LauncherBackgroundTask kind 10), puts it in the view's list and refreshes the grid, through
 * onDone when given (TaskRunner kind 16), else directly.
 */
class WallpaperLoadJob(
    private val view: WallpaperOnlineView,
    private val onDone: (() -> Any?)?,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = withContext(Dispatchers.IO) { LauncherBackgroundTask(view, 10).invoke(this) } as List<*>
        withContext(Dispatchers.Main) {
            view.wallpapers.clear()
            view.wallpapers.addAll(list)
            (onDone ?: TaskRunner(view, 16)).invoke()
        }
    }
}
