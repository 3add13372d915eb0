package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.r.launcher.cool.R;

/** The views of one forecast row (item_weather_forcast): day, icon, low and high. */
public final class ForecastViewHolder {
    public final View root;
    public final TextView dayText;
    public final ImageView icon;
    public final TextView tempText;

    public ForecastViewHolder(View root) {
        this.root = root;
        dayText = root.findViewById(R.id.forecast_day);
        icon = root.findViewById(R.id.forecast_icon);
        tempText = root.findViewById(R.id.forecast_temp);
    }
}
