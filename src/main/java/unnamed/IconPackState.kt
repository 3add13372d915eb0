package unnamed

import android.graphics.Rect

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
    }
}
