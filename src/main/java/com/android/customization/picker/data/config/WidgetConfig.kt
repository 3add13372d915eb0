/*
 * Describes one widget's type, name, optional download URL, grid cell and span, with the span
 * defaulting to 4 by 2. It can be written to a Parcel and checked against a grid size, and its
 * type identifier must match a WidgetType.
 */
package com.android.customization.picker.data.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import unnamed.InvalidResult
import unnamed.MultiParcelCreator
import unnamed.ValidResult
import unnamed.ValidationResult

@Keep
data class WidgetConfig(
    @SerializedName("widget_category") val widgetCategory: String? = null,
    @SerializedName("widget_type") val widgetType: String,
    @SerializedName("widget_name") val widgetName: String,
    @SerializedName(value = "downloadUrl", alternate = ["download_url"]) val downloadUrl: String? = null,
    @SerializedName("cell_x") val cellX: Int,
    @SerializedName("cell_y") val cellY: Int,
    @SerializedName("span_x") val spanX: Int = 4,
    @SerializedName("span_y") val spanY: Int = 2
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order, and the nullable strings go straight to
     * writeString, so a reader must take them back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(widgetCategory)
            writeString(widgetType)
            writeString(widgetName)
            writeString(downloadUrl)
            writeInt(cellX)
            writeInt(cellY)
            writeInt(spanX)
            writeInt(spanY)
        }
    }

    /**
     * Widget type identifier, prioritize widgetCategory, fallback to widgetType
     */
    val widgetTypeIdentifier: String
        get() = widgetCategory ?: widgetType ?: ""

    /**
     * Validate widget configuration validity
     */
    fun validate(maxGridX: Int, maxGridY: Int): ValidationResult {
        // Runs every check and keeps all the messages rather than stopping at the first.
        val errors = buildList {
            // Check coordinate range
            if (cellX !in 0 until maxGridX) {
                add("cellX($cellX) out of bounds [0, $maxGridX)")
            }
            if (cellY !in 0 until maxGridY) {
                add("cellY($cellY) out of bounds [0, $maxGridY)")
            }

            // Check size range
            if (spanX < 1) {
                add("spanX($spanX) must be >= 1")
            } else if (cellX + spanX > maxGridX) {
                // A span below 1 skips this overflow test. For example, cellX 2 with spanX 4 on a
                // 4-wide grid gives 2 + 4 = 6 > 4 and fails.
                add("spanX($spanX) out of bounds, cellX($cellX) + spanX($spanX) > maxGridX($maxGridX)")
            }

            if (spanY < 1) {
                add("spanY($spanY) must be >= 1")
            } else if (cellY + spanY > maxGridY) {
                add("spanY($spanY) out of bounds, cellY($cellY) + spanY($spanY) > maxGridY($maxGridY)")
            }

            // Check widget type identifier
            val identifier = widgetTypeIdentifier
            if (identifier.isEmpty()) {
                add("Widget type identifier is empty (both widgetCategory and widgetType are null)")
            } else {
                // The accepted set is rebuilt from WidgetType on each call, so adding an enum
                // entry makes its identifier valid.
                val validTypes = WidgetType.values().map { it.typeIdentifier }.toSet()
                // A non-null widgetCategory wins over widgetType, so a category that is not a
                // WidgetType identifier fails here even if widgetType would pass.
                if (identifier !in validTypes) {
                    add("Unknown widget type identifier: $identifier")
                }
            }
        }

        return if (errors.isEmpty()) ValidResult
        else InvalidResult(errors)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<WidgetConfig> = MultiParcelCreator(18) as Parcelable.Creator<WidgetConfig>
    }
}
