/*
 * Names a tag through the tag_name key and lists its color options under the colors key.
 */
package com.android.wallpaper.util

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class IconAdapterTag(
    @SerializedName("tag_name") val name: String,
    @SerializedName("colors") val colorOptions: MutableList<IconColorOptionBean> = arrayListOf()
)
