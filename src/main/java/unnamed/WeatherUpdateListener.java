/*
 * Weather update callback whose kind decides the target's type: 0 is a SectionBinder, 1 a
 * WeatherClockWidget and any other value a WeatherWidgetView. Each branch ignores the WeatherInfo
 * it is passed and reloads the saved one from WidgetWeatherActivity's weather preferences. No view
 * is changed when nothing is stored. The third argument is the WidgetEditConfig to post for kind 0
 * and the Context for the other kinds.
 */
package unnamed;

import android.content.Context;

import com.collection.dalnorio.customview.PositionView;
import com.weather.widget.WeatherInfo;
import com.weather.widget.WidgetWeatherActivity;

public final class WeatherUpdateListener implements WeatherInfoListener {
    public final int kind;
    public final Object target;
    public final Object kk;
    public WeatherUpdateListener(int kind, Object target, Object k) {
        this.kind=kind;
        this.target=target;
        this.kk=k;
    }
    @Override
    public final void onUpdated(WeatherInfo weather) {
        WeatherInfo winfo = null;
        switch (kind){
            case 0:
                SectionBinder binder= (SectionBinder) target;
                // The context comes from the binder's PositionView, because kk holds a config here
                // rather than a Context.
                winfo= WidgetWeatherActivity.loadWeatherInfo(WidgetWeatherActivity.getWeatherPreferences(((PositionView) binder.view).getContext()), null);
                if (winfo != null) {
                    ((PositionView) binder.view).titleView.setText(winfo.locationName);
                }
                // The config is posted even when no saved weather was found.
                binder.controller.getDataEvent().setValue((WidgetEditConfig) kk);
                break;
            case 1:
                winfo = WidgetWeatherActivity.loadWeatherInfo(WidgetWeatherActivity.getWeatherPreferences((Context) kk), null);
                if (winfo != null) {
                    ((WeatherClockWidget) target).showForecastIcons(winfo);
                }
                break;
            default:
                winfo =WidgetWeatherActivity.loadWeatherInfo(WidgetWeatherActivity.getWeatherPreferences((Context) kk),null);
                // The host's own widgetType decides how the loaded weather is shown.
                if (winfo!=null){
                    winfo.toString();
                    ((WeatherWidgetView) target).updateWeatherViews(((WeatherWidgetView) target).widgetType,winfo);
                }
        }


        return;
    }
}
