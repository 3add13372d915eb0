package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

/**
 * A decoration drawn over the icon: the named picture, placed by offset, scale and rotation.
 * target bit 1 draws it over the background, bit 0x100 over the logo; displaymode 1 draws it
 * transparent. fillColor tints it with fill.
 */
@Keep
data class Decoration(
    var enabled: Boolean = false,
    var name: String = "",
    var scale: Float = 1f,
    var rotation: Float = 0f,
    var opacity: Float = 255f,
    var offset: Offset = Offset(),
    var target: Int = 1,
    var displaymode: Int = 0,
    var fillColor: Boolean = false,
    var fill: ColorInfo = ColorInfo(hexCode = arrayListOf("#FFFFFFFF"))
)
