package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

/** The glossy highlight laid over the icon; target says which layers it covers, as for Texture. */
@Keep
data class Glossy(
    var enabled: Boolean = false,
    var angle: Float = 45f,
    var radius: Float = 0.5f,
    var opacity: Float = 50f,
    var target: Int = 1
)
