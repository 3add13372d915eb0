/*
 * Holds a widget's type, name and download URL, which @JvmField exposes to Java as plain fields.
 */
package com.midelor.manager

import androidx.annotation.Keep
import kotlin.jvm.JvmField

@Keep
data class WidgetApplyInfo(
    @JvmField
    val widgetType: String,
    @JvmField
    val widgetName: String,
    @JvmField
    val downUrl: String,
)
