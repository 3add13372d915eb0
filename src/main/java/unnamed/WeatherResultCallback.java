package unnamed;

import android.view.ViewGroup;

import com.r.kkwidget.NiceWeatherWidgetView;
import com.weather.widget.WeatherInfo;

/**
 * Set while the weather screen is open from a NiceWeatherWidgetView (SwitchClickListener kind 7):
 * when it reports new weather, the widget's weather view refreshes, as it does when it is shown.
 */
public final class WeatherResultCallback implements WeatherInfoListener {
    public final SwitchClickListener listener;

    public WeatherResultCallback(SwitchClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onUpdated(WeatherInfo weather) {
        ViewGroup wrap = ((NiceWeatherWidgetView) listener.target).widgetWrap;
        if (wrap != null && wrap.getChildCount() == 1 && wrap.getChildAt(0) instanceof WeatherWidgetView2) {
            ((WeatherWidgetView2) wrap.getChildAt(0)).refresh();
        }
    }
}
