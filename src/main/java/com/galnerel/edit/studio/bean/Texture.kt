/*
 * Texture settings with rotation, a random-rotation flag, scale, type string, target, a fill flag
 * and fill colour; enable() only returns enabled.
 */
package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

@Keep
data class Texture(
    var enabled: Boolean = 
     false,
    var rotation: Float = 
     0F,
    var randomRotation : Boolean = 
     false,
    var scale: Float = 
     0F,
    var type: String = "texture02",
    var target: Int = 1,
    var fillColor: Boolean =  true,
    var fill: ColorInfo =
        ColorInfo(hexCode = arrayListOf("#FF0BD9C5"))
) {
    fun enable() = enabled
}
