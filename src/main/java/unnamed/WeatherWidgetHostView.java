/*
 * Hosts the weather clock widget view and keeps its text colors up to date. The constructor and
 * reload queue a WidgetLoadTask on BackgroundExecutor with the saved widget color, which defaults
 * to -1, and the weather style for the widget id. A loaded color goes to the clock through
 * onItemsLoaded. Colors reported later are stored as a color group or a fallback and applied to
 * the clock's text views by updateTextColors, with the group taking priority.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.r.kkwidget.LauncherRWeatherClockView;
import com.r.launcher.LauncherKKWidgetHostView;
import com.weather.widget.LiuDigtalClock;

import java.util.ArrayList;

public final class WeatherWidgetHostView extends LauncherKKWidgetHostView {
    /**
     * Stored by reportWidgetApplyError; used only while no color group is set.
     */
    public Integer fallbackColor;
    /**
     * Null when none was applied or the launcher widget was not ready; takes priority over
     * fallbackColor.
     */
    public ColorGroup colorGroup;
    /**
     * Null until set; the color and view methods all check it first.
     */
    public LiuDigtalClock clockView = null;
    public final int widgetId;

    @Override
    public final void onItemsLoaded(ArrayList arrayList) {
        // Nothing happens without a clock view or with an empty list.
        if (this.clockView != null && LauncherUtils3.isNotEmpty(arrayList)) {
            // Only the first item in the list is read, as a color int.
            int i = ((Integer) arrayList.get(0)).intValue();
            // 0 means no color was given, so the saved widget color is used
            if (i == 0) {
                // When the setting was never saved this gives -1, which as an ARGB int is opaque
                // white.
                i = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("pref_weather_widget_color", -1);
            }
            this.clockView.updateTextColor(i);
        }
    }

    public final void reload() {
        int i;
        Object tag = getTag();
        if (tag instanceof AppWidgetItem) {
            // Without an AppWidgetItem tag the id is -1, and that id is passed to getWeatherStyle
            // and the load task.
            i = (int) ((AppWidgetItem) tag).id;
        } else {
            i = -1;
        }
        LiuDigtalClock liuDigtalClock = this.clockView;
        if (liuDigtalClock != null) {
            // The current clock view is taken out before the new background load is queued.
            removeView(liuDigtalClock);
        }
        Context context = getContext();
        int color = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("pref_weather_widget_color", -1);
        BackgroundExecutor.execute(new WidgetLoadTask(this, FlowCollectHelper.getWeatherStyle(i, getContext()), context, color, i));
    }

    public View getWidgetView() {
        LiuDigtalClock liuDigtalClock = this.clockView;
        if (liuDigtalClock != null) {
            return liuDigtalClock;
        }
        return null;
    }

    @Override
    public final void reportWidgetApply(ColorGroup group) {
        ColorGroup applied;
        // When the launcher widget is not ready the group is cleared, so a stored fallback color
        // applies instead.
        if (!isLauncherWidgetReady()) {
            applied = null;
        } else {
            applied = group;
        }
        this.colorGroup = applied;
        updateTextColors();
    }

    @Override
    public final void reportWidgetApplyError(int i) {
        // Kept even if a group is set; it only shows once the group is null.
        this.fallbackColor = Integer.valueOf(i);
        updateTextColors();
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public final boolean shouldHandleWidget(String str) {
        // Example: "weather" returns true; "Weather" or null returns false, since TextUtils.equals
        // compares exactly and is null-safe.
        return TextUtils.equals(str, "weather");
    }

    public final void updateTextColors() {
        AppLogger.tag("WeatherWidgetView");
        AppLogger.log();
        LiuDigtalClock liuDigtalClock = this.clockView;
        // Other clock view types get no color change here.
        if (liuDigtalClock instanceof LauncherRWeatherClockView) {
            LauncherRWeatherClockView launcherRWeatherClockView = (LauncherRWeatherClockView) liuDigtalClock;
            Integer fallback = this.fallbackColor;
            ColorGroup group = this.colorGroup;
            TextView weekLabel = launcherRWeatherClockView.weekLabel;
            // Each group color is applied only where both the view and that color are non-null, so
            // a missing color leaves the text as it was.
            if (group != null) {
                Integer timeColor = group.timeColor;
                TextView clockTimeTv = launcherRWeatherClockView.clockTimeTv;
                if (!(clockTimeTv == null || timeColor == null)) {
                    clockTimeTv.setTextColor(timeColor.intValue());
                }
                Integer dateColor = group.dateColor;
                TextView calendarTv = launcherRWeatherClockView.calendarTv;
                if (!(calendarTv == null || dateColor == null)) {
                    calendarTv.setTextColor(dateColor.intValue());
                }
                // The week label uses the date color, not a color of its own.
                if (!(weekLabel == null || dateColor == null)) {
                    weekLabel.setTextColor(dateColor.intValue());
                }
                TextView temperatureTv = launcherRWeatherClockView.temperatureTv;
                if (!(temperatureTv == null)) {
                    Integer temperatureColor = group.temperatureColor;
                    if (temperatureColor != null) {
                        temperatureTv.setTextColor(temperatureColor.intValue());
                    }
                }
            } else if (fallback != null) {
                // The fallback colors all four text views in one color.
                TextView clockTimeTv = launcherRWeatherClockView.clockTimeTv;
                if (clockTimeTv != null) {
                    clockTimeTv.setTextColor(fallback.intValue());
                }
                TextView calendarTv = launcherRWeatherClockView.calendarTv;
                if (calendarTv != null) {
                    calendarTv.setTextColor(fallback.intValue());
                }
                if (weekLabel != null) {
                    weekLabel.setTextColor(fallback.intValue());
                }
                TextView temperatureTv = launcherRWeatherClockView.temperatureTv;
                if (temperatureTv != null) {
                    temperatureTv.setTextColor(fallback.intValue());
                }
            }
        }
    }

    public WeatherWidgetHostView(Context context, int i) {
        super(context);
        this.widgetId = i;
        Context viewContext = getContext();
        // The saved color is read once here and passed to the task, which runs on
        // BackgroundExecutor.
        int color = PreferenceManager.getDefaultSharedPreferences(viewContext).getInt("pref_weather_widget_color", -1);
        BackgroundExecutor.execute(new WidgetLoadTask(this, FlowCollectHelper.getWeatherStyle(i, getContext()), context, color, this.widgetId));
    }
}
