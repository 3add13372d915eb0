package com.welrovan.cmnwidgetsdk.bean

import androidx.annotation.Keep

/** One layer of a compose widget: its type (clock, weather, battery...), place and views. */
@Keep
class ClockFreeStyleLayerBean {
    var type: String? = null
    var position: ViewPosition? = null
    var views: ArrayList<ViewInfo>? = null
}
