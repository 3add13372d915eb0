package unnamed

import android.widget.ImageView
import android.widget.TextView

/** One row of WeatherWidgetRenderer's compact forecast: time, icon, high and low temperature. */
class CompactCellHolder(val timeView: TextView, val iconView: ImageView, val highView: TextView, val lowView: TextView)
