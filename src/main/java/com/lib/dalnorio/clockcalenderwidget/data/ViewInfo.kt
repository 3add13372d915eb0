/*
 * Holds one widget view's settings as mutable fields with defaults. @Keep stops code shrinking
 * from removing or renaming these members.
 */
package com.lib.dalnorio.clockcalenderwidget.data

import androidx.annotation.Keep

@Keep
class ViewInfo {
    
    var position: ViewPosition? = null
    
    var view_id: String = ""
    
    var view_type: String = ""
    
    var bg: String = ""
    
    var bg_url: String = ""
    
    var bg_tint: String = ""
    
    var text_color: String = "#FFFFFF"
    
    var text_size: Float = 3f
    
    var text: String = ""
    
    var text_font: String = ""
    
    var role_color: String = ""
    
    var gravity: String = "center"
}
