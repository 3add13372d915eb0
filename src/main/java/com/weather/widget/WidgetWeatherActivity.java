package com.weather.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.WeatherHolder;
import unnamed.WeatherInfoListener;

/**
 * The weather settings screen: search a place on the weather server, pick it, choose Celsius or
 * Fahrenheit. The chosen place and the server's last answer are kept in widget_weather_preference
 * ("city", "region", "country", "location_id", "unit", "last_weather_forecast",
 * "last_update_time"), where every weather widget reads them through the static helpers below.
 * The listener set before the screen opens hears the new WeatherInfo when it closes.
 * <p>
 * The static helpers carry the several names their callers use for the same thing: the
 * preferences (getWeatherPreferences ...), the stored weather (loadWeatherInfo ...), saving an
 * answer (saveWeatherResponse ...) and the Celsius text (toCelsius ...).
 */
public class WidgetWeatherActivity extends Activity {
    public static final String PREFS_NAME = "widget_weather_preference";
    public static final String KEY_FORECAST = "last_weather_forecast";
    public static final String KEY_UPDATE_TIME = "last_update_time";
    public static final int MSG_PLACES = 104;
    public static final int MSG_WEATHER = 105;

    /** Premium users; set at application start. */
    public static boolean isPremium;
    private static WeatherInfoListener updateListener;

    public SharedPreferences preferences;
    public SharedPreferences.Editor prefsEditor;
    public String unit;
    public WeatherInfo weatherInfo;
    public WeatherHolder holder;
    private int weatherRequest;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_PLACES) {
                holder.showResults((List<WeatherInfo>) msg.obj);
            } else if (msg.what == MSG_WEATHER && msg.arg1 == weatherRequest) {
                onWeather((WeatherData) msg.obj);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_weather_setting);
        preferences = getWeatherPreferences(this);
        prefsEditor = preferences.edit();
        unit = preferences.getString("unit", "F");
        weatherInfo = loadWeatherInfo(preferences, new WeatherInfo());
        holder = new WeatherHolder(this);
    }

    /** Looks the query up on the server; the places arrive as MSG_PLACES. */
    public final void search(String query) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            ArrayList<WeatherInfo> places = new ArrayList<>();
            try {
                places = WeatherUrlBuilder.parsePlaces(WeatherFetchTask.fetch(WeatherUrlBuilder.buildSearchUrl(query)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            handler.obtainMessage(MSG_PLACES, places).sendToTarget();
        });
    }

    /** Keeps the chosen place and fetches its weather; the answer arrives as MSG_WEATHER. */
    public final void choosePlace(WeatherInfo place) {
        final int request;
        synchronized (this) {
            prefsEditor.putString("city", place.city).putString("region", place.region)
                    .putString("country", place.country).putString("location_id", place.locationId)
                    .remove(KEY_FORECAST).commit();
            request = ++weatherRequest;
        }
        weatherInfo = place;
        holder.showCurrent(weatherInfo);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            WeatherData data = null;
            try {
                String answer = WeatherFetchTask.fetch(WeatherUrlBuilder.buildUrl(place));
                synchronized (WidgetWeatherActivity.this) {
                    if (request != weatherRequest) {
                        return;
                    }
                    saveWeatherResponse(answer, preferences.edit());
                }
                data = WeatherUrlBuilder.parseForecast(preferences.getString(KEY_FORECAST, null));
            } catch (Exception e) {
                e.printStackTrace();
            }
            handler.obtainMessage(MSG_WEATHER, request, 0, data).sendToTarget();
        });
    }

    private void onWeather(WeatherData data) {
        if (data != null) {
            weatherInfo.applyData(data, unit);
        }
        holder.showCurrent(weatherInfo);
    }

    /** Back closes the screen through finish, so the listener hears the place. */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        prefsEditor.commit();
        WeatherInfo info = loadWeatherInfo(preferences, null);
        if (updateListener != null) {
            updateListener.onUpdated(info);
            updateListener = null;
        }
        super.finish();
    }

    // ---- opening the screen ----

    public static void launch(Context context) {
        Intent intent = new Intent(context, WidgetWeatherActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void setUpdateListener(WeatherInfoListener listener) {
        updateListener = listener;
    }

    // ---- stored weather ----

    public static SharedPreferences getWeatherPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored place with its last fetched weather in the stored unit; the place alone while no
     * answer is stored (or it does not parse); fallback while no place is chosen.
     */
    public static WeatherInfo loadWeatherInfo(SharedPreferences prefs, WeatherInfo fallback) {
        String city = prefs.getString("city", null);
        if (TextUtils.isEmpty(city)) {
            return fallback;
        }
        WeatherInfo info = new WeatherInfo(city, prefs.getString("region", null), prefs.getString("country", null));
        info.locationId = prefs.getString("location_id", null);
        String unit = prefs.getString("unit", "F");
        info.unit = unit;
        WeatherData data = WeatherUrlBuilder.parseForecast(prefs.getString(KEY_FORECAST, null));
        if (data != null) {
            info.applyData(data, unit);
        }
        return info;
    }

    /** Stores a forecast answer and the time it came; the caller's editor is committed. */
    public static void saveWeatherResponse(String answer, SharedPreferences.Editor editor) {
        editor.putString(KEY_FORECAST, answer);
        saveUpdateTime(System.currentTimeMillis(), editor);
    }

    public static void saveUpdateTime(long time, SharedPreferences.Editor editor) {
        editor.putLong(KEY_UPDATE_TIME, time).commit();
    }

    public static long getLastUpdateTime(SharedPreferences prefs, long fallback) {
        return prefs.getLong(KEY_UPDATE_TIME, fallback);
    }

    // ---- units ----

    /** A Fahrenheit value ("72", "72.5", "72°") as whole Celsius ("22"); text that is no number comes back as it was. */
    public static String toCelsius(String fahrenheit) {
        if (fahrenheit == null) {
            return null;
        }
        try {
            float f = Float.parseFloat(fahrenheit.replace("\u00b0", "").replace("F", "").trim());
            return String.valueOf(Math.round((f - 32f) * 5f / 9f));
        } catch (NumberFormatException e) {
            return fahrenheit;
        }
    }

}
