package com.welrovan.cmnwidgetsdk.bean

import androidx.annotation.Keep

/** A compose widget style read from its JSON: name, size in cells and its layers. */
@Keep
class ClockFreeStyleBean {
    var name: String = ""
    var span_x: Int = 2
    var span_y: Int = 2
    var layer: ArrayList<ClockFreeStyleLayerBean>? = null

    // Preview of the style in the style list (WidgetThemeAdapter): a bundled drawable when non-zero,
    // else the image downloaded from preivewUrl and cached under preview_name.
    var previewId: Int = 0
    var preview_name: String = ""
    var preivewUrl: String = ""
}
