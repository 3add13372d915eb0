/*
 * Read-only subset of the full icon option's keys. Gson skips JSON keys with no matching field, so
 * the nested option lists are never built.
 */
package com.android.wallpaper.util

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each key keeps its default when missing from the JSON.
 */
@Keep
data class IconColorOptionBeanLite(
    @SerializedName(value = "id")
    val id: String = "0",
    @SerializedName(value = "icon_pack_name", alternate = ["iconpack_name"])
    val iconpack_name: String = "", // icon pack's name
    @SerializedName(value = "pre_method")
    val pre_method: String = "",
    @SerializedName(value = "icon_shape")
    val icon_shape: String = "", // icon shape
)
