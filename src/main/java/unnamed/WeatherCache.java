package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Per-widget theme choices of the launcher's clock and weather widgets, kept in the
 * "widget_cfg_pref_name" preferences under the theme key plus the widget id (the keys the widget
 * views read back).
 */
public final class WeatherCache {
    /** Shared list read by the widget code paths; nothing is stored in it here. */
    public static final ArrayList entries = new ArrayList();

    private WeatherCache() {
    }

    public static void saveWeatherTheme(Context context, int widgetId, String theme) {
        context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit()
                .putString("pref_weather_widget_theme_key" + widgetId, theme).commit();
    }

    public static void saveClockTheme(Context context, int widgetId, String theme) {
        context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit()
                .putString("pref_widget_clock_theme_key" + widgetId, theme).commit();
    }

    /** Keeps the latest weather data as the one entry the widget code paths read. */
    public static void save(com.weather.widget.WeatherData data, Context context) {
        synchronized (entries) {
            entries.clear();
            entries.add(data);
        }
    }

    // --- BlurFrameWeatherView.updateFrame hands on the frame image it saved ---

    /** Keeps the path of widgetId's frame image beside its theme keys. */
    public static void sendWidgetFrame(Context context, int widgetId, String path) {
        context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit()
                .putString("pref_weather_widget_frame_key" + widgetId, path).commit();
    }
}
