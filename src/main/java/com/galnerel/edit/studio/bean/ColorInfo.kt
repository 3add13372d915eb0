/*
 * Describes a color or gradient fill: a type, per-stop source and hex lists, stop positions,
 * opacity on a 0 to 255 scale, offsets, radius and angle. The default is one fixed red stop at
 * full opacity. equals, hashCode and toString are overridden so that the FloatArray of stops is
 * handled by content.
 */
package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

@Keep
data class ColorInfo(
    var type: Int = 0,
    var colorSource: ArrayList<String> = arrayListOf(FIXED),
    var hexCode: ArrayList<String> = arrayListOf("#FFFF0000"),
    var startPoints: FloatArray = floatArrayOf(0f, 1f),
    var opacity: Float = 255f,
    var offsetX: Float = 0f,
    var offsetY: Float = 0f,
    var radius: Float = 0f,
    var angle: Float = 0f
) {
    companion object {
        /**
         * Values stored in colorSource entries; the default list holds one FIXED.
         */
        const val FIXED = "Fixed"
        const val SOURCE = "Source"
    }

    /**
     * A data class would compare startPoints by reference, so two instances both holding
     * floatArrayOf(0f, 1f) would be unequal; this compares the array by content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val colorInfo = other as ColorInfo
        if (type != colorInfo.type) return false
        if (opacity != colorInfo.opacity) return false
        if (offsetX != colorInfo.offsetX) return false
        if (offsetY != colorInfo.offsetY) return false
        if (radius != colorInfo.radius) return false
        if (angle != colorInfo.angle) return false
        if (colorSource != colorInfo.colorSource) return false
        if (hexCode != colorInfo.hexCode) return false
        return startPoints.contentEquals(colorInfo.startPoints)
    }

    /**
     * Uses the same fields as equals, with contentHashCode for the array, so instances that
     * compare equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + opacity.hashCode()
        result = 31 * result + offsetX.hashCode()
        result = 31 * result + offsetY.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + angle.hashCode()
        result = 31 * result + colorSource.hashCode()
        result = 31 * result + hexCode.hashCode()
        result = 31 * result + startPoints.contentHashCode()
        return result
    }

    /**
     * contentToString prints the stop values, such as [0.0, 1.0], instead of the array's identity.
     */
    override fun toString(): String {
        return "ColorInfo(type=$type, colorSource=$colorSource, hexCode=$hexCode, startPoints=${startPoints.contentToString()}, opacity=$opacity, offsetX=$offsetX, offsetY=$offsetY, radius=$radius, angle=$angle)"
    }

}
