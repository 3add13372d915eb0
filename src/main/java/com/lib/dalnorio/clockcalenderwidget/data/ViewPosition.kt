/*
 * Holds a view's float position and size: x and y default to 0, width and height to 1.
 */
package com.lib.dalnorio.clockcalenderwidget.data

import androidx.annotation.Keep

@Keep
class ViewPosition {
    
    var x: Float = 0f
    
    var y: Float = 0f
    
    var width: Float = 1f
    
    var height: Float = 1f
    
    var dim_ratio: String = ""
}
