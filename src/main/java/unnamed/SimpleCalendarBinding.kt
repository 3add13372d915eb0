package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of lib_simple_calendar_layout: for each weekday its name (weekN), its date (weekDayN)
 * and the mark behind today's date (weekNSelect).
 */
class SimpleCalendarBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val week1: TextView, @JvmField val week1Select: ImageView,
    @JvmField val week2: TextView, @JvmField val week2Select: ImageView,
    @JvmField val week3: TextView, @JvmField val week3Select: ImageView,
    @JvmField val week4: TextView, @JvmField val week4Select: ImageView,
    @JvmField val week5: TextView, @JvmField val week5Select: ImageView,
    @JvmField val week6: TextView, @JvmField val week6Select: ImageView,
    @JvmField val week7: TextView, @JvmField val week7Select: ImageView,
    @JvmField val weekDay1: TextView, @JvmField val weekDay2: TextView, @JvmField val weekDay3: TextView,
    @JvmField val weekDay4: TextView, @JvmField val weekDay5: TextView, @JvmField val weekDay6: TextView,
    @JvmField val weekDay7: TextView
)
