package com.welrovan.cmnwidgetsdk.widget.controller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.weather.widget.WeatherData
import kotlinx.coroutines.launch
import unnamed.WeatherWidgetRenderer

class WeatherUpdateReceiver(val controller: WeatherWidgetRenderer) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action are ignored.
        if (intent.action == "action_update_weather_data") {
            // The typed getSerializableExtra exists from API 33. Older versions use the untyped
            // call, where the safe cast turns a value of the wrong type into null.
            val weatherData = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("weather_data", WeatherData::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("weather_data") as? WeatherData
            }

            weatherData.toString()
            // Valid data is cached. When there is no usable data, IconLoadTask runs instead.
            // Each layer the widget shows (digital clock, linear or compact forecast) is redrawn;
            // a layer the widget lacks returns at once.
            if (weatherData != null) {
                controller.composeWidget.slotScope.launch {
                    WeatherWidgetRenderer.cacheWeatherData(controller, weatherData)
                    controller.updateClockWeather(weatherData)
                    controller.renderLinearWeather(weatherData)
                    controller.renderCompactWeather(weatherData)
                }
            } else {
                controller.composeWidget.slotScope.launch {
                    controller.updateWeatherTextFromCache()
                    controller.renderLinearForecast()
                    controller.renderCompactForecast()
                }
            }
        }
    }
}
