/*
 * A mutable holder naming a widget background and its preview; every field starts empty.
 */
package com.r.launcher.widget

import androidx.annotation.Keep

@Keep
class WidgetBgBean {

    var name = ""
    var previewUrl = ""
    var preview_name = ""

    companion object
}
