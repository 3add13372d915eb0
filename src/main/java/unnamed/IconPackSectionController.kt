/*
 * Builds the icon pack picker section. createView inflates the section view, fills packs with a
 * fixed list of six packs bound to the application context, and sets selectedPack to the one whose
 * name matches the stored preference. It then gives the controller to a MultiTypeAdapter on the
 * view pager. The lifecycle callbacks and release do nothing, so packs and selectedPack stay as
 * they are until createView runs again.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.android.customization.picker.iconpack.IconPackSectionView
import com.android.wallpaper.picker.SectionView
import com.android.wallpaper.widget.SeparatedTabLayout
import com.r.launcher.cool.R

class IconPackSectionController(val activity: FragmentActivity, val callbacks: LazyComponentHolder, val host: LifecycleCoordinator) : Releasable2 {
    val packs = ArrayList<IconPackItem>()
    var selectedPack: IconPackItem? = null
    val packCache = LauncherHelper2(6)

    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
    }

    override fun release() {
    }

    override fun createView(context: Context): SectionView {
        val view = LayoutInflater.from(context).inflate(R.layout.icon_pack_section_view, null) as IconPackSectionView
        // Clearing first keeps a second createView call from adding the six packs twice.
        packs.clear()
        val applicationContext = activity.applicationContext
        val interval2 = IconPackItem("interval_icon_pack_2", R.drawable.icon_color_icon_pack_preview_1)
        val interval3 = IconPackItem("interval_icon_pack_3", R.drawable.icon_color_icon_pack_preview_2)
        val interval5 = IconPackItem("interval_icon_pack_5", R.drawable.icon_color_icon_pack_preview_3)
        val interval6 = IconPackItem("interval_icon_pack_6", R.drawable.icon_color_icon_pack_preview_4)
        val interval7 = IconPackItem("interval_icon_pack_7", R.drawable.icon_color_icon_pack_preview_5)
        val newDroid16 = IconPackItem("new droid 16 线面", R.drawable.icon_color_icon_pack_preview_6)
        val interval9 = interval2
        interval9.context = applicationContext
        val interval10 = interval3
        interval10.context = applicationContext
        val interval11 = interval5
        interval11.context = applicationContext
        val interval12 = interval6
        interval12.context = applicationContext
        val interval13 = interval7
        interval13.context = applicationContext
        val newDroid162 = newDroid16
        newDroid162.context = applicationContext
        packs.add(interval9)
        packs.add(interval10)
        packs.add(interval11)
        packs.add(interval12)
        packs.add(interval13)
        packs.add(newDroid162)
        // Reset before the search so an earlier choice does not carry over; if no pack name equals
        // the stored icon_pack_name value, selectedPack stays null. The break makes the first
        // matching pack win.
        selectedPack = null
        for (pack in packs) {
            val string = activity?.let {
                val v = PrefsManager.getInstance(it).getString("icon_pack_prefs", "icon_pack_name", "")
                v == pack.packName
            } ?: false
            if (string) {
                selectedPack = pack
                break
            }
        }
        AppLogger.tag("IconPackForeground")
        AppLogger.log()
        val viewPager = view.findViewById<ViewPager2>(R.id.icon_pack_view_pager)
        val tabLayout = view.findViewById<SeparatedTabLayout>(R.id.icon_pack_tabs)
        // The tab strip is hidden and swiping is turned off, so the user cannot drag between
        // pages.
        tabLayout?.visibility = View.GONE
        viewPager.adapter = MultiTypeAdapter(this, 9)
        viewPager.isUserInputEnabled = false
        return view
    }

    // An option shown after the packs on the page (MultiTypeAdapter mode 9), as IconPackAdapterSection has.
    var extraItem: Any? = null
}
