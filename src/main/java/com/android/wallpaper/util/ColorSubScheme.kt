/*
 * Carries one color scheme (a seed, five int palettes and foreground and background option lists)
 * and prints it as JSON-shaped text.
 */
package com.android.wallpaper.util

import androidx.annotation.Keep

import com.android.customization.model.color.ColorCustomOption

@Keep
class ColorSubScheme {
    /**
     * Every field is a val with a zero or empty initial value, so other values can only be set
     * through reflection.
     */
    val seed: Int = 0
    val accent1: IntArray = IntArray(0)
    val accent2: IntArray = IntArray(0)
    val accent3: IntArray = IntArray(0)
    val neutral1: IntArray = IntArray(0)
    val neutral2: IntArray = IntArray(0)
    val fgColors: ArrayList<ColorCustomOption.ColorCustomInfo> = arrayListOf()
    val bgColors: ArrayList<ColorCustomOption.ColorCustomInfo> = arrayListOf()


    /**
     * Each IntArray is joined with commas inside brackets, so {1,2} gives [1,2] and an empty array
     * gives []. The two lists are inserted through their own toString, so whether the result
     * parses as JSON depends on how ColorCustomInfo prints.
     */
    override fun toString(): String {
        val accent1 = this.accent1.joinToString(separator = ",")
        val accent2 = this.accent2.joinToString(separator = ",")
        val accent3 = this.accent3.joinToString(separator = ",")
        val neutral1 = this.neutral1.joinToString(separator = ",")
        val neutral2 = this.neutral2.joinToString(separator = ",")
        return """{
                "seed":$seed,
                "accent1":[$accent1],
                "accent2":[$accent2],
                "accent3":[$accent3],
                "neutral1":[$neutral1],
                "neutral2":[$neutral2],
                "fgColors":$fgColors,
                "bgColors":$bgColors
            }
        """.trimIndent()
    }

}
