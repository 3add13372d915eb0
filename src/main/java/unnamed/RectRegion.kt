package unnamed

/** A rectangle of a free-style widget, in pixels of its widget container. */
data class RectRegion(val left: Float, val top: Float, val right: Float, val bottom: Float)
