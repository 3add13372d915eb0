/*
 * Like IconAdapterBean, but it holds lite tags and maps the zip_url key to zipUrl.
 */
package com.android.wallpaper.util

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class IconAdapterBeanV2(val version: Int, @SerializedName("zip_url") val zipUrl: String,
                             val tags: List<IconAdapterTagLite>)
