package unnamed

import androidx.window.layout.FoldingFeature

/**
 * The last known posture of the device's fold (FLAT or HALF_OPENED), kept for code that asks
 * outside a window, such as the wallpaper list's fold check (LauncherBackgroundTask kind 10).
 * [current] stays null until a window reports a folding feature; null counts as not folding.
 */
class DisplayStateHolder(@JvmField val posture: FoldingFeature.State) {
    companion object {
        @JvmStatic
        @Volatile
        var current: DisplayStateHolder? = null
    }
}
