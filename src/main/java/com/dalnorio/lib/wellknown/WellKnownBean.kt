/*
 * Plain data holder for a widget's span, name and preview.
 */
package com.dalnorio.lib.wellknown

import androidx.annotation.Keep

@Keep
class WellKnownBean {
    var span = ""
    var widget_name = ""
    var widget_preview = ""
}
