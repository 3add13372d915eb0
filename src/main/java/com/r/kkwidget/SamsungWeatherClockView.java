/*
 * Shows stored weather (icon, temperature, city and last update time) in a constraint layout, and
 * reloads it from the weather preferences whenever it is told the weather changed. onFinishInflate
 * binds the child views and preferences, draws once, then attaches click listeners. A fetch result
 * arrives in asyncRequestSuccess, which saves the JSON and hands it to a background task. A fetch
 * error only posts an animation runnable, and only when an animator exists.
 */
package com.r.kkwidget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.r.launcher.cool.R;
import com.weather.widget.WeatherFetchTask;
import com.weather.widget.WeatherInfo;
import com.weather.widget.WidgetWeatherActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AsyncRequestCallback;
import unnamed.BackgroundExecutor;
import unnamed.TaskRunnable6;
import unnamed.WeatherInfoListener;
import unnamed.ViewAnimationRunnable;
import unnamed.WeatherRefreshClickListener;

public class SamsungWeatherClockView extends ConstraintLayout implements WeatherInfoListener, AsyncRequestCallback {

	public TextView cityView;
	public TextView temperatureView;
	public TextView updateTimeView;
	public ImageView refreshIcon;
	public View updateButton;
	public ImageView weatherIcon;
	public ImageView locationIcon;
	public WeatherInfo weatherInfo;
	public SharedPreferences sp;
	public WeatherFetchTask weatherState;
	public ObjectAnimator animator;

	public SamsungWeatherClockView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SamsungWeatherClockView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();
		cityView =  findViewById(R.id.weather_city);
		temperatureView = findViewById(R.id.weather_temperature);
		updateTimeView = findViewById(R.id.weather_update_times);
		updateButton = findViewById(R.id.weather_update);
		weatherIcon = findViewById(R.id.weather_iv);
		refreshIcon = findViewById(R.id.weather_refresh);
		locationIcon = findViewById(R.id.weather_location_iv);
		// sp must be set before refreshWeather runs, because refreshWeather reads the last update
		// time from it. The views must be bound before that call for the same reason.
		sp = WidgetWeatherActivity.getWeatherPreferences(getContext());

		refreshWeather();
		weatherIcon.setOnClickListener(new WeatherRefreshClickListener(this, 0));
		temperatureView.setOnClickListener(new WeatherRefreshClickListener(this, 1));
		updateButton.setOnClickListener(new WeatherRefreshClickListener(this, 2));
	}

	@Override
	public final void onUpdated(WeatherInfo weatherInfo) {
		refreshWeather();
	}

	/**
	 * Applies one color to the three text views, and as a color filter to the three icons.
	 */
	public final void applyColor(int fontColor) {
		temperatureView.setTextColor(fontColor);
		updateTimeView.setTextColor(fontColor);
		cityView.setTextColor(fontColor);
		refreshIcon.setColorFilter(fontColor);
		weatherIcon.setColorFilter(fontColor);
		locationIcon.setColorFilter(fontColor);
	}

	public final void refreshWeather() {
		weatherInfo = WidgetWeatherActivity.loadWeatherInfo(WidgetWeatherActivity.getWeatherPreferences(getContext()), null);
		if (weatherInfo != null) {
			// A negative condition code skips the icon and update time, but temperature and city
			// are still written below.
			if (weatherInfo.getConditionCode() >= 0) {
				long time = WidgetWeatherActivity.getLastUpdateTime(sp, 0L);
				// No stored update time: show the current time instead
				if (time == 0) {
					time = System.currentTimeMillis();
				}

				try {
					// A failure here is swallowed, so the update time is still written.
					weatherIcon.setImageResource(weatherInfo.getIconResId());
				} catch (Exception ignored) {
				}

				// Uses the default locale and time zone. A stored time of March 5 at 14:07 renders
				// as 3/05 14:07 after the update-time prefix.
				SimpleDateFormat mSdf = new SimpleDateFormat("M/dd HH:mm");
				String date = mSdf.format(new Date(time));
				updateTimeView.setText(getResources().getString(R.string.weather_update_time) + date);
			}

			temperatureView.setText(weatherInfo.temperature);
			// An empty city name leaves the previous city text in place.
			if (!TextUtils.isEmpty(weatherInfo.cityName)) {
				cityView.setText(weatherInfo.cityName);
			}
		} else {
			weatherIcon.setImageResource(R.drawable.weather_unknow);
			cityView.setText(R.string.weather_set_location);
			updateTimeView.setText(R.string.weather_last_update);
		}
	}

	@Override
	public final void asyncRequestError(Exception e) {
		// Without an animator the error is ignored. The runnable is posted so that it runs on the
		// view's UI thread.
		if (animator != null) {
			post(new ViewAnimationRunnable(this, 0));
		}
	}

	@Override
	public final void asyncRequestSuccess(String json, int event_id) {
		// The response is saved through sp's editor before the background task is queued with the
		// same JSON.
		WidgetWeatherActivity.saveWeatherResponse(json, sp.edit());
		BackgroundExecutor.execute(new TaskRunnable6(14, this, json));
	}
}
