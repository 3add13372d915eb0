package com.welrovan.cmnwidgetsdk.bean

import androidx.annotation.Keep

/** A compose widget style read from its JSON: name, size in cells and its layers. */
@Keep
class ClockFreeStyleBean {
    var name: String = ""
    var span_x: Int = 2
    var span_y: Int = 2
    var layer: ArrayList<ClockFreeStyleLayerBean>? = null
}
