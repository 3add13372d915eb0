/*
 * Serves the weather widget's forecast rows from extras of the intent it was built with. onCreate
 * and each data change reload four parallel lists (days, highs, lows, codes) and the font colour
 * from that intent. The row count comes from the days list. Each row is built on demand, and any
 * part whose list is too short for that position is skipped.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.r.launcher.cool.R;
import com.weather.widget.WeatherData;

import java.util.ArrayList;

/**
 * The forecast rows of the weather widget's list (WeatherWidget puts them in the service intent):
 * each row shows a day, its weather icon (code capped at 48, as WeatherWidget caps it) and
 * "low°  high°", in the widget's font colour.
 */
public final class WeatherRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    public final Context context;
    public final Intent intent;
    public ArrayList<String> days = new ArrayList<>();
    public ArrayList<String> highs = new ArrayList<>();
    public ArrayList<String> lows = new ArrayList<>();
    public ArrayList<Integer> codes = new ArrayList<>();
    /**
     * Read from the "fontColor" extra; when that extra is missing it is -1, which as an ARGB int
     * is opaque white.
     */
    public int fontColor;

    public WeatherRemoteViewsFactory(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void onCreate() {
        // Both first creation and later refreshes read the intent through the same path.
        onDataSetChanged();
    }

    @Override
    public final void onDataSetChanged() {
        ArrayList<String> d = intent.getStringArrayListExtra("days");
        ArrayList<String> h = intent.getStringArrayListExtra("highs");
        ArrayList<String> l = intent.getStringArrayListExtra("lows");
        ArrayList<Integer> c = intent.getIntegerArrayListExtra("codes");
        // Missing extras become empty lists, so getCount and the size checks in getViewAt never
        // meet null.
        days = d != null ? d : new ArrayList<>();
        highs = h != null ? h : new ArrayList<>();
        lows = l != null ? l : new ArrayList<>();
        codes = c != null ? c : new ArrayList<>();
        fontColor = intent.getIntExtra("fontColor", -1);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final int getCount() {
        return days.size();
    }

    @Override
    public final RemoteViews getViewAt(int position) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.item_weather_forcast);
        views.setTextViewText(R.id.forecast_day, days.get(position));
        // The temperature text is set only when both lists reach this position; otherwise the
        // layout's own text stays.
        if (position < lows.size() && position < highs.size()) {
            views.setTextViewText(R.id.forecast_temp, lows.get(position) + "\u00b0  " + highs.get(position) + "\u00b0");
        }
        if (position < codes.size()) {
            int[] icons = WeatherData.getImageForForecast();
            // The code is clamped to 0 through min(48, last icon index). With 50 icons, code 60
            // gives 48 and code -3 gives 0; with 30 icons, code 40 gives 29.
            int code = Math.max(0, Math.min(Math.min(48, icons.length - 1), codes.get(position)));
            views.setImageViewResource(R.id.forecast_icon, icons[code]);
        }
        views.setTextColor(R.id.forecast_day, fontColor);
        views.setTextColor(R.id.forecast_temp, fontColor);
        return views;
    }

    @Override
    public final RemoteViews getLoadingView() {
        // Returning null lets the host use its default loading view.
        return null;
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }
}
