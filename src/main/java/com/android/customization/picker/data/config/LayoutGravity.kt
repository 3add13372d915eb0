/*
 * Sets widget placement order; Gson writes each constant's first name and also accepts the
 * alternates when reading.
 */
package com.android.customization.picker.data.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class LayoutGravity {
    @SerializedName(value = "top_bottom", alternate = ["td", "top-down", "TOP_BOTTOM"])
    TOP_BOTTOM,
    @SerializedName(value = "bottom_top", alternate = ["bt", "bottom-up", "BOTTOM_TOP"])
    BOTTOM_TOP;

    companion object
}
