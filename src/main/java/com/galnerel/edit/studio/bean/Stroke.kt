/*
 * Stroke settings with an on/off flag, blend mode, width and fill colour; enable() returns
 * enabled.
 */
package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

@Keep
data class Stroke(
    var enabled: Boolean= 
     false,
    var blendMode: Int = 
     0,
    var width: Float = 
     0.18F,
    var fill: ColorInfo = 
     ColorInfo(hexCode = arrayListOf("#FFFFFFFF"))
) {
    fun enable() = enabled
}
