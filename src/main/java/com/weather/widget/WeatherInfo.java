package com.weather.widget;

import java.util.ArrayList;
import java.util.List;

/**
 * The place the weather widgets show and what is known of its weather, in the unit the user chose
 * ("unit" in widget_weather_preference, "F" or "C"). A place without a fetched answer carries only
 * its location fields and condition code -1. Search results of the weather settings screen are
 * WeatherInfo objects with only the location fields set.
 * <p>
 * The callers name the same values under several names (from different parts of the app): city /
 * cityName / location, city+region as locationName, high / highTemp / highTemperature, low /
 * lowTemp / lowTemperature, description / condition, iconIndex / conditionIndex / weatherCode;
 * all are filled together by {@link #applyData}.
 */
public class WeatherInfo {
    /** Server id of the place, if the search gave one. */
    public String locationId;
    public String city;
    public String region;
    public String country;
    public String cityName;
    public String location;
    public String locationName;

    /** "F" or "C": the unit of temperature, high and low. */
    public String unit = "F";
    /** Current temperature with degree sign and unit, e.g. "72°F". */
    public String temperature;
    /** Today's high and low, e.g. "80°F". */
    public String high;
    public String low;
    public String highTemp;
    public String lowTemp;
    public String highTemperature;
    public String lowTemperature;
    public String description;
    public String condition;
    /** Index into WeatherData.getImageForForecast(), 0-48. */
    public int iconIndex = 48;
    public int conditionIndex = 48;
    public int weatherCode = 48;
    private int conditionCode = -1;

    public ArrayList<WeatherData.Forecast> forecastList = new ArrayList<>();
    public ArrayList<WeatherData.HourData> hourlyList = new ArrayList<>();

    public WeatherInfo() {
    }

    public WeatherInfo(String city, String region, String country) {
        setLocation(city, region, country);
    }

    public final void setLocation(String city, String region, String country) {
        this.city = city;
        this.region = region;
        this.country = country;
        this.cityName = city;
        this.location = city;
        this.locationName = region == null || region.isEmpty() ? city : city + "," + region;
    }

    /** Takes the current condition, forecasts and hours of a server answer, in the given unit. */
    public final void applyData(WeatherData data, String unit) {
        this.unit = "C".equals(unit) ? "C" : "F";
        WeatherData.Condition now = data.getCondition();
        conditionCode = WeatherData.iconIndex(now.code);
        iconIndex = conditionIndex = weatherCode = conditionCode;
        temperature = degrees(now.temp);
        description = condition = now.des;
        forecastList = data.getForecastList();
        hourlyList = data.getHourData();
        if (!forecastList.isEmpty()) {
            high = highTemp = highTemperature = degrees(forecastList.get(0).high);
            low = lowTemp = lowTemperature = degrees(forecastList.get(0).low);
        }
    }

    private String degrees(String fahrenheit) {
        if (fahrenheit == null) {
            return null;
        }
        String value = "C".equals(unit) ? WidgetWeatherActivity.toCelsius(fahrenheit) : fahrenheit;
        return value + "\u00b0" + unit;
    }

    /** The condition code (0-48), or -1 while no weather was fetched for the place. */
    public int getConditionCode() {
        return conditionCode;
    }

    public int getIconResId() {
        return WeatherData.getImageForForecast()[iconIndex];
    }

    public ArrayList<WeatherData.Forecast> getForecasts() {
        return forecastList;
    }

    public ArrayList<WeatherData.Forecast> getForecastList() {
        return forecastList;
    }

    public List<WeatherData.HourData> getHourlyData() {
        return hourlyList;
    }

    public List<WeatherData.HourData> getHourlyList() {
        return hourlyList;
    }

    public List<WeatherData.HourData> getHourDataList() {
        return hourlyList;
    }

    @Override
    public String toString() {
        return locationName + " " + temperature;
    }
}
