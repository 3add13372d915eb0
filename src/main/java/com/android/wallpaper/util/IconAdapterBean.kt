/*
 * Pairs a version number with a list of IconAdapterTag entries.
 */
package com.android.wallpaper.util

import androidx.annotation.Keep

@Keep
data class IconAdapterBean(val version: Int, val tags: List<IconAdapterTag>)
