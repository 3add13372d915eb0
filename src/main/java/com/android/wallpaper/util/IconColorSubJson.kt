/*
 * Pairs a numeric id and an icon pack name with a list of colors. Here id is an Int and has no
 * default.
 */
package com.android.wallpaper.util

import androidx.annotation.Keep
import com.android.customization.model.color.ColorCustomOption
import com.google.gson.annotations.SerializedName

@Keep
data class IconColorSubJson(
    val id: Int,
    @SerializedName(value = "icon_pack_name", alternate = ["iconpack_name"])
    val iconpack_name: String = "",
    val icon_colors: List<ColorCustomOption>
)
