package unnamed

import android.view.View
import com.weather.widget.WidgetWeatherActivity

/**
 * The "Tap to set weather" prompt of a compose weather widget (WeatherWidgetRenderer): a tap opens
 * the weather settings; the widget redraws when WeatherUpdateReceiver hears of the new weather.
 * prompt tells which prompt was tapped (0 the linear forecast, 1 the clock weather, 2 the linear
 * weather).
 */
class WidgetClickListener(val renderer: WeatherWidgetRenderer, val prompt: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        WidgetWeatherActivity.launch(renderer.composeWidget.hostContext)
    }
}
