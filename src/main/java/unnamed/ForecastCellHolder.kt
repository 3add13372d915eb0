package unnamed

import android.widget.ImageView
import android.widget.TextView

/** One day of WeatherWidgetRenderer's forecast rows: its icon, time and low-high temperature. */
class ForecastCellHolder(val iconView: ImageView, val timeView: TextView, val tempView: TextView)
