/*
 * The reads must follow the writer's sequence exactly, because a single reordered or missing field
 * shifts every read after it.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.android.customization.picker.data.config.LauncherResetConfig
import com.android.customization.picker.data.config.LayoutGravity
import com.android.customization.picker.data.config.WidgetConfig

/**
 * Parcel creator of the customization configs; kind 24 reads a LauncherResetConfig in the order
 * its writeToParcel writes it.
 */
class ConfigParcelCreator(private val kind: Int) : Parcelable.Creator<LauncherResetConfig> {
    override fun createFromParcel(parcel: Parcel): LauncherResetConfig {
        val count = parcel.readInt()
        val widgets = ArrayList<WidgetConfig>(count)
        repeat(count) { widgets.add(WidgetConfig.CREATOR.createFromParcel(parcel)) }
        // Gravity travels as its enum name: a null string fails at !! and an unknown name makes
        // valueOf throw IllegalArgumentException.
        val gravity = LayoutGravity.valueOf(parcel.readString()!!)
        // Only the value 1 counts as true, and 0 or any other number reads as false.
        val homeScreenOnly = parcel.readInt() == 1
        val version = parcel.readInt()
        val timestamp = parcel.readLong()
        return LauncherResetConfig(widgets, gravity, homeScreenOnly, version, timestamp)
    }

    override fun newArray(size: Int): Array<LauncherResetConfig?> = arrayOfNulls(size)
}
