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

    // --- IconPackOptionState.applyOptions (the icon colours an icon-pack option stands for) ---
    /** The icon colours this option applies; null for options that carry none. */
    fun iconColors(): com.android.wallpaper.util.IconColorOptionBean? = null
}
