/*
 * Groups a text cell, its saved background, two colour strings, its grid layout and a row count.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.GridLayout
import android.widget.TextView

data class TodayCellInfo(
    val cellView: TextView,
    val originalBackground: Drawable?,
    val circleColor: String,
    val textColor: String,
    val gridLayout: GridLayout,
    val dateRowCount: Int
)
