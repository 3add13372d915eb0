/*
 * Pairs optional day and week Cfg settings; either may stay null.
 */
package com.android.wallpaper.config

import androidx.annotation.Keep

@Keep
data class CalendarCfg(var day: Cfg? = null, var week: Cfg? = null)
