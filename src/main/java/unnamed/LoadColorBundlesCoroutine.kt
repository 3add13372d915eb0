/*
 * Fills the color provider's option list from a source chosen by resource flags, then hands that
 * list to the callback. The adaptive and customize-group flags each load one kind of option and
 * return at once; otherwise presets or a background task fill the list before wallpaper and
 * lock-screen colors are applied. A failure other than cancellation is logged, and the callback
 * still gets whatever list the provider holds.
 */
package unnamed

import android.util.Log
import com.android.customization.model.color.ColorOption
import com.android.customization.model.color.ColorProvider
import com.android.wallpaper.util.WallpaperColorWrap
import com.r.launcher.cool.R
import java.util.Objects
import kotlin.coroutines.cancellation.CancellationException
import kotlin.collections.ArrayList
import kotlin.jvm.internal.Ref

suspend fun loadColorBundles(
    colorProvider: ColorProvider,
    wallpaperColors: WallpaperColorWrap,
    callback: ColorOptionsCallback,
    resultFlag: Ref.BooleanRef,
    lockWallpaperColors: WallpaperColorWrap,
) {
    try {
        // The adaptive flag is checked first, so it wins when the customize-group flag is also
        // set.
        val adaptive = colorProvider.context.resources.getBoolean(R.bool.color_section_wallpaper_adaptive)
        if (adaptive) {
            colorProvider.loadWallpaperOptions(wallpaperColors)
            callback.onColorOptionsLoaded(colorProvider.colorOptions)
            return
        }

        val customizeGroup = colorProvider.context.resources.getBoolean(R.bool.color_section_customize_group)
        if (customizeGroup) {
            colorProvider.loadIconPackOptions()
            callback.onColorOptionsLoaded(colorProvider.colorOptions)
            return
        }

        // When load_custom_color is false, only the background task runs and presets are not
        // loaded here.
        if (!colorProvider.context.resources.getBoolean(R.bool.load_custom_color)) {
            BitmapUtils3.withContext(
                CoroutineContextHolder.backgroundContext,
                LauncherBackgroundTask(colorProvider, null, 1)
            )
        } else {
            colorProvider.loadPresetOptions()

            if (colorProvider.context.packageName == "com.super13.launcher") {
                // For this package the list is copied before the background task runs, then up to
                // six options from the provider's list after the task are appended, and the copy
                // becomes the provider's list.
                val result = ArrayList(Objects.requireNonNull<List<ColorOption>?>(colorProvider.colorOptions))
                BitmapUtils3.withContext(
                    CoroutineContextHolder.backgroundContext,
                    LauncherBackgroundTask(colorProvider, null, 1)
                )

                val customizeGroup2 = colorProvider.colorOptions?.take(6) ?: ArrayList()
                result.addAll(customizeGroup2)

                colorProvider.colorOptions = result

                // Every option except the one at index 1 gets a true prime tag.
                result.forEachIndexed { idx, colorOption ->
                    colorOption.setPrimeTag(idx != 1)
                }
            }
        }

        ColorProvider.loadColorOptions(colorProvider, wallpaperColors, lockWallpaperColors)
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine stops instead of reporting a partial list.
        if (e is CancellationException) throw e
        Log.e("ColorSectionController", "Error loading theme bundles", e)
        callback.onColorOptionsLoaded(colorProvider.colorOptions)
        return
    }

    callback.onColorOptionsLoaded(colorProvider.colorOptions)
}
