/*
 * List adapter showing four forecast rows from the host weather view. Each row has a day name, an
 * icon, and low and high temperatures in the unit saved in the widget_weather_preference file,
 * with "F" as the default. Row i reads forecastList entry i + 1. Each row is sized to a quarter of
 * the parent's height.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.r.launcher.cool.R;
import com.weather.widget.WeatherData;
import com.weather.widget.WidgetWeatherActivity;

public final class WeatherForecastAdapter extends BaseAdapter {
    public final WeatherWidgetView3 weatherView;
    public String unit;

    public WeatherForecastAdapter(WeatherWidgetView3 weatherWidgetView3) {
        this.weatherView = weatherWidgetView3;
        // The unit is read once here, so a later preference change only shows in a new adapter.
        this.unit = weatherWidgetView3.context.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE).getString("unit", "F");
    }

    @Override
    public final int getCount() {
        // There are always four rows, so forecastList needs at least five entries; row 3 reads
        // entry 4.
        return 4;
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2;
        // A holder is inflated on every call but only used when no view is passed in; a passed-in
        // view keeps the holder stored in its tag.
        ForecastViewHolder holder = new ForecastViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_weather_forcast, viewGroup, false));
        if (view == null) {
            view = holder.root;
            view.setTag(holder);
        }
        ForecastViewHolder tag = (ForecastViewHolder) view.getTag();
        TextView dayView = tag.dayText;
        TextView tempView = tag.tempText;
        // Clearing first makes sure a reused row shows nothing stale if the lookup below fails
        // partway.
        dayView.setText("");
        tempView.setText("");
        tag.icon.setImageDrawable(null);
        dayView.setTextColor(this.weatherView.fontColor);
        tempView.setTextColor(this.weatherView.fontColor);
        try {
            WeatherWidgetView3 weatherWidgetView3 = this.weatherView;
            // entry 0 is today, the list shows the following days
            if (weatherWidgetView3.forecastList != null) {
                dayView.setText(((WeatherData.Forecast) weatherWidgetView3.forecastList.get(i + 1)).day);
                int[] imageForForecast = WeatherData.getImageForForecast();
                // An empty code maps to 0, and larger codes are capped at 48, e.g. "50" gives 48.
                // A non-numeric code throws and leaves the icon empty.
                tag.icon.setImageResource(imageForForecast[Math.min(48, !TextUtils.isEmpty(((WeatherData.Forecast) this.weatherView.forecastList.get(i + 1)).code) ? Integer.parseInt(((WeatherData.Forecast) this.weatherView.forecastList.get(i + 1)).code) : 0)]);
                if (this.unit.equals("C")) {
                    // Only "C" triggers conversion; any other stored unit shows the raw values.
                    // Both forms print low then high, each followed by a degree sign, with two
                    // spaces between them.
                    tempView.setText(WidgetWeatherActivity.toCelsius(((WeatherData.Forecast) this.weatherView.forecastList.get(i + 1)).low) + "\u00b0 " + ' ' + WidgetWeatherActivity.toCelsius(((WeatherData.Forecast) this.weatherView.forecastList.get(i + 1)).high) + "\u00b0");
                } else {
                    tempView.setText(((WeatherData.Forecast) this.weatherView.forecastList.get(i + 1)).low + "\u00b0 " + ' ' + ((WeatherData.Forecast) this.weatherView.forecastList.get(i + 1)).high + "\u00b0");
                }
            }
        } catch (Exception e) {
        }
        view2 = view;
        // Example: a parent 400 px tall gives rows 100 px tall; the row must already have layout
        // params.
        view2.getLayoutParams().height = viewGroup.getHeight() / 4;
        return view2;
    }
}
