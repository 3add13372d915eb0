/*
 * Builds the RemoteViews for one of ten home-screen widget designs and sends them to a single
 * widget id, all from inside the constructor. A number parsed from a "WidgetSetN" string picks the
 * layout. bindWeather then fills weather text and icons from stored preferences, skin bitmaps
 * named by the config type are laid on top, and bindShortcutsAndStatus adds click targets plus
 * battery, date, countdown and memory readouts. The views go out as one full update through
 * updateWidgetIfPresent, followed by partial updates for any extra image batches. Some designs
 * also attach a collection adapter to a calendar grid. createArcBitmap and drawableToBitmap turn
 * rings and clipped bars into bitmaps the views can carry.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ClipDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.r.launcher.cool.R;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WeatherData;
import com.weather.widget.WeatherInfo;
import com.weather.widget.WidgetWeatherActivity;
import com.dalnorio.lib.base.bean.WidgetCfgBean;
import com.dalnorio.lib.widgetset.DateService;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

/**
 * Constructing an instance is the whole operation: the constructor runs every step in a fixed
 * order and sends the result, so nothing needs to be called afterwards. The public fields keep
 * what the constructor captured or computed, and views is the one object that all bind steps write
 * into.
 */
public final class WidgetSetBuilder {
    public final AppWidgetManager appWidgetManager;
    /**
     * Raw list from the stored WeatherInfo. bindWeather assigns it, and it stays null when no
     * weather is stored. Entries are cast to WeatherData.Forecast when read, and only the first
     * six are used.
     */
    public ArrayList forecasts;
    public final Context context;
    /**
     * May be null. In that case the skin step is skipped, and set 10's battery image is looked up
     * under the type "WidgetSet10" instead.
     */
    public final WidgetCfgBean config;
    /**
     * Parsed from the widget type, for example 7 from "WidgetSet7". Every per-design switch in the
     * binders reads this value, while the skin step reads config.getType(), so the two choose
     * designs independently of each other.
     */
    public final int setNumber;
    public final int widgetId;
    /**
     * Views on the layout picked from setNumber. bindWeather, the skin step and
     * bindShortcutsAndStatus all add actions to this same object, and it is the payload of the
     * full update. Where two actions target the same view, the one added later is what shows when
     * the host replays them.
     */
    public final RemoteViews views;

