/*
 * Gson model describing a widget to apply: widgetType and widgetName are non-null in Kotlin, while
 * the download, preview, span, Lottie position and size, and category fields are nullable and
 * default to null.
 */
package com.welrovan.lib.theme.widget.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

/**
 * Reads category from "category" or, failing that, "widget_category", and writes it as "category";
 * previewUrl maps to the "preview" key.
 */
@Keep
data class WidgetApplyInfo(
    @SerializedName("widget_type")
    @JvmField val widgetType: String,
    @SerializedName("widget_name")
    @JvmField val widgetName: String,
    @SerializedName("download_url")
    @JvmField val downloadUrl: String? = null,
    @SerializedName("preview_name")
    @JvmField val previewName: String? = null,
    @SerializedName("preview")
    @JvmField val previewUrl: String? = null,
    @SerializedName("span_x")
    @JvmField val spanX: Int? = null,
    @SerializedName("span_y")
    @JvmField val spanY: Int? = null,
    @SerializedName("lottie_url")
    @JvmField val lottieUrl: String? = null,
    @SerializedName("lottie_x")
    @JvmField val lottieX: Float? = null,
    @SerializedName("lottie_y")
    @JvmField val lottieY: Float? = null,
    @SerializedName("lottie_width")
    @JvmField val lottieWidth: Float? = null,
    @SerializedName("lottie_height")
    @JvmField val lottieHeight: Float? = null,
    @SerializedName(
        value = "category",
        alternate = ["widget_category"]
    )
    val category: String? = null
)
