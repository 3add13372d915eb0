/*
 * Mutable pair of displacements, dx and dy, both zero by default.
 */
package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

@Keep
data class Offset(
    var dx:Float = 0f,
    var dy:Float = 0f
)
