/*
 * An abstract data-binding holder that keeps a layout view, a ConstraintLayout root and seven
 * TextViews. Each is handed in once and stored in a final field.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of smile_calendar_weather_view: the layout SmileCalendarWeatherView sizes, the root and
 * the seven day labels (Sunday to Saturday, see SmileCalendarWeatherView.setAppWidget);
 * DigitalClockBinding2 fills it.
 */
public abstract class ClockWidgetHolder extends ViewDataBinding {
    public final View layout;
    public final ConstraintLayout rootLayout;
    public final TextView temperatureView;
    public final TextView conditionView;
    public final TextView humidityView;
    public final TextView windView;
    public final TextView cityView;
    public final TextView updateView;
    public final TextView dateView;

    /**
     * Arguments map to fields by position only. All seven TextViews share one type, so a caller
     * that swaps two of them gets no error; each view is then stored under the other's name.
     */
    public ClockWidgetHolder(Object bindingComponent, View root, View layout, ConstraintLayout rootLayout,
            TextView temperatureView, TextView conditionView, TextView humidityView, TextView windView,
            TextView cityView, TextView updateView, TextView dateView) {
        // Only references are stored, with no inflation or view lookup, so every view must already
        // exist when it is passed in.
        super(bindingComponent, root, 0);
        this.layout = layout;
        this.rootLayout = rootLayout;
        this.temperatureView = temperatureView;
        this.conditionView = conditionView;
        this.humidityView = humidityView;
        this.windView = windView;
        this.cityView = cityView;
        this.updateView = updateView;
        this.dateView = dateView;
    }
}
