package unnamed;

import com.weather.widget.WeatherInfo;

/**
 * Callback that receives the WeatherInfo produced by an update.
 */
public interface UpdateListener {
    void onUpdated(WeatherInfo weatherInfo);
}
