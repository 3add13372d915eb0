package unnamed

import android.graphics.Rect
import com.android.customization.model.color.ColorCustomOption.ColorCustomInfo

/**
 * The theme's icon colour adapter (LauncherIconTheme, ThemePreviewTask make one per theme from its
 * icon_color_adapter.json; that part is still to be written). Its companion holds the state shared by
 * the colour and rendering code of [IconRenderUtils]: [cropRects] `[0]` caches the crop of the first
 * icon mask seen (empty until then), and [renderer] is the instance the static colour-option builders
 * hand on.
 */
class IconPackState {
    companion object {
        @JvmField
        val cropRects = arrayOf(Rect())

        @JvmField
        val renderer = IconRenderUtils()

        /** The pre_method keys of a theme's colour options that [IconRenderUtils.createColorOption] builds. */
        const val STYLE_KEY_8 = "8"
        const val STYLE_KEY_12 = "12"
        const val STYLE_KEY_FALSE = "false"
        const val STYLE_KEY_TRUE = "true"
        const val STYLE_KEY_PAIRS = "pairs"
        const val STYLE_MULTI_HUE = "multi_hue"
        const val STYLE_MINIMALIST = "minimalist"
        const val STYLE_GLASS = "glass"

        /** The background used when a theme yields no colour option, and the foregrounds drawn from with it. */
        @JvmField
        val defaultColors = listOf(ColorCustomInfo("color_normal", intArrayOf(-14606047)))

        @JvmField
        val fallbackColors = listOf(-1, -14979341, -10525848, -4341306, -12417548).map { ColorCustomInfo("color_normal", intArrayOf(it)) }

        /** Wallpaper-seeded styles start from [wallpaperColorFallback] (then the wallpaper's own colour) when set. */
        @JvmField
        var useWallpaperColor = false

        @JvmField
        var wallpaperColorFallback = -12417548
    }
}
