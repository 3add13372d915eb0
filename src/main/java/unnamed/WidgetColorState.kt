package unnamed

import com.android.customization.model.color.ColorCustomOption.ColorCustomInfo

/**
 * The colour scheme the launcher's widgets are painted from (LauncherBackgroundTask kind 6): the
 * generated theme's colours, or a custom theme's while that theme is enabled.
 */
class WidgetColorState(
    @JvmField var themeColors: Pair<List<ColorCustomInfo>, List<ColorCustomInfo>>? = null,
    @JvmField var customTheme: CustomTheme? = null
) {
    /** A user-made theme: its colours, and the wallpaper they may be taken from. */
    class CustomTheme(
        @JvmField var enabled: Boolean,
        @JvmField var colors: Pair<List<ColorCustomInfo>, List<ColorCustomInfo>>?,
        @JvmField var wallpaperSource: String?
    )

    /** The colours in force: the enabled custom theme's, else the theme's; null when there are none. */
    fun colorPairOrNull(): Pair<List<ColorCustomInfo>, List<ColorCustomInfo>>? =
        customTheme?.takeIf { it.enabled }?.colors ?: themeColors

    fun hasColors(): Boolean = colorPairOrNull() != null

    /** The colours in force; call only when hasColors() is true. */
    fun colorPair(): Pair<List<ColorCustomInfo>, List<ColorCustomInfo>> = colorPairOrNull()!!
}
