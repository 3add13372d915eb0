/*
 * Holds window bounds and insets as a value pair, and the secondary constructor wraps a Rect in
 * WindowBounds. equals, hashCode and toString all use both fields.
 */
package unnamed

import android.graphics.Rect

class WindowMetrics(val bounds: WindowBounds, val windowInsets: InsetsCompat) {

    constructor(bounds: Rect, windowInsets: InsetsCompat) : this(WindowBounds(bounds), windowInsets)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This requires the exact same runtime class, so an instance of a subclass never equals a
        // WindowMetrics.
        if (javaClass != other?.javaClass) return false
        other as WindowMetrics
        if (bounds != other.bounds) return false
        if (windowInsets != other.windowInsets) return false
        return true
    }

    override fun hashCode(): Int {
        var result = bounds.hashCode()
        // Combines both field hashes with the factor 31, so objects that are equal by equals get
        // the same hash.
        result = 31 * result + windowInsets.hashCode()
        return result
    }

    override fun toString(): String {
        return "WindowMetrics( bounds=$bounds, windowInsetsCompat=$windowInsets)"
    }
}
