/*
 * Immutable inner-shadow settings, off by default: radius, x/y offsets, opacity and color; change
 * them via copy.
 */
package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

@Keep
data class InnerShadow(
    val enabled: Boolean = false,
    val radius: Float = 20.0f,
    val offsetX: Float = 0.0f,
    val offsetY: Float = 2.0f,
    val opacity: Float = 255f,
    val color: ColorInfo = ColorInfo()
)
