/*
 * Holds a fixed table of eight named colors, each with a color int and a widget resource name
 * string. Lookups pick an entry by exact name, otherwise by the nearest color using squared RGB
 * distance, otherwise at random.
 */
package unnamed

import android.graphics.Color

object ThemeIconRegistry {

	val colors = listOf(
		ThemeIconInfo("red", Color.RED, "widget_red_num"),
		ThemeIconInfo("blue", Color.BLUE, "widget_blue_num"),
		ThemeIconInfo("orange", Color.rgb(255, 165, 0), "widget_orange_num"),
		ThemeIconInfo("green", Color.GREEN, "widget_green_num"),
		ThemeIconInfo("cyan", Color.CYAN, "widget_cyan_num"),
		ThemeIconInfo("yellow", Color.YELLOW, "widget_yellow_num"),
		ThemeIconInfo("purple", Color.rgb(128, 0, 128), "widget_purple_num"),
		ThemeIconInfo("white", Color.WHITE, "widget_white_num")
	)

	fun findByName(name: String): ThemeIconInfo? {
		return colors.firstOrNull { it.name == name }
	}

	fun findByNameOrNearestColor(mainIcon: String?, mainColor: Int?): ThemeIconInfo? {

		// A null or empty name skips the name lookup, and an unknown name falls through to color
		// matching.
		if (mainIcon?.isNotEmpty() == true) {
			findByName(mainIcon)?.let { return it }
		}

		if (mainColor != null) {
			// For rgb(250,0,0), red scores 25 and wins. On ties, minBy keeps the earlier list
			// entry.
			return colors.minBy { colorDistance(mainColor, it.color) }
		}

		// This is reached only with no name match and no color, so the result can differ between
		// calls.
		return colors.random()
	}

	// Squared RGB distance, alpha ignored.
	fun colorDistance(color1: Int, color2: Int): Int {
		val dr = Color.red(color1) - Color.red(color2)
		val dg = Color.green(color1) - Color.green(color2)
		val db = Color.blue(color1) - Color.blue(color2)
		// The largest value is 3*255*255 = 195075, which fits in an Int.
		return dr * dr + dg * dg + db * db
	}

}
