/*
 * Shows the current 24-hour time as four digits in a widget. updateTime reads the hour and minute,
 * writes each digit into the text views registered under H1, H2, m1 and m2, and swaps each
 * registered ClockDigitView to the themed drawable for its digit. Both maps start empty, so
 * nothing changes on screen until entries are added to them.
 */
package unnamed

import android.widget.TextView

import com.welrovan.cmnwidgetsdk.ComposeWidgetView

import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Objects

/**
 * 时钟数字更新器
 */
class ClockWidgetUpdater(@JvmField val widgetView: ComposeWidgetView) {

    @JvmField var running: Boolean = false
    val textViews: LinkedHashMap<String, TextView> = LinkedHashMap()
    val digitImages: LinkedHashMap<String, ClockDigitView> = LinkedHashMap()
    val tickTask: TaskRunnable5 = TaskRunnable5(this, 23)

    fun updateTime() {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        // Zero-padding keeps both strings two characters long, so indexes 0 and 1 always exist.
        // For example, 9:05 gives "09" and "05", so H1 shows 0 and H2 shows 9.
        val timeTextCache = String.format("%02d", hour)
        val timeTextCache2 = String.format("%02d", minute)

        val textViews = this.textViews
        textViews["H1"]?.text = timeTextCache[0].toString()
        textViews["H2"]?.text = timeTextCache[1].toString()
        textViews["m1"]?.text = timeTextCache2[0].toString()
        textViews["m2"]?.text = timeTextCache2[1].toString()

        AppLogger.tag("ComposeWidgetView")
        Objects.toString(textViews["H1"])
        AppLogger.log()

        for ((key, value) in digitImages) {
            // Any key other than the four digit keys falls back to digit 0.
            val digit = when (key) {
                "H1" -> timeTextCache[0].digitToInt()
                "H2" -> timeTextCache[1].digitToInt()
                "m1" -> timeTextCache2[0].digitToInt()
                "m2" -> timeTextCache2[1].digitToInt()
                else -> 0
            }

            val colors = ThemeIconRegistry.colors
            val info = ThemeIconRegistry.findByName(value.colorName)
            // If colorName has no theme entry, the name is empty, getIdentifier returns 0 and the
            // image keeps its old drawable.
            val resourceName = if (info == null) "" else info.resourcePrefix + "_" + digit

            val resId = widgetView.hostContext.resources.getIdentifier(
                resourceName,
                "drawable",
                widgetView.hostContext.packageName
            )
            if (resId > 0) {
                value.imageView.setImageResource(resId)
            }
        }
    }
}
