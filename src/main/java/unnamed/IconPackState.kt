package unnamed

import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import com.android.customization.model.color.ColorCustomOption.ColorCustomInfo
import com.android.wallpaper.util.IconColorOptionBean
import com.google.gson.Gson
import java.io.File

/**
 * The theme's icon colour adapter (LauncherIconTheme, ThemePreviewTask make one per theme from its
 * icon_color_adapter.json; that part is still to be written). Its companion holds the state shared by
 * the colour and rendering code of [IconRenderUtils]: [cropRects] `[0]` caches the crop of the first
 * icon mask seen (empty until then), and [renderer] is the instance the static colour-option builders
 * hand on.
 */
class IconPackState(val context: Context) {
    /** The theme's icon_color_adapter.json, read as the same bean WallpaperFileUtils reads it into. */
    var colorOption: IconColorOptionBean = IconColorOptionBean()

    /** Reads the theme's colour adapter config; a file that does not parse leaves the defaults. */
    fun loadFromFile(file: File) {
        try {
            Gson().fromJson(file.readText(), IconColorOptionBean::class.java)?.let { colorOption = it }
        } catch (e: Exception) {
        }
    }

    /** ThemePreviewTask's name for [loadFromFile]. */
    fun loadColorConfig(file: File) = loadFromFile(file)

    /**
     * Renders [drawable] through the config's mask, first back, first decoration, stroke and
     * shadow onto the config's icon shape, filled with [color]. [subBitmaps] are the foreground
     * layers (none: the whole icon is framed), [renderColors] the colours handed to the renderer.
     */
    fun getThemedIcon(
        context: Context,
        drawable: Drawable,
        componentName: ComponentName,
        helper: IconShapeHelper,
        dimColor: Boolean,
        color: Int,
        subBitmaps: ArrayList<Bitmap>,
        renderColors: ArrayList<ColorCustomInfo>
    ): Bitmap {
        val option = colorOption
        return IconRenderUtils.renderIcon(
            context,
            UiUtils.drawScaledIcon(1.0f, context, drawable),
            subBitmaps,
            dimColor,
            BitmapTrimmer,
            renderColors,
            ColorCustomInfo("color_normal", intArrayOf(color)),
            ActivityUtil.getIconShapeByName(option.icon_shape).getPath(),
            option.icon_backs.firstOrNull(),
            option.icon_mask,
            option.icon_decs.firstOrNull(),
            option.icon_stroke,
            option.icon_shadow,
            null,
            null
        )
    }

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
