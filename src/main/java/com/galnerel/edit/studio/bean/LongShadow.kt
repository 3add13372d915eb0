/*
 * Mutable long-shadow settings, off by default: radius 100, angle 45, opacity 20.
 */
package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

@Keep
data class LongShadow(
    var enabled: Boolean = false,
    var radius: Float = 100.0f,
    var angle: Float = 45.0f,
    var opacity: Float = 20.0f
)
