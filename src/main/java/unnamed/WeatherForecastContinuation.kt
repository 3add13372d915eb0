/*
 * Resumption frame for WeatherWidgetRenderer.renderCompactWeather. Its fields keep what the render
 * steps need across suspensions: the forecast list with index and count, the current forecast, the
 * city name, the inflater, the containers, four ViewInfo slots and the date, summary, temperature
 * and icon views. On resume it stores the result, sets the sign bit of labelBits and re-enters
 * renderCompactWeather with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welrovan.cmnwidgetsdk.bean.ViewInfo
import com.weather.widget.WeatherData
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WeatherForecastContinuation(
    private val owner: WeatherWidgetRenderer,
    impl: ContinuationImpl?,
) : ContinuationImpl(impl) {
    var index = 0

    var data: List<*>? = null

    var forecast: WeatherData.Forecast? = null

    var count = 0
    var itemContainer: LinearLayout? = null
    var topInfo: ViewInfo? = null
    var middleInfo: ViewInfo? = null
    var bottomInfo: ViewInfo? = null
    var extraInfo: ViewInfo? = null
    var pendingValue: Any? = null
    var pendingResult: Any? = null
    var savedValue: Any? = null
    var cityName: String? = null
    var dateView: TextView? = null
    var summaryView: TextView? = null
    var tempView: TextView? = null
    var iconView: ImageView? = null
    var inflater: LayoutInflater? = null
    var container: LinearLayout? = null
    var resultValue: Result<Any?> = Result.success(null)
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.resultValue = result
        this.labelBits = this.labelBits or Int.Companion.MIN_VALUE
        return owner.renderCompactWeather(null, this)
    }
}
