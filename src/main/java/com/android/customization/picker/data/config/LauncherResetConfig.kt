/*
 * Holds widget placements, layout gravity, a home-screen-only flag, a version and a creation time,
 * and can check each widget against a grid or write itself to a Parcel.
 */
package com.android.customization.picker.data.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import unnamed.ConfigParcelCreator
import unnamed.InvalidResult
import unnamed.ValidResult
import unnamed.ValidationResult

/**
 * Launcher reset configuration describing:
 * 1. Which widgets to include
 * 2. Widget grid layout (top_bottom/bottom_top)
 * 3. Configuration metadata (version, timestamp)
 */
@Keep
data class LauncherResetConfig(
    val widgets: List<WidgetConfig> = emptyList(),
    @SerializedName("layout_gravity") val layoutGravity: LayoutGravity = LayoutGravity.TOP_BOTTOM,
    val homeScreenOnly: Boolean = true,
    val version: Int = 1,
    val timestamp: Long = System.currentTimeMillis(),
) : Parcelable {

    /**
     * Only the widgets are checked, and each invalid widget's errors get its index as a prefix.
     * For example, two errors on the second widget give two "Widget[1]: ..." entries. An empty
     * list gives ValidResult.
     */
    fun validate(maxGridX: Int = 4, maxGridY: Int = 6): ValidationResult {
        val errors = widgets.mapIndexedNotNull { index, widget ->
            val result = widget.validate(maxGridX, maxGridY)
            if (result is InvalidResult) {
                result.errors.map { "Widget[$index]: $it" }
            } else null
        }.flatMap { it }

        return if (errors.isEmpty()) ValidResult
        else InvalidResult(errors)
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the count first, then the gravity as its enum name and the flag as 1 or 0; a reader
     * must follow this exact order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(widgets.size)
        for (widget in widgets) {
            widget.writeToParcel(dest, flags)
        }
        dest.writeString(layoutGravity.name)
        dest.writeInt(if (homeScreenOnly) 1 else 0)
        dest.writeInt(version)
        dest.writeLong(timestamp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LauncherResetConfig> = ConfigParcelCreator(24)
    }
}
