/*
 * Holds a widget's type, name and download URL, which Gson reads from the widget_type, widget_name
 * and download_url keys.
 */
package com.android.customization.picker.data.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

@Keep
data class WidgetApplyInfo(
    @JvmField
    @SerializedName("widget_type")
    val widgetType: String,
    @JvmField
    @SerializedName("widget_name")
    val widgetName: String,
    @JvmField
    @SerializedName("download_url")
    val download_url: String
)
