package com.welrovan.cmnwidgetsdk.bean

import androidx.annotation.Keep

/** One view of a compose widget layer as its JSON describes it. */
@Keep
class ViewInfo {
    var position: ViewPosition? = null
    var view_id: String = ""
    var view_type: String = ""
    var bg: String = ""
    var bg_url: String = ""
    var bg_tint: String = ""
    var bg_color: String = ""
    var text_color: String = "#FFFFFF"
    var text_bg_color: String = ""
    var text_role_color: String = ""
    var text_size: Float = 3f
    var text: String = ""
    var text_font: String = ""
    var role_color: String = ""
    var gravity: String = "center"
    var rotation: Float = 0f
}
