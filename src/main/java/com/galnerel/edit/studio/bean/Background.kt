/*
 * Holds mutable background settings: shape, scale, offset, stroke, rotation, fill and outer and
 * inner shadows, defaulting to an opaque white circle at size 1 with no stroke.
 */
package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

@Keep
class Background {
    var shape: String = "circle"
    var size: Float = 1f
    var offset: Offset = Offset(
        0f,
        0f
    )
    var stroke: com.galnerel.edit.studio.bean.Stroke = Stroke(false)
    var rotation: Float = 0f
    var fill: ColorInfo = ColorInfo(hexCode = arrayListOf("#FFFFFFFF"))
    var shadow: Shadow = Shadow(false, angle = 230f)
    var innerShadow: Shadow = Shadow(false, angle = 230f)
    /**
     * Only shape, fill and the two shadows are printed; size, offset, stroke and rotation are
     * omitted.
     */
    override fun toString(): String {
        return "Background(shape=$shape, fill=$fill, shadow=$shadow, innerShadow=$innerShadow)"
    }


}
