package unnamed

/** The tap area of a shortcut view of a free-style widget, with the bg name of what it opens. */
data class ShortcutRegion(val bg: String, val left: Float, val top: Float, val right: Float, val bottom: Float)
