package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

@Keep
data class Shadow(
    var enabled: Boolean = false,
    var radius: Float = 2.0f,
    var offsetX: Float = 0.0f,
    var offsetY: Float = 0.02f,
    var opacity: Float = 20.0f,
    var color: ColorInfo = ColorInfo(),
    var inStroke: Boolean = true,
    // Direction of the shadow in degrees; Background sets 230 for its outer and inner shadows.
    var angle: Float = 0.0f
){
    /**
     * This only reads enabled and never switches the shadow on.
     */
    fun enable(): Boolean {
        return enabled
    }
}
