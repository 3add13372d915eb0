package com.dalnorio.lib.base.bean

import androidx.annotation.Keep

/**
 * One entry of a frame's "size" list in the frame JSON (FrameWidgetBean.size).
 */
@Keep
class Size
