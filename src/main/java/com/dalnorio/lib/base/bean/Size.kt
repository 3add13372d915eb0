package com.dalnorio.lib.base.bean

import androidx.annotation.Keep

/**
 * One entry of a frame's "size" list in the frame JSON (FrameWidgetBean.size).
 */
@Keep
class Size {
    // --- home (photo frame slots): the slot's place in the frame, as fractions of the frame ---
    var width: Float = 0f
    var height: Float = 0f
    var x: Float = 0f
    var y: Float = 0f
}
