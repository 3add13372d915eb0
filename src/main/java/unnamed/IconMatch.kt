/*
 * A Match holding an icon id and nullable bitmap, printed as Matched.
 */
package unnamed

import android.graphics.Bitmap

data class IconMatch(val iconId: Int, val bitmap: Bitmap?) : Match() {
    override fun toString(): String = "Matched(iconId=$iconId, bitmap=$bitmap)"
}
