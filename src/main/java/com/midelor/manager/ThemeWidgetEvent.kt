/*
 * Declares a sealed base type with no members, which @Keep preserves through code shrinking.
 */
package com.midelor.manager

import androidx.annotation.Keep

@Keep
sealed class ThemeWidgetEvent
