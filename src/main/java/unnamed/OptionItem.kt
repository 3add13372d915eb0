package unnamed

import android.view.View

/** One choice of a customization picker: its title, its tile and whether it is in use. */
interface OptionItem {
    val title: String

    /** The layout of the option's tile. */
    val layoutResId: Int

    fun bindThumbnailTile(view: View)

    fun isActive(options: OptionState): Boolean

    /** Options behind the purchase are marked on their tile. */
    fun isPrimeOption(): Boolean = false
}
