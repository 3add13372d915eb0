/*
 * Turns a chosen place into a forecast request URL and a typed query into a search URL, then reads
 * the server's JSON text back into WeatherData or a list of WeatherInfo places. Neither parser
 * throws: a forecast text that cannot be read gives null, and a search text gives whatever places
 * were read before the first failure.
 */
package com.weather.widget;

import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Builds the weather server's request URLs and reads its answers.
 * <p>
 * GET {server}/weather/forecast?city=..&region=..&country=..[&id=..] answers
 * {"city","region","country","condition":{"temp","code","text","date"},
 * "forecasts":[{"day","date","high","low","code","text"}...],"hourly":[{"time","temp","code"}...]}
 * with temperatures in Fahrenheit and dates in seconds.
 * GET {server}/weather/search?q=.. answers {"places":[{"id","city","region","country"}...]}.
 * The server is https://weather.example; the system property launcher.config.server points it at
 * another one (stubs/server/ThemeStubServer serves both answers on loopback).
 */
public final class WeatherUrlBuilder {
    /**
     * Read once when the class loads; because the field is public and not final, it can also be
     * reassigned at run time.
     */
    public static String server = System.getProperty("launcher.config.server", "https://weather.example");

    private WeatherUrlBuilder() {
    }

    public static String buildUrl(WeatherInfo info) {
        // Null place fields become empty values, so every forecast URL carries city, region and
        // country; Uri.Builder encodes each value, so "San Jose" is sent as San%20Jose.
        Uri.Builder builder = Uri.parse(server + "/weather/forecast").buildUpon()
                .appendQueryParameter("city", info.city == null ? "" : info.city)
                .appendQueryParameter("region", info.region == null ? "" : info.region)
                .appendQueryParameter("country", info.country == null ? "" : info.country);
        // TextUtils.isEmpty treats null and "" alike, so a place without a server id sends no id
        // parameter at all.
        if (!TextUtils.isEmpty(info.locationId)) {
            builder.appendQueryParameter("id", info.locationId);
        }
        return builder.build().toString();
    }

    public static String buildSearchUrl(String query) {
        return Uri.parse(server + "/weather/search").buildUpon().appendQueryParameter("q", query).build().toString();
    }

    /** The forecast answer as WeatherData, or null when the text is empty or not such an answer. */
    public static WeatherData parseForecast(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(json);
            // The condition object and its temp and code are read with the throwing getters, so an
            // answer lacking any of them becomes null; every other field is optional.
            JSONObject now = root.getJSONObject("condition");
            WeatherData data = new WeatherData();
            data.city = root.optString("city", null);
            data.region = root.optString("region", null);
            data.country = root.optString("country", null);
            data.condition.temp = now.getString("temp");
            data.condition.code = now.getString("code");
            data.condition.des = now.optString("text", null);
            // optLong gives 0 when the date is absent.
            data.condition.date = now.optLong("date");
            JSONArray days = root.optJSONArray("forecasts");
            // The null check in the loop condition lets an answer without forecasts produce an
            // empty list instead of failing.
            for (int i = 0; days != null && i < days.length(); i++) {
                JSONObject day = days.getJSONObject(i);
                WeatherData.Forecast forecast = new WeatherData.Forecast();
                forecast.day = day.optString("day", null);
                forecast.date = day.optLong("date");
                forecast.high = day.optString("high", null);
                forecast.low = day.optString("low", null);
                forecast.code = day.optString("code", null);
                forecast.description = day.optString("text", null);
                data.forecastList.add(forecast);
            }
            JSONArray hours = root.optJSONArray("hourly");
            for (int i = 0; hours != null && i < hours.length(); i++) {
                JSONObject hour = hours.getJSONObject(i);
                WeatherData.HourData hourData = new WeatherData.HourData();
                hourData.dateTimes = hour.optLong("time");
                hourData.temp = hour.optString("temp", null);
                // A missing hourly code falls back to 3200 rather than 0.
                hourData.icon = hour.optInt("code", 3200);
                data.hourData.add(hourData);
            }
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    /** The places of a search answer; empty when the text is not one. */
    public static ArrayList<WeatherInfo> parsePlaces(String json) {
        ArrayList<WeatherInfo> places = new ArrayList<>();
        try {
            // Missing or non-array places ends up in the catch, returning the empty list.
            JSONArray array = new JSONObject(json).getJSONArray("places");
            for (int i = 0; i < array.length(); i++) {
                JSONObject place = array.getJSONObject(i);
                // City is required through getString; a place without one throws, ending the loop
                // while keeping the places already added.
                WeatherInfo info = new WeatherInfo(place.getString("city"), place.optString("region", null),
                        place.optString("country", null));
                info.locationId = place.optString("id", null);
                places.add(info);
            }
        } catch (Exception ignored) {
        }
        return places;
    }
}
