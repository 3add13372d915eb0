/*
 * Holds a widget's name and type, with its URL mapped by Gson from "download_url".
 */
package com.welrovan.lib.theme.util

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WidgetConfig(
    var widget_name: String = "",
    var widget_type: String = "",
    @SerializedName("download_url")
    var url: String = ""
)
