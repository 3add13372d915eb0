package unnamed

import android.graphics.Bitmap
import android.graphics.Color

/**
 * Cuts the transparent margin off an icon (used by [IconRenderUtils] when
 * [FeatureFlags.isKeepBg] is on, so the icon's own background fills the mask).
 */
object BitmapTrimmer {
    /**
     * Returns the part of [bitmap] inside its non-transparent bounds, scaled back to the
     * bitmap's size, or null when there is nothing to trim (no margin, fully transparent or
     * recycled).
     */
    @JvmStatic
    fun trimBitmap(bitmap: Bitmap): Bitmap? {
        if (bitmap.isRecycled) return null
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        var left = w
        var top = h
        var right = -1
        var bottom = -1
        for (y in 0 until h) {
            for (x in 0 until w) {
                if (Color.alpha(pixels[y * w + x]) != 0) {
                    if (x < left) left = x
                    if (x > right) right = x
                    if (y < top) top = y
                    if (y > bottom) bottom = y
                }
            }
        }
        if (right < 0) return null
        if (left == 0 && top == 0 && right == w - 1 && bottom == h - 1) return null
        val cropped = Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1)
        return Bitmap.createScaledBitmap(cropped, w, h, true)
    }
}
