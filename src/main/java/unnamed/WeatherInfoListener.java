/*
 * Callback interface that is handed the WeatherInfo when an update is delivered.
 */
package unnamed;

import com.weather.widget.WeatherInfo;

public interface WeatherInfoListener {
    void onUpdated(WeatherInfo weatherInfo);
}
