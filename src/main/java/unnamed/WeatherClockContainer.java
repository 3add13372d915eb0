package unnamed;

import android.content.Context;

import com.r.kkwidget.SamsungWeatherClockView;
import com.r.launcher.LauncherKKWidgetHostView;
import com.r.launcher.cool.R;

/**
 * Host of the Samsung-style weather clock widget (8095, WidgetViewFactory): holds the inflated clock view,
 * or null when inflating it failed.
 */
public final class WeatherClockContainer extends LauncherKKWidgetHostView {
    public SamsungWeatherClockView clockView;

    public WeatherClockContainer(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.s_weather_widget);
    }
}
