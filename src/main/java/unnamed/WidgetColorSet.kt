package unnamed

/**
 * The colours a launcher widget is painted with, taken from the current colour scheme's roles
 * (LauncherBackgroundTask kind 6: surface, on_surface, primary, on_primary, secondary, secondary_1).
 */
data class WidgetColorSet(
    val surface: Int,
    val onSurface: Int,
    val primary: Int,
    val onPrimary: Int,
    val secondary: Int,
    val secondaryVariant: Int
)
