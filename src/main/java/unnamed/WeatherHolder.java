/*
 * Binds the weather settings screen's views from the activity and routes their input back into it.
 * The unit box writes "C" or "F" into the activity's unit and its preferences editor. The search
 * button passes the trimmed query to the activity's search. showResults fills both searchResults
 * and the list adapter, so a list tap at some position can pick the matching place. Both list taps
 * and onClick end in the activity's choosePlace.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.r.launcher.cool.R;
import com.weather.widget.WeatherInfo;
import com.weather.widget.WidgetWeatherActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The views of the weather settings screen: the current place, the Celsius check, the search box
 * and the list of places found. A tap on a found place (its WeatherInfo in the view's tag or at
 * the tapped position) chooses it.
 */
public final class WeatherHolder implements View.OnClickListener {
    public final WidgetWeatherActivity activity;
    public final WidgetWeatherActivity weatherActivity;
    public final Context context;
    public final TextView currentView;
    public final CheckBox unitCheck;
    public final EditText searchInput;
    public final ListView resultList;
    /**
     * Kept in the same order as the adapter's labels, because a tapped list position indexes this
     * list directly.
     */
    public final ArrayList<WeatherInfo> searchResults = new ArrayList<>();

    public WeatherHolder(WidgetWeatherActivity activity) {
        this.activity = activity;
        this.weatherActivity = activity;
        this.context = activity;
        currentView = activity.findViewById(R.id.weather_current_location);
        unitCheck = activity.findViewById(R.id.weather_unit_check);
        searchInput = activity.findViewById(R.id.weather_search_input);
        resultList = activity.findViewById(R.id.weather_search_list);
        // The box starts checked only when the unit is exactly "C"; null or any other value starts
        // it unchecked, meaning Fahrenheit.
        unitCheck.setChecked("C".equals(activity.unit));
        unitCheck.setOnClickListener(v -> {
            // Checked means Celsius, unchecked Fahrenheit; kept when the screen closes.
            activity.unit = unitCheck.isChecked() ? "C" : "F";
            activity.prefsEditor.putString("unit", activity.unit);
        });
        Button searchButton = activity.findViewById(R.id.weather_search_button);
        searchButton.setOnClickListener(v -> {
            // A query of only spaces trims to empty and starts no search.
            String query = searchInput.getText().toString().trim();
            if (!query.isEmpty()) {
                activity.search(query);
            }
        });
        // This holds only while the adapter was built by showResults from this same list, so
        // positions line up.
        resultList.setOnItemClickListener((parent, view, position, id) -> activity.choosePlace(searchResults.get(position)));
        showCurrent(activity.weatherInfo);
    }

    public void showResults(List<WeatherInfo> places) {
        searchResults.clear();
        searchResults.addAll(places);
        ArrayList<String> labels = new ArrayList<>();
        for (WeatherInfo place : places) {
            // Labels join city and region with a comma and no space, e.g. "Paris" and "IDF" give
            // "Paris,IDF".
            labels.add(place.city + "," + place.region);
        }
        resultList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, labels));
    }

    public void showCurrent(WeatherInfo info) {
        // There are three cases: no info or no city shows the set-location prompt; a city without
        // a temperature shows just the location name; otherwise name, temperature and description
        // are joined by two spaces.
        if (info == null || info.city == null) {
            currentView.setText(R.string.weather_set_location);
        } else if (info.temperature == null) {
            currentView.setText(info.locationName);
        } else {
            currentView.setText(info.locationName + "  " + info.temperature + "  " + info.description);
        }
    }

    @Override
    public void onClick(View view) {
        // Views whose tag is null or not a WeatherInfo are ignored.
        if (view.getTag() instanceof WeatherInfo) {
            activity.choosePlace((WeatherInfo) view.getTag());
        }
    }
}
