/*
 * Handles clicks on a weather clock view, choosing what to do by mode. Modes 0 and 1 register the
 * view as the weather activity's update listener and open that activity. Any other mode reloads
 * the saved weather info into the view. With a usable network and saved info it cancels any
 * running fetch, starts a new one for the built URL and spins the refresh icon; without saved info
 * it opens the activity instead. With no network only the reload happens.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.r.kkwidget.SamsungWeatherClockView;
import com.weather.widget.WeatherFetchTask;
import com.weather.widget.WeatherInfo;
import com.weather.widget.WeatherUrlBuilder;
import com.weather.widget.WidgetWeatherActivity;

public final class WeatherRefreshClickListener implements View.OnClickListener {
    public final int mode;

    public final SamsungWeatherClockView clockView;

    public WeatherRefreshClickListener(SamsungWeatherClockView clockView, int type) {
        this.mode = type;
        this.clockView = clockView;
    }

    @Override
    public final void onClick(View view) {
        SamsungWeatherClockView clockView = this.clockView;
        switch (this.mode) {
            case 0:
                WidgetWeatherActivity.setUpdateListener(clockView);
                WidgetWeatherActivity.launch(clockView.getContext());
                return;
            case 1:
                WidgetWeatherActivity.setUpdateListener(clockView);
                WidgetWeatherActivity.launch(clockView.getContext());
                return;
            default:
                Context appContext = clockView.getContext();

                // Load saved weather settings
                SharedPreferences prefs = appContext.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE);
                // The saved info replaces the view's current value even if no fetch follows.
                clockView.weatherInfo = WidgetWeatherActivity.loadWeatherInfo(prefs, null);

                ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when there is no active network, which here
                // skips both the fetch and the weather activity.
                if (networkInfo != null && networkInfo.isAvailable()) {
                    WeatherInfo weatherInfo = clockView.weatherInfo;
                    if (weatherInfo != null) {
                        String url = WeatherUrlBuilder.buildUrl(weatherInfo);
                        WeatherFetchTask task = clockView.weatherState;
                        if (task != null) {
                            // An earlier task is cancelled, with interruption unless it was
                            // already cancelled, and then replaced, so clockView.weatherState
                            // refers to the newest fetch.
                            task.cancel(!task.isCancelled());
                        }

                        clockView.weatherState = new WeatherFetchTask();
                        clockView.weatherState.attach(clockView);
                        WeatherFetchTask weatherFetchTask = clockView.weatherState;
                        weatherFetchTask.requestCode = 102;
                        // The built URL is the task's only argument.
                        weatherFetchTask.execute(new String[]{url});

                        // Spin the refresh icon while the weather loads
                        clockView.refreshIcon.setPivotX(clockView.refreshIcon.getWidth() / 2.0f);
                        // The pivot is the icon's centre, so the icon spins in place whatever its
                        // shape.
                        clockView.refreshIcon.setPivotY(clockView.refreshIcon.getHeight() / 2.0f);

                        // One full turn every 600 ms; a repeat count of -1 is
                        // ValueAnimator.INFINITE, so the spin continues until the animator is
                        // cancelled or ended.
                        clockView.animator = ObjectAnimator.ofFloat(clockView.refreshIcon, View.ROTATION, (float) 0, (float) 360);
                        clockView.animator.setDuration(600L).setRepeatCount(-1);
                        clockView.animator.start();
                    } else {
                        // With no saved weather info the weather activity is opened, as in modes 0
                        // and 1.
                        WidgetWeatherActivity.setUpdateListener(clockView);
                        WidgetWeatherActivity.launch(clockView.getContext());
                    }
                }
        }
    }
}