    /**
     * widgetType must be "WidgetSet" followed by an integer. Any other text makes Integer.parseInt
     * throw NumberFormatException, and a null type throws NullPointerException; both leave the
     * constructor before anything is sent. Each construction reads weather, battery, clock and
     * memory state as they are at that moment and sends fresh views.
     */
    public WidgetSetBuilder(Context context, AppWidgetManager appWidgetManager, int widgetId, String widgetType, WidgetCfgBean widgetCfgBean) {
        RemoteViews remoteViews;
        this.context = context;
        // From API 24 on, resources are pinned to the device's stable density, so dimensions and
        // drawables resolve as they would at the default display size even after the user changes
        // display size. updateConfiguration alters the Resources object this context returns, so
        // later lookups through the same context see the pinned density, including the
        // ContextCompat.getDrawable calls for the clip bars.
        if (Build.VERSION.SDK_INT > 23) {
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            // The comparison skips updateConfiguration when the density already matches, so
            // repeated constructions do not reapply the same configuration.
            if (resources.getDisplayMetrics().densityDpi != DisplayMetrics.DENSITY_DEVICE_STABLE) {
                configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        this.appWidgetManager = appWidgetManager;
        this.widgetId = widgetId;
        this.config = widgetCfgBean;
        // Removing "WidgetSet" leaves only the digits, so "WidgetSet10" gives 10. A type such as
        // "WidgetSetX" leaves "X", and parsing it fails.
        int number = Integer.parseInt(widgetType.replace("WidgetSet", ""));
        this.setNumber = number;
        // Numbers outside 1 to 10, such as 0 or 11, still get widget_set_1. setNumber keeps the
        // parsed value, though, so every later per-set switch takes its default branch, and only
        // the steps shared by all sets run for that layout.
        switch (number) {
            case 1:
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_set_1);
                break;
            case 2:
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_set_2);
                break;
            case 3:
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_set_3);
                break;
            case 4:
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_set_4);
                break;
            case 5:
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_set_5);
                break;
            case 6:
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_set_6);
                break;
            case 7:
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_set_7);
                break;
            case 8:
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_set_8);
                break;
            case 9:
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_set_9);
                break;
            case 10:
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_set_10);
                break;
            default:
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_set_1);
                break;
        }
        this.views = remoteViews;
        // Weather is bound before the skin bitmaps, and RemoteViews replays its actions in the
        // order they were added. So wherever a skin branch sets an image on a view that
        // bindWeather also set, the skin image is the one that shows.
        try {
            // lets the compiler accept the ParseException handler below
            if (false) {
                throw (ParseException) null;
            }
            // Only ParseException is caught here. If a forecast code is not a number,
            // Integer.parseInt in bindWeather throws NumberFormatException, which passes through
            // this handler and out of the constructor.
            bindWeather(remoteViews);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Context widgetContext = this.context;
        RemoteViews widgetViews = this.views;
        WidgetCfgBean cfg = this.config;
        // Extra RemoteViews on the same layout, sent as partial updates after the main update.
        // Only the WidgetSet5 branch adds to this list; for every other type it stays empty, and
        // the loop at the end sends nothing.
        ArrayList<RemoteViews> batches = new ArrayList<>();
        // The skin step is keyed on the config's type string, not on setNumber. A null config, a
        // null type or a type with no branch skips the step, and the views keep the drawables
        // their layout declares.
        if (cfg != null && cfg.getType() != null) {
            String type = cfg.getType();
            switch (type) {
                case "WidgetSet1": {
                    // loadWidgetBitmap takes the type and a file name, and a null result leaves
                    // the view with its layout image. Every image in every branch follows this
                    // load, test and set pattern, so a missing file affects only that one view.
                    Bitmap bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_camera_1.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.camera, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_map_1.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.map, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_settings_1.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.settings, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_photo_1.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.photo, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_music_1.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.music, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper1_8.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.weather_select, bitmap);
                    }
                    // Six frames named fengche_ with suffixes 0 to 75 in steps of 15 go, in order,
                    // to fengche_0 through fengche_5.
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "fengche_0.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.fengche_0, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "fengche_15.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.fengche_1, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "fengche_30.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.fengche_2, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "fengche_45.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.fengche_3, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "fengche_60.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.fengche_4, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "fengche_75.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.fengche_5, bitmap);
                    }
                    break;
                }
                case "WidgetSet2": {
                    // Set 2 images all go into the main views; this branch adds no batches.
                    Bitmap bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_clock_digtal_bg_2.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.clock, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "paopao1.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.paopao_1, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "paopao2.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.paopao_2, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "paopao3.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.paopao_3, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper2_2.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.weather_select, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_location_photo_2.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.location_iv, bitmap);
                    }
                    // The same widget_wallpaper_cloud_test.png file goes to today_iv_1 in the
                    // WidgetSet2, 4, 6 and 8 branches.
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_cloud_test.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.today_iv_1, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_messages_2.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.message, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_settings_2.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.settings, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_photo_2.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.photo, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper2_1.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.calendar_iv, bitmap);
                    }
                    break;
                }
                case "WidgetSet3": {
                    // Set 3 skins the clock, battery, shortcut and next-year views in the main
                    // views.
                    Bitmap bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper3_1.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.weather_select, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_clock_digtal_bg_3.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.widget_text_clock_bg, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper3_2.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.widget_set_battery_power_bg, bitmap);
                    }
                    // One file fills all four battery segments. Which of them stay visible for the
                    // current level is decided later, in case 3 of bindShortcutsAndStatus, through
                    // visibility rather than through the image.
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_battery_3.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.battery_1, bitmap);
                        widgetViews.setImageViewBitmap(R.id.battery_2, bitmap);
                        widgetViews.setImageViewBitmap(R.id.battery_3, bitmap);
                        widgetViews.setImageViewBitmap(R.id.battery_4, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_battery_3_1.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.power, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_phone_3.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.phone, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_browser_3.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.browser, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_camera_3.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.camera, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_photo_3.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.photo, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper3_3.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.next_year_bg, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_next_year_3.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.next_year, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper3_4.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.calendar_iv, bitmap);
                    }
                    break;
                }
                case "WidgetSet4": {
                    // Set 4 has the fewest skin images of the ten branches, just five views.
                    Bitmap bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_weather_bg_4.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.weather_select, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_clock_digtal_bg_4.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.clock, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_location_photo_4.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.location, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_cloud_test.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.today_iv_1, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_calendar_bg_4.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.calendar_iv, bitmap);
                    }
                    break;
                }
                case "WidgetSet5": {
                    // Images up to music_1 go into the main views. Everything after this point
                    // goes into the three batches.
                    Bitmap bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper5_1.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.clock_bg, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_messages_5.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.message, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_settings_5.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.settings, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_photo_5.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.photo, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_calendar_5.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.calendar_iv, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper5_3.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.music, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_music_5.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.music_1, bitmap);
                    }
                    // The teacup and rabbit images go out as three extra updates of widget_set_5,
                    // each in its own RemoteViews, after the main views are pushed. They are
                    // partial, so they add to the main views. Splitting them keeps each update's
                    // bitmap payload smaller.
                    RemoteViews firstTeacups = new RemoteViews(widgetContext.getPackageName(), R.layout.widget_set_5);
                    // teacup1 to teacup15 go into the first batch. It is a fresh views object on
                    // the same layout, so its update carries only these fifteen images.
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "teacup1.png");
                    if (bitmap != null) {
                        firstTeacups.setImageViewBitmap(R.id.teacup_1, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "teacup2.png");
                    if (bitmap != null) {
                        firstTeacups.setImageViewBitmap(R.id.teacup_2, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "teacup3.png");
                    if (bitmap != null) {
                        firstTeacups.setImageViewBitmap(R.id.teacup_3, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "teacup4.png");
                    if (bitmap != null) {
                        firstTeacups.setImageViewBitmap(R.id.teacup_4, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "teacup5.png");
                    if (bitmap != null) {
                        firstTeacups.setImageViewBitmap(R.id.teacup_5, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "teacup6.png");
                    if (bitmap != null) {
                        firstTeacups.setImageViewBitmap(R.id.teacup_6, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "teacup7.png");
                    if (bitmap != null) {
                        firstTeacups.setImageViewBitmap(R.id.teacup_7, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "teacup8.png");
                    if (bitmap != null) {
                        firstTeacups.setImageViewBitmap(R.id.teacup_8, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "teacup9.png");
                    if (bitmap != null) {
                        firstTeacups.setImageViewBitmap(R.id.teacup_9, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "teacup10.png");
                    if (bitmap != null) {
                        firstTeacups.setImageViewBitmap(R.id.teacup_10, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "teacup11.png");
                    if (bitmap != null) {
                        firstTeacups.setImageViewBitmap(R.id.teacup_11, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "teacup12.png");
                    if (bitmap != null) {
                        firstTeacups.setImageViewBitmap(R.id.teacup_12, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "teacup13.png");
                    if (bitmap != null) {
                        firstTeacups.setImageViewBitmap(R.id.teacup_13, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "teacup14.png");
                    if (bitmap != null) {
                        firstTeacups.setImageViewBitmap(R.id.teacup_14, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "teacup15.png");
                    if (bitmap != null) {
                        firstTeacups.setImageViewBitmap(R.id.teacup_15, bitmap);
                    }
                    batches.add(firstTeacups);
                    // The second batch holds teacup16 to teacup20.
                    RemoteViews lastTeacups = new RemoteViews(widgetContext.getPackageName(), R.layout.widget_set_5);
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "teacup16.png");
                    if (bitmap != null) {
                        lastTeacups.setImageViewBitmap(R.id.teacup_16, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "teacup17.png");
                    if (bitmap != null) {
                        lastTeacups.setImageViewBitmap(R.id.teacup_17, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "teacup18.png");
                    if (bitmap != null) {
                        lastTeacups.setImageViewBitmap(R.id.teacup_18, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "teacup19.png");
                    if (bitmap != null) {
                        lastTeacups.setImageViewBitmap(R.id.teacup_19, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "teacup20.png");
                    if (bitmap != null) {
                        lastTeacups.setImageViewBitmap(R.id.teacup_20, bitmap);
                    }
                    batches.add(lastTeacups);
                    // The third batch holds the calendar background plus twelve frames, rabbit_0
                    // to rabbit_11.
                    RemoteViews rabbitViews = new RemoteViews(widgetContext.getPackageName(), R.layout.widget_set_5);
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper5_4.png");
                    if (bitmap != null) {
                        rabbitViews.setImageViewBitmap(R.id.widget_set_calendar_bg, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "rabbit_0.png");
                    if (bitmap != null) {
                        rabbitViews.setImageViewBitmap(R.id.rabbit_0, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "rabbit_1.png");
                    if (bitmap != null) {
                        rabbitViews.setImageViewBitmap(R.id.rabbit_1, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "rabbit_2.png");
                    if (bitmap != null) {
                        rabbitViews.setImageViewBitmap(R.id.rabbit_2, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "rabbit_3.png");
                    if (bitmap != null) {
                        rabbitViews.setImageViewBitmap(R.id.rabbit_3, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "rabbit_4.png");
                    if (bitmap != null) {
                        rabbitViews.setImageViewBitmap(R.id.rabbit_4, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "rabbit_5.png");
                    if (bitmap != null) {
                        rabbitViews.setImageViewBitmap(R.id.rabbit_5, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "rabbit_6.png");
                    if (bitmap != null) {
                        rabbitViews.setImageViewBitmap(R.id.rabbit_6, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "rabbit_7.png");
                    if (bitmap != null) {
                        rabbitViews.setImageViewBitmap(R.id.rabbit_7, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "rabbit_8.png");
                    if (bitmap != null) {
                        rabbitViews.setImageViewBitmap(R.id.rabbit_8, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "rabbit_9.png");
                    if (bitmap != null) {
                        rabbitViews.setImageViewBitmap(R.id.rabbit_9, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "rabbit_10.png");
                    if (bitmap != null) {
                        rabbitViews.setImageViewBitmap(R.id.rabbit_10, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "rabbit_11.png");
                    if (bitmap != null) {
                        rabbitViews.setImageViewBitmap(R.id.rabbit_11, bitmap);
                    }
                    batches.add(rabbitViews);
                    break;
                }
                case "WidgetSet6": {
                    // Set 6 loads the same file name for both weather_select and clock.
                    Bitmap bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_clock_digtal_bg_6.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.weather_select, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_clock_digtal_bg_6.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.clock, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_location_photo_6.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.location, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_cloud_test.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.today_iv_1, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_widget_wallpaper6_4.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.calendar_iv, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "sunny_0.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.sunny_0, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "sunny_1.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.sunny_1, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "sunny_2.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.sunny_2, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_widget_wallpaper6_2.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.widget_set_battery_power_bg, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_widget_wallpaper6_3.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.widget_ram_bg, bitmap);
                    }
                    break;
                }
                case "WidgetSet7": {
                    // Set 7 skins clock_bg rather than clock, along with seven shortcut and
                    // battery views.
                    Bitmap bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_clock_digtal_bg_7.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.clock_bg, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_phone_7.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.phone, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_messages_7.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.message, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_contacts_7.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.contacts, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_browser_7.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.browser, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_power_bg_7.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.widget_set_battery_power_bg, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_image_flower_7.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.flower, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_camera_7.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.camera, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_settings_7.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.settings, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_calendar_7.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.calendar_iv, bitmap);
                    }
                    break;
                }
                case "WidgetSet8": {
                    // Set 8 fills both clock_bg and clock, using separate files.
                    Bitmap bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper8_2.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.clock_bg, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_iphone_8.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.phone, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_clock_8.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.clock, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_photo_8.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.photo, bitmap);
                    }
                    // Set 8 reuses set 7's browser file.
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_browser_7.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.browser, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_music_8.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.music, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper8_1.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.widget_left_iv, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper8_7.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.widget_set_battery_power_bg, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper8_4.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.weather_select, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_location_photo_8.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.location, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_cloud_test.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.today_iv_1, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper8_3.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.calendar_iv, bitmap);
                    }
                    break;
                }
                case "WidgetSet9": {
                    // Set 9 skins shortcuts plus the remaining-year and battery backgrounds.
                    Bitmap bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_camera_9.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.camera, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_settings_9.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.settings, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_photo_9.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.photo, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_message_9.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.message, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_music_9.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.music, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_remain_times_9.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.widget_remain_year, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_battery9.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.widget_set_battery_power_bg, bitmap);
                    }
                    break;
                }
                case "WidgetSet10": {
                    // Set 10 skins its clock background, shortcuts, countdown backgrounds and
                    // battery image.
                    Bitmap bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_widget_wallpaper10_1.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.clock_bg, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_phone_10.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.phone, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_messages_10.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.message, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_camera_10.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.camera, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_photo_10.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.photo, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_widget_wallpaper10_5.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.music, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_widget_wallpaper10_3.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.widget_remain_year_bg, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_widget_wallpaper10_2.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.widget_set_battery_power_bg, bitmap);
                    }
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_widget_wallpaper10_4.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.widget_left_time, bitmap);
                    }
                    // When setNumber is also 10, bindShortcutsAndStatus later sets battery_10_iv
                    // again from the charge level. Because that action comes after this one, it
                    // replaces this image whenever its own file loads.
                    bitmap = WeatherWidgetView.loadWidgetBitmap(widgetContext, cfg.getType(), "widget_wallpaper_battery10_1.png");
                    if (bitmap != null) {
                        widgetViews.setImageViewBitmap(R.id.battery_10_iv, bitmap);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // Click targets and status readouts go onto the same views after the skin images and
        // before any update is sent, so the first update already carries them.
        bindShortcutsAndStatus();
        int currentSet = this.setNumber;
        // Sets 2, 3, 4 and 6 have a calendar grid whose cells come from a collection adapter. All
        // other numbers are sent without one.
        if (currentSet == 2 || currentSet == 3 || currentSet == 4 || currentSet == 6) {
            Intent intent = new Intent(this.context, DateService.class);
            // The "widgetIds" extra carries the set number, not widgetId.
            intent.putExtra("widgetIds", this.setNumber);
            // The type is a random number from 0 to 999, written as text. Intent.filterEquals
            // compares type, so successive updates usually give the host an adapter intent that
            // compares as new rather than equal to the last one. About 1 time in 1000 the previous
            // value repeats.
            intent.setType(String.valueOf(new Random().nextInt(1000)));
            RemoteViews calendarViews = this.views;
            // setRemoteAdapter makes the grid take its items from the service this intent targets,
            // not from views set here.
            calendarViews.setRemoteAdapter(R.id.calendar_grid, intent);
            updateWidgetIfPresent(this.context, this.appWidgetManager, this.widgetId, calendarViews);
            // Coming after the full update, this tells the host that the grid's data changed, so
            // it asks the adapter for fresh items even if it kept an earlier connection.
            this.appWidgetManager.notifyAppWidgetViewDataChanged(this.widgetId, R.id.calendar_grid);
        } else {
            // Sets without a grid get only the full update here.
            updateWidgetIfPresent(this.context, this.appWidgetManager, this.widgetId, this.views);
        }
        // Batches must go after the full update. A full update replaces what the host shows, so a
        // partial update sent before it would be wiped. Each batch is its own call, so no single
        // call carries all of the set 5 bitmaps at once.
        for (RemoteViews batch : batches) {
            updateWidgetIfPresent(this.context, this.appWidgetManager, this.widgetId, batch, true);
        }
        // When no time is stored it reads as -1. The age below then equals the whole current time
        // in milliseconds, so a refresh is requested on the first build.
        long lastUpdate = WidgetWeatherActivity.getLastUpdateTime(this.context.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE), -1L);
        // refresh the weather once the stored data is older than two hours
        if (System.currentTimeMillis() - lastUpdate > 7200000L) {
            LiuDigtalClock.automaticUpdateWeather(this.context, new WeatherUpdateCallback(this.context));
        }
    }

    /**
     * Draws an open ring segment onto a fixed 112 by 112 pixel ARGB bitmap whose size does not
     * depend on screen density. color must be in a form Color.parseColor accepts, such as
     * "#67DDC3"; otherwise it throws IllegalArgumentException.
     */
    public static Bitmap createArcBitmap(float strokeWidth, float sweepAngle, String color) {
        Bitmap bitmap = Bitmap.createBitmap(112, 112, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // An 8-pixel inset on each side gives a 96-pixel circle and leaves room for half of a
        // stroke up to 16 pixels wide, because strokes are centred on the path. Starting at -90
        // degrees puts the start at 12 o'clock, and a positive sweep runs clockwise. useCenter
        // false draws only the rim, so a sweep of 90 draws the top-right quarter.
        canvas.drawArc(new RectF(8.0f, 8.0f, 104.0f, 104.0f), -90.0f, sweepAngle, false, paint);
        return bitmap;
    }

    /**
     * Fills, in order, the parts shared across designs: click targets, a battery reading, date
     * text, the time left in the day and year, and memory figures. Each switch picks views by
     * setNumber, ids are written without checking whether the layout has them, and the results
     * stay in views until the constructor sends them.
     */
    public final void bindShortcutsAndStatus() {
        Intent powerIntent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
        Context context = this.context;
        // Every PendingIntent here uses FLAG_IMMUTABLE. They all share request code 0, so they stay
        // distinct only because their intents differ in action, data, type or category.
        PendingIntent powerPending = PendingIntent.getActivity(context, 0, powerIntent, PendingIntent.FLAG_IMMUTABLE);
        RemoteViews views = this.views;
        // LayoutMath.setClickAndCreateIntent is passed views, a view id, the PendingIntent built
        // just before it and an action string, and the Intent it returns becomes the next target.
        // Here powerPending goes with widget_power and "DIAL". The returned intent is wrapped and
        // goes with phone and "VIEW", and the intent that comes back is contactsIntent.
        Intent contactsIntent = LayoutMath.setClickAndCreateIntent(views, R.id.phone,
                PendingIntent.getActivity(context, 0, LayoutMath.setClickAndCreateIntent(views, R.id.widget_power, powerPending, "android.intent.action.DIAL"), PendingIntent.FLAG_IMMUTABLE),
                "android.intent.action.VIEW");
        // contacts opens through a VIEW intent on the contacts people URI.
        contactsIntent.setData(Uri.parse("content://contacts/people/"));
        views.setOnClickPendingIntent(R.id.contacts, PendingIntent.getActivity(context, 0, contactsIntent, PendingIntent.FLAG_IMMUTABLE));
        Intent messageIntent = new Intent("android.intent.action.MAIN");
        // message is pointed at a messaging app through MAIN with the MIME type
        // vnd.android-dir/mms-sms.
        messageIntent.setType("vnd.android-dir/mms-sms");
        views.setOnClickPendingIntent(R.id.message, PendingIntent.getActivity(context, 0, messageIntent, PendingIntent.FLAG_IMMUTABLE));
        // This follows the same chaining. A VIEW intent for a web page is wrapped and passed with
        // browser and the image-capture action, and the intent returned is wrapped as camera's
        // click.
        views.setOnClickPendingIntent(R.id.camera, PendingIntent.getActivity(context, 0, LayoutMath.setClickAndCreateIntent(views, R.id.browser, PendingIntent.getActivity(context, 0, new Intent("android.intent.action.VIEW", Uri.parse("https://www.baidu.com")), PendingIntent.FLAG_IMMUTABLE), "android.media.action.IMAGE_CAPTURE"), PendingIntent.FLAG_IMMUTABLE));
        Intent galleryIntent = new Intent("android.intent.action.MAIN");
        galleryIntent.addCategory("android.intent.category.APP_GALLERY");
        // The wrapped galleryIntent goes to the helper with photo and "VIEW". The returned intent
        // gets audio data and type below and becomes music's click.
        Intent musicIntent = LayoutMath.setClickAndCreateIntent(views, R.id.photo, PendingIntent.getActivity(context, 0, galleryIntent, PendingIntent.FLAG_IMMUTABLE), "android.intent.action.VIEW");
        musicIntent.setDataAndType(Uri.parse("content://media/external/audio/media"), "audio/*");
        views.setOnClickPendingIntent(R.id.music, PendingIntent.getActivity(context, 0, musicIntent, PendingIntent.FLAG_IMMUTABLE));
        Intent clockIntent = LiuDigtalClock.getClockIntent(context);
        // When no clock intent is found, clock gets no click action from this method.
        if (clockIntent != null) {
            views.setOnClickPendingIntent(R.id.clock, PendingIntent.getActivity(context, 0, clockIntent, PendingIntent.FLAG_IMMUTABLE));
        }
        views.setOnClickPendingIntent(R.id.settings, PendingIntent.getActivity(context, 0, new Intent("android.settings.SETTINGS"), PendingIntent.FLAG_IMMUTABLE));
        Intent calendarIntent = new Intent("android.intent.action.MAIN");
        calendarIntent.addCategory("android.intent.category.APP_CALENDAR");
        // calendarIntent, wrapped, goes to the helper with calendar_iv and "VIEW". The returned
        // intent gets a geo URI and becomes map's click.
        Intent mapIntent = LayoutMath.setClickAndCreateIntent(views, R.id.calendar_iv, PendingIntent.getActivity(context, 0, calendarIntent, PendingIntent.FLAG_IMMUTABLE), "android.intent.action.VIEW");
        mapIntent.setData(Uri.parse("geo:0,0?q=latitude,longitude(label)"));
        views.setOnClickPendingIntent(R.id.map, PendingIntent.getActivity(context, 0, mapIntent, PendingIntent.FLAG_IMMUTABLE));
        // A null receiver only returns the sticky battery broadcast and registers nothing, so
        // there is nothing to unregister later. The flag 4 is ContextCompat.RECEIVER_NOT_EXPORTED.
        Intent batteryStatus = ContextCompat.registerReceiver(context, null, new IntentFilter("android.intent.action.BATTERY_CHANGED"), 4);
        int level;
        int scale;
        int status;
        // If an extra is missing, the defaults used are level 100, scale 1 and status -1. Without
        // a sticky intent, the values are level 100, scale 1 and status 4, which is
        // BatteryManager.BATTERY_STATUS_NOT_CHARGING.
        if (batteryStatus != null) {
            level = batteryStatus.getIntExtra("level", 100);
            scale = batteryStatus.getIntExtra("scale", 1);
            status = batteryStatus.getIntExtra("status", -1);
        } else {
            status = 4;
            level = 100;
            scale = 1;
        }
        // A scale of 0 is treated as 1, so the division cannot throw. With level 57 and scale 100
        // the result is 57, and integer division drops any fraction, so 573 of 1000 also gives 57.
        int percent = level * 100 / (scale == 0 ? 1 : scale);
        // percentText looks like "57%". batteryText, "Battery 57%", is used only by set 5.
        String percentText = percent + "%";
        String batteryText = "Battery " + percent + "%";
        // The arithmetic is integer before being widened to float, so 57 percent gives 20520 / 100
        // = 205 degrees, not 205.2.
        float sweepAngle = percent * 360 / 100;
        int number = this.setNumber;
        // Sets 2 and 4, and numbers outside 1 to 10, fall to the default and get no battery view.
        // Set 9 shows only the text.
        switch (number) {
            case 1:
                views.setTextViewText(R.id.power_tv, percentText);
                views.setImageViewBitmap(R.id.iv_arc6, createArcBitmap(14.0f, sweepAngle, "#67DDC3"));
                break;
            case 3:
                views.setTextViewText(R.id.power_tv, percentText);
                // All four are first made VISIBLE (0): the host reapplies each update onto the
                // views it shows, so segments hidden at a lower level come back as it rises.
                for (int id : new int[]{R.id.battery_1, R.id.battery_2, R.id.battery_3, R.id.battery_4}) {
                    views.setViewVisibility(id, 0);
                }
                // Visibility 4 is INVISIBLE, which hides a segment but keeps its space. The bands
                // work out as follows: 80 and above keeps all four, 76 to 79 hides battery_1, 51
                // to 75 hides battery_1 and 2, 26 to 50 hides three, and 25 or less hides all
                // four.
                if (percent > 75 && percent < 80) {
                    views.setViewVisibility(R.id.battery_1, 4);
                } else if (percent <= 75 && percent > 50) {
                    views.setViewVisibility(R.id.battery_1, 4);
                    views.setViewVisibility(R.id.battery_2, 4);
                } else if (percent <= 50 && percent > 25) {
                    views.setViewVisibility(R.id.battery_1, 4);
                    views.setViewVisibility(R.id.battery_2, 4);
                    views.setViewVisibility(R.id.battery_3, 4);
                } else if (percent <= 25) {
                    views.setViewVisibility(R.id.battery_1, 4);
                    views.setViewVisibility(R.id.battery_2, 4);
                    views.setViewVisibility(R.id.battery_3, 4);
                    views.setViewVisibility(R.id.battery_4, 4);
                }
                break;
            case 5:
                views.setTextViewText(R.id.power_tv, batteryText);
                // Visibility 8 is GONE. One ball goes per ten-point band, from maoqiu10 downward.
                // Above 95 all ten show, 86 to 95 hides maoqiu10, and 60 hides maoqiu10 to
                // maoqiu7. At 5 or less all ten go and low_power is made visible (0). All ten are
                // first made visible and low_power GONE, as the host keeps what earlier updates set.
                for (int id : new int[]{R.id.maoqiu1, R.id.maoqiu2, R.id.maoqiu3, R.id.maoqiu4, R.id.maoqiu5,
                        R.id.maoqiu6, R.id.maoqiu7, R.id.maoqiu8, R.id.maoqiu9, R.id.maoqiu10}) {
                    views.setViewVisibility(id, 0);
                }
                views.setViewVisibility(R.id.low_power, 8);
                // Each test exits the case early, so the first threshold the level exceeds
                // decides. For 30, the level is not above 95, 85, 75, 65, 55, 45 or 35 but is
                // above 25, so maoqiu10 to maoqiu4 are hidden and maoqiu1 to maoqiu3 stay.
                if (percent > 95) {
                    break;
                }
                if (percent > 85) {
                    views.setViewVisibility(R.id.maoqiu10, 8);
                    break;
                }
                if (percent > 75) {
                    views.setViewVisibility(R.id.maoqiu10, 8);
                    views.setViewVisibility(R.id.maoqiu9, 8);
                    break;
                }
                if (percent > 65) {
                    views.setViewVisibility(R.id.maoqiu10, 8);
                    views.setViewVisibility(R.id.maoqiu9, 8);
                    views.setViewVisibility(R.id.maoqiu8, 8);
                    break;
                }
                if (percent > 55) {
                    views.setViewVisibility(R.id.maoqiu10, 8);
                    views.setViewVisibility(R.id.maoqiu9, 8);
                    views.setViewVisibility(R.id.maoqiu8, 8);
                    views.setViewVisibility(R.id.maoqiu7, 8);
                    break;
                }
                if (percent > 45) {
                    views.setViewVisibility(R.id.maoqiu10, 8);
                    views.setViewVisibility(R.id.maoqiu9, 8);
                    views.setViewVisibility(R.id.maoqiu8, 8);
                    views.setViewVisibility(R.id.maoqiu7, 8);
                    views.setViewVisibility(R.id.maoqiu6, 8);
                    break;
                }
                if (percent > 35) {
                    views.setViewVisibility(R.id.maoqiu10, 8);
                    views.setViewVisibility(R.id.maoqiu9, 8);
                    views.setViewVisibility(R.id.maoqiu8, 8);
                    views.setViewVisibility(R.id.maoqiu7, 8);
                    views.setViewVisibility(R.id.maoqiu6, 8);
                    views.setViewVisibility(R.id.maoqiu5, 8);
                    break;
                }
                if (percent > 25) {
                    views.setViewVisibility(R.id.maoqiu10, 8);
                    views.setViewVisibility(R.id.maoqiu9, 8);
                    views.setViewVisibility(R.id.maoqiu8, 8);
                    views.setViewVisibility(R.id.maoqiu7, 8);
                    views.setViewVisibility(R.id.maoqiu6, 8);
                    views.setViewVisibility(R.id.maoqiu5, 8);
                    views.setViewVisibility(R.id.maoqiu4, 8);
                    break;
                }
                if (percent > 15) {
                    views.setViewVisibility(R.id.maoqiu10, 8);
                    views.setViewVisibility(R.id.maoqiu9, 8);
                    views.setViewVisibility(R.id.maoqiu8, 8);
                    views.setViewVisibility(R.id.maoqiu7, 8);
                    views.setViewVisibility(R.id.maoqiu6, 8);
                    views.setViewVisibility(R.id.maoqiu5, 8);
                    views.setViewVisibility(R.id.maoqiu4, 8);
                    views.setViewVisibility(R.id.maoqiu3, 8);
                    break;
                }
                if (percent > 5) {
                    views.setViewVisibility(R.id.maoqiu10, 8);
                    views.setViewVisibility(R.id.maoqiu9, 8);
                    views.setViewVisibility(R.id.maoqiu8, 8);
                    views.setViewVisibility(R.id.maoqiu7, 8);
                    views.setViewVisibility(R.id.maoqiu6, 8);
                    views.setViewVisibility(R.id.maoqiu5, 8);
                    views.setViewVisibility(R.id.maoqiu4, 8);
                    views.setViewVisibility(R.id.maoqiu3, 8);
                    views.setViewVisibility(R.id.maoqiu2, 8);
                    break;
                }
                views.setViewVisibility(R.id.maoqiu10, 8);
                views.setViewVisibility(R.id.maoqiu9, 8);
                views.setViewVisibility(R.id.maoqiu8, 8);
                views.setViewVisibility(R.id.maoqiu7, 8);
                views.setViewVisibility(R.id.maoqiu6, 8);
                views.setViewVisibility(R.id.maoqiu5, 8);
                views.setViewVisibility(R.id.maoqiu4, 8);
                views.setViewVisibility(R.id.maoqiu3, 8);
                views.setViewVisibility(R.id.maoqiu2, 8);
                views.setViewVisibility(R.id.maoqiu1, 8);
                views.setViewVisibility(R.id.low_power, 0);
                break;
            case 6:
                // Each segment switched to battery_1 marks a band. 81 to 99 changes one, 61 to 80
                // two, 41 to 60 three, and 21 to 40 four. 20 or less, including 0, changes all
                // five. Exactly 100 leaves the layout's images. All five are first cleared back to
                // the layout's (no image), as the host keeps what earlier updates set.
                for (int id : new int[]{R.id.battery_1, R.id.battery_2, R.id.battery_3, R.id.battery_4, R.id.battery_5}) {
                    views.setImageViewResource(id, 0);
                }
                // The else-if chain takes the first band that matches. For 45, the level is not in
                // 81 to 99 or 61 to 80 but is in 41 to 60, so battery_1 to battery_3 get the
                // drawable, while battery_4 and battery_5 stay cleared.
                if (percent > 80 && percent < 100) {
                    views.setImageViewResource(R.id.battery_1, R.drawable.battery_1);
                } else if (percent <= 80 && percent > 60) {
                    views.setImageViewResource(R.id.battery_1, R.drawable.battery_1);
                    views.setImageViewResource(R.id.battery_2, R.drawable.battery_1);
                } else if (percent <= 60 && percent > 40) {
                    views.setImageViewResource(R.id.battery_1, R.drawable.battery_1);
                    views.setImageViewResource(R.id.battery_2, R.drawable.battery_1);
                    views.setImageViewResource(R.id.battery_3, R.drawable.battery_1);
                } else if (percent <= 40 && percent > 20) {
                    views.setImageViewResource(R.id.battery_1, R.drawable.battery_1);
                    views.setImageViewResource(R.id.battery_2, R.drawable.battery_1);
                    views.setImageViewResource(R.id.battery_3, R.drawable.battery_1);
                    views.setImageViewResource(R.id.battery_4, R.drawable.battery_1);
                } else if (percent != 100) {
                    views.setImageViewResource(R.id.battery_1, R.drawable.battery_1);
                    views.setImageViewResource(R.id.battery_2, R.drawable.battery_1);
                    views.setImageViewResource(R.id.battery_3, R.drawable.battery_1);
                    views.setImageViewResource(R.id.battery_4, R.drawable.battery_1);
                    views.setImageViewResource(R.id.battery_5, R.drawable.battery_1);
                }
                views.setTextViewText(R.id.power_tv, percentText);
                break;
            case 7:
                // Arc and text are set whatever the status. The sweep comes from the shared
                // percentage, so 50 percent draws a half ring in #FFC645 with a 10-pixel stroke.
                views.setImageViewBitmap(R.id.power_arc, createArcBitmap(10.0f, sweepAngle, "#FFC645"));
                views.setTextViewText(R.id.power_tv, percentText);
                // Status 2 is BATTERY_STATUS_CHARGING and 5 is BATTERY_STATUS_FULL, and both read
                // as charging. Any other value, including the fallback 4 or a missing -1, reads as
                // not charging.
                if (status != 2 && status != 5) {
                    views.setTextViewText(R.id.power_status, "not charging");
                    break;
                }
                views.setTextViewText(R.id.power_status, "charging");
                break;
            case 8:
                views.setTextViewText(R.id.power_tv, percentText);
                // These are the same ten-point bands as set 5, but segments are switched to
                // widget_wallpaper_battery8_0 instead of hidden. Nothing extra appears at 5 or
                // less. All ten are first cleared back to the layout's (no image), as the host keeps
                // what earlier updates set.
                for (int id : new int[]{R.id.battery8_1, R.id.battery8_2, R.id.battery8_3, R.id.battery8_4, R.id.battery8_5,
                        R.id.battery8_6, R.id.battery8_7, R.id.battery8_8, R.id.battery8_9, R.id.battery8_10}) {
                    views.setImageViewResource(id, 0);
                }
                // This uses the same early-exit order as set 5. For 50, the level is above 45 but
                // not above 55, so battery8_10 down to battery8_6 are switched, five in all, and
                // battery8_1 to battery8_5 keep no image.
                if (percent > 95) {
                    break;
                }
                if (percent > 85) {
                    views.setImageViewResource(R.id.battery8_10, R.drawable.widget_wallpaper_battery8_0);
                    break;
                }
                if (percent > 75) {
                    views.setImageViewResource(R.id.battery8_10, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_9, R.drawable.widget_wallpaper_battery8_0);
                    break;
                }
                if (percent > 65) {
                    views.setImageViewResource(R.id.battery8_10, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_9, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_8, R.drawable.widget_wallpaper_battery8_0);
                    break;
                }
                if (percent > 55) {
                    views.setImageViewResource(R.id.battery8_10, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_9, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_8, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_7, R.drawable.widget_wallpaper_battery8_0);
                    break;
                }
                if (percent > 45) {
                    views.setImageViewResource(R.id.battery8_10, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_9, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_8, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_7, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_6, R.drawable.widget_wallpaper_battery8_0);
                    break;
                }
                if (percent > 35) {
                    views.setImageViewResource(R.id.battery8_10, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_9, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_8, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_7, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_6, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_5, R.drawable.widget_wallpaper_battery8_0);
                    break;
                }
                if (percent > 25) {
                    views.setImageViewResource(R.id.battery8_10, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_9, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_8, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_7, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_6, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_5, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_4, R.drawable.widget_wallpaper_battery8_0);
                    break;
                }
                if (percent > 15) {
                    views.setImageViewResource(R.id.battery8_10, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_9, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_8, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_7, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_6, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_5, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_4, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_3, R.drawable.widget_wallpaper_battery8_0);
                    break;
                }
                if (percent > 5) {
                    views.setImageViewResource(R.id.battery8_10, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_9, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_8, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_7, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_6, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_5, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_4, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_3, R.drawable.widget_wallpaper_battery8_0);
                    views.setImageViewResource(R.id.battery8_2, R.drawable.widget_wallpaper_battery8_0);
                    break;
                }
                views.setImageViewResource(R.id.battery8_10, R.drawable.widget_wallpaper_battery8_0);
                views.setImageViewResource(R.id.battery8_9, R.drawable.widget_wallpaper_battery8_0);
                views.setImageViewResource(R.id.battery8_8, R.drawable.widget_wallpaper_battery8_0);
                views.setImageViewResource(R.id.battery8_7, R.drawable.widget_wallpaper_battery8_0);
                views.setImageViewResource(R.id.battery8_6, R.drawable.widget_wallpaper_battery8_0);
                views.setImageViewResource(R.id.battery8_5, R.drawable.widget_wallpaper_battery8_0);
                views.setImageViewResource(R.id.battery8_4, R.drawable.widget_wallpaper_battery8_0);
                views.setImageViewResource(R.id.battery8_3, R.drawable.widget_wallpaper_battery8_0);
                views.setImageViewResource(R.id.battery8_2, R.drawable.widget_wallpaper_battery8_0);
                views.setImageViewResource(R.id.battery8_1, R.drawable.widget_wallpaper_battery8_0);
                break;
            case 9:
                views.setTextViewText(R.id.power_tv, percentText);
                break;
            case 10: {
                WidgetCfgBean cfg = this.config;
                String type;
                // The battery file is looked up under the config's type when there is a config,
                // even if that type names another design.
                if (cfg != null) {
                    type = cfg.getType();
                } else {
                    type = "WidgetSet10";
                }
                Bitmap bitmap;
                // Four bands from >= tests: 75 to 100 uses file _1, 50 to 74 uses _2, 25 to 49
                // uses _3, and below 25 uses _4. If the file does not load, battery_10_iv keeps
                // whatever image it already had.
                if (percent >= 75) {
                    bitmap = WeatherWidgetView.loadWidgetBitmap(context, type, "widget_wallpaper_battery10_1.png");
                } else if (percent >= 50) {
                    bitmap = WeatherWidgetView.loadWidgetBitmap(context, type, "widget_wallpaper_battery10_2.png");
                } else if (percent >= 25) {
                    bitmap = WeatherWidgetView.loadWidgetBitmap(context, type, "widget_wallpaper_battery10_3.png");
                } else {
                    bitmap = WeatherWidgetView.loadWidgetBitmap(context, type, "widget_wallpaper_battery10_4.png");
                }
                if (bitmap != null) {
                    views.setImageViewBitmap(R.id.battery_10_iv, bitmap);
                }
                break;
            }
            default:
                break;
        }
        // Calendar fields are read by number: 6 is DAY_OF_YEAR, 1 is YEAR, 2 is MONTH counting
        // from 0, 5 is DAY_OF_MONTH, and 7 is DAY_OF_WEEK with Sunday as 1. Values follow the
        // default time zone and locale.
        Calendar calendar = Calendar.getInstance();
        int dayOfYear = calendar.get(6);
        // This counts the days left after today. getActualMaximum gives 365 or 366, so day 64 of a
        // 365-day year leaves 301, and the last day of the year leaves 0. It must be read before
        // set 1 moves the calendar below.
        int daysLeft = calendar.getActualMaximum(6) - dayOfYear;
        int year = calendar.get(1);
        int month = calendar.get(2);
        int day = calendar.get(5);
        int weekDay = calendar.get(7);
        int monthNumber = month + 1;
        // For month index 2 and day 5 these give year/3/5, 3.5, 3-5, "3  /  5" and 3/5.
        // monthNumber adds 1 because MONTH counts from 0, and no part is zero-padded.
        String fullDate = year + "/" + monthNumber + "/" + day;
        String dotDate = monthNumber + "." + day;
        String dashDate = monthNumber + "-" + day;
        String spacedDate = monthNumber + "  /  " + day;
        String shortDate = monthNumber + "/" + day;
        // English names are indexed by MONTH (0 to 11) and by DAY_OF_WEEK minus 1. The shorter
        // forms below are their first three letters.
        String[] months = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
        String[] weekDays = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        switch (number) {
            case 1: {
                views.setTextViewText(R.id.date_tv, dotDate);
                // Month and weekday are cut to three letters and given a trailing dot, such as
                // "Thu." and "Mar.".
                views.setTextViewText(R.id.week_tv, weekDays[weekDay - 1].substring(0, 3).concat("."));
                views.setTextViewText(R.id.month_tv, months[month].substring(0, 3).concat("."));
                views.setTextViewText(R.id.day_tv, String.valueOf(day));
                // This builds a five-day strip around today. The calendar moves forward two days,
                // back two to today, then back two more, so it ends on the day before yesterday.
                // Only DAY_OF_MONTH is read, so month ends wrap: today 1 after a 31-day month
                // shows 30, 31, 1, 2, 3.
                int today = calendar.get(5);
                calendar.add(5, 1);
                int tomorrow = calendar.get(5);
                calendar.add(5, 1);
                int dayAfterTomorrow = calendar.get(5);
                calendar.add(5, -2);
                calendar.add(5, -1);
                int yesterday = calendar.get(5);
                calendar.add(5, -1);
                int dayBeforeYesterday = calendar.get(5);
                // On a Gregorian calendar, adding 1 to DAY_OF_WEEK moves the date one day, so
                // weekDay1 to weekDay5 are the weekdays of those same five days. The calendar ends
                // two days ahead of today, and after this only hour and minute are read from it.
                int weekDay1 = calendar.get(7);
                calendar.add(7, 1);
                int weekDay2 = calendar.get(7);
                calendar.add(7, 1);
                int weekDay3 = calendar.get(7);
                calendar.add(7, 1);
                int weekDay4 = calendar.get(7);
                calendar.add(7, 1);
                int weekDay5 = calendar.get(7);
                views.setTextViewText(R.id.textView1_day, String.valueOf(dayBeforeYesterday));
                views.setTextViewText(R.id.textView2_day, String.valueOf(yesterday));
                views.setTextViewText(R.id.textView3_day, String.valueOf(today));
                views.setTextViewText(R.id.textView4_day, String.valueOf(tomorrow));
                views.setTextViewText(R.id.textView5_day, String.valueOf(dayAfterTomorrow));
                views.setTextViewText(R.id.textView1_week, weekDays[weekDay1 - 1].substring(0, 3));
                views.setTextViewText(R.id.textView2_week, weekDays[weekDay2 - 1].substring(0, 3));
                views.setTextViewText(R.id.textView3_week, weekDays[weekDay3 - 1].substring(0, 3));
                views.setTextViewText(R.id.textView4_week, weekDays[weekDay4 - 1].substring(0, 3));
                views.setTextViewText(R.id.textView5_week, weekDays[weekDay5 - 1].substring(0, 3));
                break;
            }
            case 2:
                views.setTextViewText(R.id.date_tv, fullDate);
                // falls through: set 2 also shows the week header row
            case 4:
                // The header row starts at today's weekday and runs seven days forward. On a
                // Tuesday (3) it reads T W T F S S M.
                switch (weekDay) {
                    case 1:
                        views.setTextViewText(R.id.wk1, "S");
                        views.setTextViewText(R.id.wk2, "M");
                        views.setTextViewText(R.id.wk3, "T");
                        views.setTextViewText(R.id.wk4, "W");
                        views.setTextViewText(R.id.wk5, "T");
                        views.setTextViewText(R.id.wk6, "F");
                        views.setTextViewText(R.id.wk7, "S");
                        break;
                    case 2:
                        views.setTextViewText(R.id.wk1, "M");
                        views.setTextViewText(R.id.wk2, "T");
                        views.setTextViewText(R.id.wk3, "W");
                        views.setTextViewText(R.id.wk4, "T");
                        views.setTextViewText(R.id.wk5, "F");
                        views.setTextViewText(R.id.wk6, "S");
                        views.setTextViewText(R.id.wk7, "S");
                        break;
                    case 3:
                        views.setTextViewText(R.id.wk1, "T");
                        views.setTextViewText(R.id.wk2, "W");
                        views.setTextViewText(R.id.wk3, "T");
                        views.setTextViewText(R.id.wk4, "F");
                        views.setTextViewText(R.id.wk5, "S");
                        views.setTextViewText(R.id.wk6, "S");
                        views.setTextViewText(R.id.wk7, "M");
                        break;
                    case 4:
                        views.setTextViewText(R.id.wk1, "W");
                        views.setTextViewText(R.id.wk2, "T");
                        views.setTextViewText(R.id.wk3, "F");
                        views.setTextViewText(R.id.wk4, "S");
                        views.setTextViewText(R.id.wk5, "S");
                        views.setTextViewText(R.id.wk6, "M");
                        views.setTextViewText(R.id.wk7, "T");
                        break;
                    case 5:
                        views.setTextViewText(R.id.wk1, "T");
                        views.setTextViewText(R.id.wk2, "F");
                        views.setTextViewText(R.id.wk3, "S");
                        views.setTextViewText(R.id.wk4, "S");
                        views.setTextViewText(R.id.wk5, "M");
                        views.setTextViewText(R.id.wk6, "T");
                        views.setTextViewText(R.id.wk7, "W");
                        break;
                    case 6:
                        views.setTextViewText(R.id.wk1, "F");
                        views.setTextViewText(R.id.wk2, "S");
                        views.setTextViewText(R.id.wk3, "S");
                        views.setTextViewText(R.id.wk4, "M");
                        views.setTextViewText(R.id.wk5, "T");
                        views.setTextViewText(R.id.wk6, "W");
                        views.setTextViewText(R.id.wk7, "T");
                        break;
                    case 7:
                        views.setTextViewText(R.id.wk1, "S");
                        views.setTextViewText(R.id.wk2, "S");
                        views.setTextViewText(R.id.wk3, "M");
                        views.setTextViewText(R.id.wk4, "T");
                        views.setTextViewText(R.id.wk5, "W");
                        views.setTextViewText(R.id.wk6, "T");
                        views.setTextViewText(R.id.wk7, "F");
                        break;
                    default:
                        break;
                }
                // Set 2 reaches this line after already setting date_tv, and this second write
                // sets the same text.
                views.setTextViewText(R.id.date_tv, fullDate);
                views.setTextViewText(R.id.week_tv, weekDays[weekDay - 1]);
                break;
            case 3:
                // Set 3 pairs a dashed date with the full month name and a three-letter weekday.
                views.setTextViewText(R.id.date_tv, dashDate);
                views.setTextViewText(R.id.month_tv, months[month]);
                views.setTextViewText(R.id.week_tv, weekDays[weekDay - 1].substring(0, 3));
                break;
            case 5:
                views.setTextViewText(R.id.date_tv, dotDate);
                views.setTextViewText(R.id.week_tv, weekDays[weekDay - 1]);
                break;
            case 6:
            case 7:
                views.setTextViewText(R.id.date_tv, fullDate);
                views.setTextViewText(R.id.week_tv, weekDays[weekDay - 1]);
                break;
            case 8:
                views.setTextViewText(R.id.date_tv, fullDate);
                views.setTextViewText(R.id.month_tv, months[month]);
                views.setTextViewText(R.id.week_tv, weekDays[weekDay - 1].substring(0, 3));
                views.setTextViewText(R.id.day_tv, String.valueOf(day));
                break;
            case 9:
                views.setTextViewText(R.id.date_tv, spacedDate);
                views.setTextViewText(R.id.week_tv, weekDays[weekDay - 1].substring(0, 3));
                break;
            case 10:
                // Set 10 shows both the short and the full date, in two views.
                views.setTextViewText(R.id.date_tv, shortDate);
                views.setTextViewText(R.id.date_tv2, fullDate);
                views.setTextViewText(R.id.week_tv, weekDays[weekDay - 1].substring(0, 3));
                break;
            default:
                break;
        }
        // These are the minutes left until midnight, from HOUR_OF_DAY (11) and MINUTE (12). At
        // 14:35 that is 1440 - 875 = 565, or 9 hours 25 minutes. At 00:00 it is the full 1440, or
        // 24 hours, so hoursLeft runs from 0 to 24.
        int minutesLeft = 1440 - (calendar.get(11) * 60 + calendar.get(12));
        int hoursLeft = minutesLeft / 60;
        int minutesPart = minutesLeft % 60;
        // daysLeft is split into decimal digits for set 3's three boxes: 301 gives 3, 0, 1 and 45
        // gives 0, 4, 5. The largest possible value, 365, fits in three digits.
        int daysHundreds = daysLeft / 100;
        int daysTens = daysLeft / 10 % 10;
        int daysOnes = daysLeft % 10;
        if (number == 3) {
            views.setTextViewText(R.id.NewYear_1, String.valueOf(daysHundreds));
            views.setTextViewText(R.id.NewYear_2, String.valueOf(daysTens));
            views.setTextViewText(R.id.NewYear_3, String.valueOf(daysOnes));
        } else if (number == 4 || number == 10) {
            // Sets 4 and 10 show the day count as one number, such as 301.
            views.setTextViewText(R.id.remain_days_tv, String.valueOf(daysLeft));
        }
        String remainTime = hoursLeft + "h " + minutesPart + "m";
        String remainHours = hoursLeft + "h ";
        // Every set first gets text in the "9h 25m" style. Set 1 overwrites it below with hours
        // only.
        views.setTextViewText(R.id.remain_times_tv, remainTime);
        if (number == 1) {
            // The greeting follows hours left, not the clock. 18 or more covers 00:00 through
            // 06:00, 12 to 17 covers 06:01 to 12:00, 6 to 11 covers 12:01 to 18:00, and 0 to 5
            // covers 18:01 to 23:59. At 06:00, 1080 minutes remain, which is 18 hours, so the
            // greeting is still Good Night.
            if (hoursLeft >= 18) {
                views.setTextViewText(R.id.time_description, "Good Night");
            } else if (hoursLeft >= 12 && hoursLeft < 18) {
                views.setTextViewText(R.id.time_description, "Good Morning");
            } else if (hoursLeft >= 6 && hoursLeft < 12) {
                views.setTextViewText(R.id.time_description, "Good Afternoon");
            } else if (hoursLeft >= 0 && hoursLeft < 6) {
                views.setTextViewText(R.id.time_description, "Good Evening");
            }
            // Set 1 shows hours only, with a trailing space, as in "9h ".
            views.setTextViewText(R.id.remain_times_tv, remainHours);
        } else if (number == 9) {
            // Set 9 puts hours and minutes into two separate text views.
            views.setTextViewText(R.id.remain_hour_tv, String.valueOf(hoursLeft));
            // The pattern "##" writes no leading zero, so 5 minutes shows as "5" and 25 shows as
            // "25".
            NumberFormat format = new DecimalFormat("##");
            long minutes = minutesPart;
            format.format(minutes);
            views.setTextViewText(R.id.remain_minute_tv, format.format(minutes));
        }
        // The bar is revealed from the left.
        ClipDrawable timeClip = new ClipDrawable(ContextCompat.getDrawable(context, R.drawable.widget_wallpaper1_4), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        // ClipDrawable levels run from 0 to 10000. Nine hours left gives 9 * 10000 / 24 = 3750, so
        // 37.5 percent of the bar shows. At 24 hours the bar is full, and in the last hour it is
        // empty.
        timeClip.setLevel(hoursLeft * 10000 / 24);
        views.setImageViewBitmap(R.id.jindutiao_time, drawableToBitmap(timeClip));
        // getMemoryInfo fills the object in place. If the activity service is unavailable, the
        // fields stay 0 and every memory figure below comes out as 0.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        if (activityManager != null) {
            activityManager.getMemoryInfo(memoryInfo);
        }
        long totalMem = memoryInfo.totalMem;
        long availMem = memoryInfo.availMem;
        // 1.073741824E09 is 2 to the 30th, the number of bytes in a binary gigabyte, and
        // multiplying by 10 keeps one decimal. A total of 7.6 GB in bytes gives 76.0, which is
        // rounded and then divided back to 7.6.
        double totalTenths = totalMem / 1.073741824E09 * 10.0;
        Math.round(totalTenths);
        double availTenths = availMem / 1.073741824E09 * 10.0;
        double availGb = Math.round(availTenths) / 10.0;
        // The cast drops the decimal, so 7.6 becomes 7 and 3.2 becomes 3. These whole numbers feed
        // set 1's text and the RAM bar.
        int totalGbWhole = (int) (Math.round(totalTenths) / 10.0);
        int availGbWhole = (int) (Math.round(availTenths) / 10.0);
        // Every set gets free memory with one decimal, such as "3.2". Set 1 then replaces it with
        // whole figures like "3G/7G".
        views.setTextViewText(R.id.RAM, String.valueOf(availGb));
        if (number == 1) {
            views.setTextViewText(R.id.RAM, availGbWhole + "G/" + totalGbWhole + "G");
        }
        // The RAM bar fills upward. The level is free over total in whole gigabytes, so 3 of 8
        // gives 3750.
        ClipDrawable ramClip = new ClipDrawable(ContextCompat.getDrawable(context, R.drawable.widget_wallpaper1_6), Gravity.BOTTOM, ClipDrawable.VERTICAL);
        // The level is free over total in whole gigabytes, scaled to 0 to 10000, so 3 of 7 gives
        // 4285. A total under 1 GB, or memory info left at 0, makes the whole total 0, and the
        // guard then uses level 0 instead of dividing by zero.
        ramClip.setLevel(totalGbWhole > 0 ? availGbWhole * 10000 / totalGbWhole : 0);
        views.setImageViewBitmap(R.id.iv_RAM, drawableToBitmap(ramClip));
    }

    /**
     * Writes location, today's icon and temperature from the stored WeatherInfo, plus forecast
     * icons and a temperature bar for set 4 or high, low and condition text for set 8. With
     * nothing stored it returns before touching any view and leaves forecasts null.
     */
    public final void bindWeather(RemoteViews remoteViews) {
        Context context = this.context;
        WeatherInfo info = WidgetWeatherActivity.loadWeatherInfo(WidgetWeatherActivity.getWeatherPreferences(context), null);
        if (info == null) {
            return;
        }
        // Location text is written for every set, whether or not the layout shows it.
        remoteViews.setTextViewText(R.id.location_tv, info.location);
        // Both arrays come from the same call and are indexed by weather code. imageForForecast
        // serves today's code, and forecastImages serves the forecast codes.
        int[] imageForForecast = WeatherData.getImageForForecast();
        int weatherCode = info.weatherCode;
        int[] forecastImages = WeatherData.getImageForForecast();
        this.forecasts = info.getForecasts();
        ArrayList descriptions = new ArrayList();
        ArrayList highs = new ArrayList();
        ArrayList lows = new ArrayList();
        ArrayList codes = new ArrayList();
        if (this.forecasts != null) {
            // At most the first six forecasts are read, so set 4's six day icons map one to one. A
            // list shorter than six gives shorter code, high, low and description lists.
            for (int i = 0; i < 6 && i < this.forecasts.size(); i++) {
                highs.add(WidgetWeatherActivity.toCelsius(((WeatherData.Forecast) this.forecasts.get(i)).high));
                lows.add(WidgetWeatherActivity.toCelsius(((WeatherData.Forecast) this.forecasts.get(i)).low));
                // An empty code becomes 0, and anything above 48 is capped at 48, so "3" gives 3
                // and "60" gives 48. A non-numeric code throws NumberFormatException here.
                codes.add(Integer.valueOf(Math.min(48, TextUtils.isEmpty(((WeatherData.Forecast) this.forecasts.get(i)).code) ? 0 : Integer.parseInt(((WeatherData.Forecast) this.forecasts.get(i)).code))));
                descriptions.add(((WeatherData.Forecast) this.forecasts.get(i)).description);
            }
        }
        String temperature = info.temperature;
        // This value is shown when the temperature has no numeric whole part.
        String wholeTemperature = "26";
        try {
            // The whole-number part is kept, so "23.6" gives "23" and "-3.5" gives "-3". A null,
            // empty or non-numeric temperature throws inside the try, and "26" stays.
            String[] parts = temperature.split("\\.");
            Integer.parseInt(parts[0]);
            wholeTemperature = parts[0];
        } catch (Exception e) {
            // keep the default when the temperature is not a number
        }
        int number = this.setNumber;
        // The code is used as an index only after a range check against imageForForecast. An
        // out-of-range code leaves today's icon as the layout has it.
        if (weatherCode >= 0 && weatherCode < imageForForecast.length) {
            remoteViews.setImageViewResource(R.id.today_iv_1, imageForForecast[weatherCode]);
            if (number == 4) {
                remoteViews.setImageViewResource(R.id.days_iv_1, imageForForecast[weatherCode]);
            }
            if (number == 3) {
                // Set 3 also shows today's code from getVivoImageForForecast, indexed by the same
                // code.
                remoteViews.setImageViewResource(R.id.today_iv, WeatherData.getVivoImageForForecast()[weatherCode]);
            }
        }
        // The full temperature string goes in first. Sets 2, 4, 6 and 8 overwrite it below with
        // the whole-number part, and the other sets keep the decimal form, such as "23.6".
        remoteViews.setTextViewText(R.id.temperature_tv, temperature);
        if (number != 2 && number != 6) {
            if (number == 4) {
                remoteViews.setTextViewText(R.id.temperature_tv, wholeTemperature);
                if (!codes.isEmpty()) {
                    // codes holds at most six entries, and each size test guards one day icon.
                    // With three forecasts, only days_iv_2 to days_iv_4 change.
                    remoteViews.setImageViewResource(R.id.days_iv_2, forecastImages[((Integer) codes.get(0)).intValue()]);
                }
                if (codes.size() > 1) {
                    remoteViews.setImageViewResource(R.id.days_iv_3, forecastImages[((Integer) codes.get(1)).intValue()]);
                }
                if (codes.size() > 2) {
                    remoteViews.setImageViewResource(R.id.days_iv_4, forecastImages[((Integer) codes.get(2)).intValue()]);
                }
                if (codes.size() > 3) {
                    remoteViews.setImageViewResource(R.id.days_iv_5, forecastImages[((Integer) codes.get(3)).intValue()]);
                }
                if (codes.size() > 4) {
                    remoteViews.setImageViewResource(R.id.days_iv_6, forecastImages[((Integer) codes.get(4)).intValue()]);
                }
                if (codes.size() > 5) {
                    remoteViews.setImageViewResource(R.id.days_iv_7, forecastImages[((Integer) codes.get(5)).intValue()]);
                }
                // Gravity 3 is Gravity.LEFT and orientation 1 is ClipDrawable.HORIZONTAL, so the
                // bar fills from the left.
                ClipDrawable clipDrawable = new ClipDrawable(ContextCompat.getDrawable(context, R.drawable.widget_wallpaper_jindutiao4_2), 3, 1);
                int degrees = Integer.parseInt(wholeTemperature);
                // This maps -50 to 50 degrees onto levels 0 to 10000, with 0 degrees at the
                // midpoint. -10 gives (40 * 10000) / 100 = 4000, and 23 gives 2300 + 5000 = 7300.
                // wholeTemperature already passed parseInt above, so this parse succeeds.
                if (degrees < 0) {
                    clipDrawable.setLevel(((degrees + 50) * 10000) / 100);
                } else {
                    clipDrawable.setLevel(((degrees * 10000) / 100) + 5000);
                }
                remoteViews.setImageViewBitmap(R.id.jindutiao, drawableToBitmap(clipDrawable));
            } else if (number == 8) {
                remoteViews.setTextViewText(R.id.temperature_tv, wholeTemperature);
                // High and low go in as WeatherInfo holds them, joined by a slash.
                remoteViews.setTextViewText(R.id.temperature_max_min, info.highTemperature + "/" + info.lowTemperature);
                String condition = info.condition;
                // The first letter is capitalized, so "light rain" becomes "Light rain". condition
                // needs at least one character.
                remoteViews.setTextViewText(R.id.weather_description, condition.substring(0, 1).toUpperCase() + condition.substring(1));
            }
        } else {
            remoteViews.setTextViewText(R.id.temperature_tv, wholeTemperature);
        }
    }

    /**
     * This is the full-update form: the views replace what the host shows for widgetId.
     */
    public static void updateWidgetIfPresent(Context context, AppWidgetManager appWidgetManager, int widgetId, RemoteViews remoteViews) {
        updateWidgetIfPresent(context, appWidgetManager, widgetId, remoteViews, false);
    }

    /** A partial update adds remoteViews to what the host shows instead of replacing it. */
    private static void updateWidgetIfPresent(Context context, AppWidgetManager appWidgetManager, int widgetId, RemoteViews remoteViews, boolean partially) {
        // Ids are looked up only for the provider class named in this string, resolved in this
        // app's package. A widgetId that belongs to another provider is not updated, and a null or
        // empty id list returns at once.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, "com.collection.widgetbox.widgets.MaximumWidget"));
        if (appWidgetIds == null || appWidgetIds.length <= 0) {
            return;
        }
        for (int appWidgetId : appWidgetIds) {
            // On a match, the update is tried once and the method returns. Any exception the
            // manager throws is swallowed, so a rejected update leaves the widget showing its
            // previous content and the caller is not told.
            if (appWidgetId == widgetId) {
                try {
                    if (partially) {
                        appWidgetManager.partiallyUpdateAppWidget(widgetId, remoteViews);
                    } else {
                        appWidgetManager.updateAppWidget(widgetId, remoteViews);
                    }
                } catch (Exception ignored) {
                }
                return;
            }
        }
    }

    /**
     * Renders a ClipDrawable into a new ARGB bitmap at the wrapped drawable's intrinsic size, so
     * it can be sent with setImageViewBitmap. The level the caller set decides how much is drawn,
     * and the rest stays transparent. If the drawable has no intrinsic size it reports -1, and
     * Bitmap.createBitmap throws.
     */
    public static Bitmap drawableToBitmap(ClipDrawable clipDrawable) {
        Bitmap bitmap = Bitmap.createBitmap(clipDrawable.getIntrinsicWidth(), clipDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must cover the whole canvas before drawing, because ClipDrawable clips within its
        // bounds and draws nothing when they are empty.
        clipDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        clipDrawable.draw(canvas);
        return bitmap;
    }
}
