package com.welrovan.lib.theme.widget.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One widget of the theme widget tab (the server's widget list, or a built-in one). It travels to
 * the preview activity as Gson JSON ("extra_widget_entry"), so the keys are those of
 * WidgetApplyInfo, which WidgetUtils builds from it.
 */
@Keep
data class WidgetEntry(
    @SerializedName("widget_type")
    val widgetType: String,
    @SerializedName("widget_name")
    val widgetName: String,
    @SerializedName("preview_name")
    val previewName: String? = null,
    @SerializedName("preview")
    val previewUrl: String? = null,
    @SerializedName("download_url")
    val downloadUrl: String? = null,
    @SerializedName("span_x")
    val spanX: Int? = null,
    @SerializedName("span_y")
    val spanY: Int? = null,
    @SerializedName("lottie_url")
    val lottieUrl: String? = null,
    @SerializedName("lottie_x")
    val lottieX: Float? = null,
    @SerializedName("lottie_y")
    val lottieY: Float? = null,
    @SerializedName("lottie_width")
    val lottieWidth: Float? = null,
    @SerializedName("lottie_height")
    val lottieHeight: Float? = null,
    @SerializedName(value = "category", alternate = ["widget_category"])
    val category: String? = null,
    /** Built-in entries pass false. */
    @SerializedName("is_new")
    val isNew: Boolean = false
) {
    /** Span used for the grid and the preview size; a missing span reads 0 (callers clamp it or skip). */
    fun getDisplaySpanX(): Int = spanX ?: 0

    fun getDisplaySpanY(): Int = spanY ?: 0
}
