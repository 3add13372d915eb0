/*
 * Handles a finished weather request for one widget. On success with request code 102, it saves
 * the raw response to the widget weather preferences and reads a WeatherInfo back from them. It
 * then hands a WeatherRequestTask and a MultiRoleHandler, both built around one result array, to
 * AnimatedView.runAsync. The mode field selects the task variant and the handler role.
 */
package unnamed;

import android.content.Context;

import com.weather.widget.WeatherData;
import com.weather.widget.WeatherInfo;
import com.weather.widget.WidgetWeatherActivity;

/**
 * Callback for handling weather data requests from asynchronous sources.
 */
public final class WeatherRequestCallback implements AsyncRequestCallback {
    /**
     * Mode 0 selects task variant 1 with handler role 24. Any other mode selects variant 3 with
     * role 28.
     */
    public final int mode;
    public final Context context;
    public final int widgetId;

    public WeatherRequestCallback(Context context, int widgetId, int mode) {
        this.mode = mode;
        this.context = context;
        this.widgetId = widgetId;
    }

    private void handleError(Exception exception) {
    }

    private void handleFailure(Exception exception) {
    }

    @Override
    public final void asyncRequestError(Exception exception) {
        int mode = this.mode;
    }

    @Override
    public final void asyncRequestSuccess(String response, int requestCode) {
        int mode = this.mode;
        Context context = this.context;
        switch (mode) {
            default: {
                // Responses with any other request code are ignored.
                if (requestCode == 102) {
                    // The save comes before the load, and both use the same
                    // "widget_weather_preference" file, so the WeatherInfo is loaded after this
                    // response is written to the editor.
                    WidgetWeatherActivity.saveWeatherResponse(response, context.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE).edit());
                    // This one-element array is passed to both the task and the handler, so they
                    // hold the same array.
                    WeatherData[] weatherDataArray = new WeatherData[1];
                    WeatherInfo weatherInfo = WidgetWeatherActivity.loadWeatherInfo(context.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE), null);
                    WeatherRequestTask weatherRequestTask = new WeatherRequestTask(weatherDataArray, response, weatherInfo, 3);
                    MultiRoleHandler multiRoleHandler = new MultiRoleHandler(28, this, weatherDataArray);
                    AnimatedView.runAsync(weatherRequestTask, multiRoleHandler);
                }
                return;
            }
            case 0: {
                // Same steps as the default branch. Only the task's last argument (1) and the
                // handler role (24) differ.
                if (requestCode == 102) {
                    WidgetWeatherActivity.saveWeatherResponse(response, context.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE).edit());
                    WeatherData[] weatherDataArray = new WeatherData[1];
                    WeatherInfo weatherInfo = WidgetWeatherActivity.loadWeatherInfo(context.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE), null);
                    WeatherRequestTask weatherRequestTask = new WeatherRequestTask(weatherDataArray, response, weatherInfo, 1);
                    MultiRoleHandler multiRoleHandler = new MultiRoleHandler(24, this, weatherDataArray);
                    AnimatedView.runAsync(weatherRequestTask, multiRoleHandler);
                }
                return;
            }
        }
    }
}
