package unnamed

import android.widget.ImageView

/** A digit image of a free-style clock and the name of the colour set its digit drawables come from. */
class ClockDigitView(@JvmField val imageView: ImageView, @JvmField val colorName: String)
