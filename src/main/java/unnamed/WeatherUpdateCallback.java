/*
 * Handles the result of a weather request. Errors are ignored, and only a success with status 102
 * is acted on. The response is saved through an editor on the widget's preferences, the stored
 * weather info is reloaded, and a WeatherRequestTask is started in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.weather.widget.WeatherData;
import com.weather.widget.WeatherInfo;
import com.weather.widget.WidgetWeatherActivity;

public final class WeatherUpdateCallback implements AsyncRequestCallback {
	public final Context context;

	public WeatherUpdateCallback(Context context) {
		this.context = context;
	}

	@Override
	public final void asyncRequestError(Exception exception) {
	}

	@Override
	public final void asyncRequestSuccess(String response, int statusCode) {
		if (statusCode != 102) {
			return;
		}

		final SharedPreferences.Editor editor = context.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE).edit();
		WidgetWeatherActivity.saveWeatherResponse(response, editor);
		// A one-slot array passed to both the task and the TaggedHolder, so the two share the same
		// slot.
		WeatherData[] weatherData = new WeatherData[1];
		WeatherInfo weatherInfo = WidgetWeatherActivity.loadWeatherInfo(context.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE), null);
		AnimatedView.runAsync(new WeatherRequestTask(weatherData, response, weatherInfo, 2), new TaggedHolder(this, 25, weatherData, false));
	}
}
