/*
 * Continuation for WeatherWidgetRenderer.renderCompactForecast. Its fields keep the inflater,
 * city, forecast, the views being built, the view infos and the row and column positions while
 * rendering is suspended, and resuming hands control back to the renderer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welrovan.cmnwidgetsdk.bean.ViewInfo
import com.weather.widget.WeatherData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WidgetCardContinuation(
    val owner: WeatherWidgetRenderer,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var items: List<*>? = null
    var inflater: LayoutInflater? = null
    var cityName: String? = null
    var forecast: WeatherData.Forecast? = null
    var container: LinearLayout? = null
    var tempView: TextView? = null
    var iconView: ImageView? = null
    var conditionView: TextView? = null
    var pending: Any? = null
    var highView: TextView? = null
    var row: Int = 0
    var column: Int = 0
    var result: Any? = null
    var state: Int = 0
    var root: LinearLayout? = null
    var infoOne: ViewInfo? = null
    var infoTwo: ViewInfo? = null
    var infoThree: ViewInfo? = null
    var infoFour: ViewInfo? = null
    var extraOne: Any? = null
    var extraTwo: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The resume result is stored first, then the sign bit of state is set with the lower bits
        // left as they were, before renderCompactForecast is called with this continuation.
        state = state or Int.MIN_VALUE
        return owner.renderCompactForecast(this)
    }
}
