package com.weather.widget;

import com.r.launcher.cool.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * One weather answer for a place: the current condition, the daily forecasts and the hourly
 * values, as WeatherUrlBuilder.parseForecast reads them from the weather server's JSON. Temperatures
 * are kept as the server sends them, in Fahrenheit; WidgetWeatherActivity.toCelsius converts them.
 * Condition codes are the 0-47 weather codes; 3200 ("not available") and anything above 47 use
 * the last icon (48).
 */
public class WeatherData implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Short day names by Calendar.DAY_OF_WEEK (1 = Sunday). */
    public static final Map<Integer, String> WEEK = new HashMap<>();

    static {
        String[] days = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        for (int i = 0; i < days.length; i++) {
            WEEK.put(i + 1, days[i]);
        }
    }

    public String city;
    public String country;
    public String region;
    public Condition condition = new Condition();
    public ArrayList<Forecast> forecastList = new ArrayList<>();
    public ArrayList<HourData> hourData = new ArrayList<>();

    public Condition getCondition() {
        return condition;
    }

    public ArrayList<Forecast> getForecastList() {
        return forecastList;
    }

    public ArrayList<HourData> getHourData() {
        return hourData;
    }

    @Override
    public String toString() {
        return "WeatherData{" + city + "," + country + " " + condition.temp + "F code " + condition.code
                + ", " + forecastList.size() + " days, " + hourData.size() + " hours}";
    }

    /** The weather now: temperature (F), condition code, description and time (seconds). */
    public static class Condition implements Serializable {
        private static final long serialVersionUID = 1L;
        public String temp;
        public String code;
        public String des;
        public long date;
    }

    /** One day: short day name, high and low (F), condition code and text, date in seconds. */
    public static class Forecast implements Serializable {
        private static final long serialVersionUID = 1L;
        public String day;
        public long date;
        public String high;
        public String low;
        public String code;
        public String description;

        public String getCode() {
            return code;
        }
    }

    /** One hour: time in seconds, temperature (F) and condition code. */
    public static class HourData implements Serializable {
        private static final long serialVersionUID = 1L;
        public long dateTimes;
        public String temp;
        public int icon;

        public String getTemp() {
            return temp;
        }

        /** The time as Date.toString() writes it ("EEE MMM dd HH:mm:ss zzz yyyy"), or null if unset. */
        public String getDateTimes() {
            return dateTimes <= 0 ? null : new Date(dateTimes * 1000L).toString();
        }

        /** Index into getImageForForecast(). */
        public int getIcon() {
            return iconIndex(icon);
        }

        /** Index into getVivoImageForForecast(). */
        public int getVivoIcon() {
            return iconIndex(icon);
        }
    }

    /** Icon table index of a condition code: 0-47 stay, anything else (3200, bad) is 48. */
    public static int iconIndex(int code) {
        return code >= 0 && code < 48 ? code : 48;
    }

    public static int iconIndex(String code) {
        try {
            return iconIndex(Integer.parseInt(code.trim()));
        } catch (Exception e) {
            return 48;
        }
    }

    private static int[] table;

    /** Drawable for each condition code 0-48, grouped by kind of weather. */
    public static int[] getImageForForecast() {
        if (table == null) {
            int storm = R.drawable.weather_icon_storm, snow = R.drawable.weather_icon_snow,
                    rain = R.drawable.weather_icon_rain, fog = R.drawable.weather_icon_fog,
                    wind = R.drawable.weather_icon_wind, cloudy = R.drawable.weather_icon_cloudy,
                    partly = R.drawable.weather_icon_partly_cloudy, night = R.drawable.weather_icon_clear_night,
                    sunny = R.drawable.weather_icon_sunny, hot = R.drawable.weather_icon_hot;
            table = new int[]{
                    storm, storm, storm, storm, storm, snow, rain, snow, rain, rain, //  0-9
                    rain, rain, rain, snow, snow, snow, snow, rain, rain, fog,       // 10-19
                    fog, fog, fog, wind, wind, snow, cloudy, cloudy, cloudy, partly, // 20-29
                    partly, night, sunny, night, sunny, rain, hot, storm, storm, storm, // 30-39
                    rain, snow, snow, snow, partly, storm, snow, storm,              // 40-47
                    R.drawable.weather_unknow};                                      // 48
        }
        return table;
    }

    /** The Samsung-style table; the same art as getImageForForecast until its own icons exist. */
    public static int[] getS8ImageForForecast() {
        return getImageForForecast();
    }

    /** The simple (flat) table; the same art as getImageForForecast until its own icons exist. */
    public static int[] getSimpleImageForForecast() {
        return getImageForForecast();
    }

    /** The vivo-style table; the same art as getImageForForecast until its own icons exist. */
    public static int[] getVivoImageForForecast() {
        return getImageForForecast();
    }
}
