/*
 * Data holder pairing an icon id with an optional bitmap.
 */
package unnamed

import android.graphics.Bitmap

data class Icon2(@JvmField val iconId: Int, @JvmField val bitmap: Bitmap?) : Match() {

    override fun toString(): String = "Icon(iconId=$iconId, bitmap=$bitmap)"
}
