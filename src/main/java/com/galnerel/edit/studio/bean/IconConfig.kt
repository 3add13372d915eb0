package com.galnerel.edit.studio.bean

import androidx.annotation.Keep
import com.google.gson.Gson

/**
 * One icon style of the icon studio: its name and title, the background shape, the logo and what
 * applies to the whole icon. Saved and shared as JSON.
 */
@Keep
data class IconConfig @JvmOverloads constructor(
    var name: String = "",
    var title: String = "",
    var background: Background = Background(),
    var logo: Logo = Logo(),
    var global: Global = Global()
) {
    /** A copy sharing no mutable part with this one (copy() shares the nested beans). */
    fun deepCopy(): IconConfig = Gson().let { it.fromJson(it.toJson(this), IconConfig::class.java) }
}
