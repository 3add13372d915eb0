package unnamed

import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import com.welrovan.cmnwidgetsdk.bean.ViewInfo

/**
 * Spaces the weekday rows of a simple calendar widget (CalendarWidgetBinder) once its layout has a
 * height, as ComposeWidgetView.applyCalendarSpacing does when the container changes size: each day
 * gets a top margin of a tenth of the height (a twentieth with an Itim font). It runs once.
 */
class CalendarLayoutListener(
    val binding: SimpleCalendarBinding,
    val dayInfo: ViewInfo?,
    val days: List<TextView>
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val root = binding.root
        val height = root.height
        if (height <= 0) return
        root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val fontName = dayInfo?.text_font
        val share = if (fontName != null && fontName.contains("Itim")) 0.05f else 0.1f
        val spacing = (height * share).toInt()
        days.forEach { view ->
            val lp = view.layoutParams as LinearLayout.LayoutParams
            lp.topMargin = spacing
            view.layoutParams = lp
        }
    }
}
