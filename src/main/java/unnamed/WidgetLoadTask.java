/*
 * Builds the clock view for a weather widget host and schedules it for attachment. When theme
 * parses as a JSON WidgetBgBean, it creates a LauncherRWeatherClockView. That view's digital clock
 * background comes from a stored preview file if one exists, or else from a drawable named after
 * the bean. Otherwise theme picks a digital clock class by name, and an empty theme picks by
 * Utilities.enableHardwareIcon. Both paths apply color, post a ClockViewAttachTask to the host,
 * and print any exception instead of throwing it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.lib.request.Request;
import com.r.kkwidget.LauncherRWeatherClockView;
import com.r.launcher.cool.R;
import com.r.launcher.widget.WidgetBgBean;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.LiuDigtalClock2;
import com.weather.widget.LiuDigtalClock3;
import com.weather.widget.LiuDigtalClock4;
import com.weather.widget.LiuDigtalClock6;

import java.io.File;
import java.util.HashMap;

public final class WidgetLoadTask implements Runnable {
    public final Context context;
    public final int color;
    public final String theme;
    public final WeatherWidgetHostView view;
    public final int style;

    public WidgetLoadTask(WeatherWidgetHostView weatherWidgetHostView, String theme, Context context, int color, int style) {
        this.view = weatherWidgetHostView;
        this.theme = theme;
        this.context = context;
        this.color = color;
        this.style = style;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WeatherWidgetHostView weatherWidgetHostView = this.view;
        String themeName = theme;
        int clockStyle = style;
        try {
            boolean hasClock = false;
            if (!TextUtils.isEmpty(themeName)) {
                WidgetBgBean widgetBgBean = null;
                try {
                    // Parse failures are swallowed and leave widgetBgBean null, so the named-theme
                    // code below runs.
                    widgetBgBean = new Gson().fromJson(themeName, WidgetBgBean.class);
                } catch (Exception ignored) {
                }
                if (widgetBgBean != null) {
                    try {
                        HashMap previews = Request.previewViews;
                        File findPreviewFile = Request.Companion.findPreviewFile(context, widgetBgBean.getName(), widgetBgBean.getPreviewUrl());
                        weatherWidgetHostView.clockView = new LauncherRWeatherClockView(context, null);
                        View findViewById = weatherWidgetHostView.clockView.findViewById(R.id.digital_clock);
                        // A preview file on disk wins over the bundled drawable. getIdentifier
                        // returns 0 when no drawable has that name.
                        if (findPreviewFile != null && findPreviewFile.exists()) {
                            findViewById.setBackgroundDrawable(Drawable.createFromPath(findPreviewFile.getAbsolutePath()));
                        } else {
                            findViewById.setBackgroundResource(weatherWidgetHostView.getResources().getIdentifier(widgetBgBean.getName(), "drawable", context.getPackageName()));
                        }
                        weatherWidgetHostView.clockView.updateTextColor(color);
                        weatherWidgetHostView.updateTextColors();
                        weatherWidgetHostView.post(new ClockViewAttachTask(weatherWidgetHostView));
                        // Returning here skips the named-theme switch. An exception inside this
                        // block falls through to that switch instead, keeping any clockView
                        // already assigned.
                        return;
                    } catch (Exception ignored) {
                    }
                }
            }
            // Empty theme: the clock type depends on Utilities.enableHardwareIcon.
            if (TextUtils.isEmpty(themeName)) {
                if (Utilities.enableHardwareIcon) {
                    weatherWidgetHostView.clockView = new LauncherRWeatherClockView(context, null);
                } else {
                    weatherWidgetHostView.clockView = new LiuDigtalClock(context);
                }
            } else {
                switch (themeName) {
                    case "weather_theme_1":
                        weatherWidgetHostView.clockView = new LiuDigtalClock(context);
                        break;
                    case "weather_theme_2":
                        weatherWidgetHostView.clockView = new LiuDigtalClock2(context, null);
                        break;
                    case "weather_theme_3":
                        weatherWidgetHostView.clockView = new LiuDigtalClock3(context, null);
                        break;
                    case "weather_theme_4":
                        weatherWidgetHostView.clockView = new LiuDigtalClock4(context, null);
                        break;
                    case "weather_theme_5":
                        weatherWidgetHostView.clockView = new LiuDigtalClock6(context, null);
                        break;
                    // An unknown name leaves clockView as it was, either a clock from an earlier
                    // assignment or null.
                    default:
                        break;
                }
            }
            LiuDigtalClock clock = weatherWidgetHostView.clockView;
            if (clock != null) {
                hasClock = true;
            }
            // Only a non-null clock gets the colour; the host's text colours and the attach task
            // run either way.
            if (hasClock) {
                clock.updateTextColor(color);
            }
            weatherWidgetHostView.updateTextColors();
            // Unlike the JSON path, this path passes the style and context to the attach task.
            weatherWidgetHostView.post(new ClockViewAttachTask(weatherWidgetHostView, clockStyle, context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
