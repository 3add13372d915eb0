/*
 * Gson-mapped bean for a complete icon style option. It holds lists of background, decorator and
 * color options, an optional mask, stroke and shadow settings, and strings for shape, pack name,
 * pack url and pre_method. All properties are mutable.
 */
package com.android.wallpaper.util

import androidx.annotation.Keep
import com.android.customization.model.color.ColorCustomOption
import com.android.customization.model.decorator.IconDecOption
import com.android.customization.model.iconback.IconBackOption
import com.android.customization.model.mask.IconMaskOption
import com.android.customization.model.shadow.IconShadowOption
import com.android.customization.model.stroke.IconStrokeOption
import com.google.gson.annotations.SerializedName

@Keep
data class IconColorOptionBean(
    var version: Int = 1,
    @SerializedName(value = "id")
    var id: String = "0",
    var icon_backs: MutableList<IconBackOption> = mutableListOf(), // icon backgrounds
    var icon_decs: MutableList<IconDecOption> = mutableListOf(),  // icon decorators
    var icon_mask: IconMaskOption? = null, // icon mask
    var icon_stroke: IconStrokeOption = IconStrokeOption(), //icon stroke
    var icon_shadow: IconShadowOption = IconShadowOption(), // icon shadow
    var icon_shape: String = "", // icon shape
    @SerializedName(value = "icon_pack_name", alternate = ["iconpack_name"])
    var iconpack_name: String = "", // icon pack's name
    @SerializedName(value = "icon_pack_url")
    var iconpack_url: String = "", // icon pack's url
    @SerializedName(value = "pre_method")
    var pre_method: String = "",
    var icon_colors: MutableList<ColorCustomOption> = mutableListOf()  // icon colors
)
