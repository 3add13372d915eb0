package com.welrovan.cmnwidgetsdk.bean

import androidx.annotation.Keep

/** Where a view of a compose widget layer sits, as fractions of the widget; dim_ratio as "W:H". */
@Keep
class ViewPosition {
    var x: Float = 0f
    var y: Float = 0f
    var width: Float = 1f
    var height: Float = 1f
    var dim_ratio: String = ""
}
