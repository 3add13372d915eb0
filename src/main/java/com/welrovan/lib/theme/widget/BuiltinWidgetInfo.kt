/*
 * Describes a widget by type, name, grid span, preview drawable and download URL; only the spans
 * are mutable.
 */
package com.welrovan.lib.theme.widget

import androidx.annotation.Keep
import kotlin.jvm.JvmField

@Keep
data class BuiltinWidgetInfo(
    @JvmField val widgetType: String,
    @JvmField val widgetName: String,
    @JvmField var spanX: Int,
    @JvmField var spanY: Int,
    @JvmField val previewDrawableResId: Int,
    @JvmField val downloadUrl: String,
    val category: String? = null
)
