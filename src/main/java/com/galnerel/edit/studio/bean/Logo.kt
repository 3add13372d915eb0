/*
 * Bundles a logo's styling (rotation, size, offset, two colors, stroke, shadows, long shadow, mode
 * and blur) in one mutable data object.
 */
package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

@Keep
data class Logo (
    var rotation:Float = 0f,
    var size:Float = 1f,
    var offset: Offset = Offset(),
    val colors: ArrayList<ColorInfo> = arrayListOf(ColorInfo(),ColorInfo()),
    var stroke:Stroke = Stroke(false),
    var shadow: Shadow = Shadow(),
    var innerShadow: Shadow = Shadow(),
    var longShadow: LongShadow = LongShadow(),
    var mode:Int = 5,
    var blur:Blur = Blur()
) {
    // The text form leaves out blur
    override fun toString(): String {
        // equals, hashCode and copy still cover blur, and copy shares one colors list between both
        // objects.
        return "Logo(rotation=$rotation, size=$size, offset=$offset, colors=$colors, stroke=$stroke, " +
            "shadow=$shadow, innerShadow=$innerShadow, longShadow=$longShadow, mode=$mode)"
    }
}
