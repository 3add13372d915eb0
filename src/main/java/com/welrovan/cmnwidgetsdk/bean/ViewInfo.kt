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

    /** 1 when the text colour follows the wallpaper. */
    var adapter_wallpaper: Int = 0
    /** Text styles, such as "bold|italic". */
    var text_style: String = ""
    /** Corner radius; negative when the layout gives none. */
    var radius: Float = -1f
    /** The unit mark shown after temperatures ("°", "C", "F"); null shows the default one. */
    var temperature_unit: String? = null
    /** Colour name of a digit clock's images. */
    var clock_color: String = ""
    /** Weather icon size in grid units; 0 keeps the icon's own size. */
    var icon_width: Float = 0f
    var icon_height: Float = 0f
}
