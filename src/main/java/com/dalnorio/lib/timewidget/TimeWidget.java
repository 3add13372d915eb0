/*
 * Builds the RemoteViews for one home-screen widget and pushes it to AppWidgetManager, all inside
 * the constructor. The constructor opens the per-widget preferences file "widget_data_<id>" and
 * records the category there. It then picks one of sixteen layouts and fills it with date rows,
 * calendar entries, battery/storage/RAM arcs, connectivity toggles, a weather forecast or emoji
 * counters. Last, it attaches the shared tap intent that opens the edit activity. Private helpers
 * draw bitmaps, read the calendar provider into calendarEvents and read stored weather.
 * EmojiClickReceiver handles taps on emoji counters: it increments a count in the same preferences
 * file and rebuilds the emoji layout without creating a TimeWidget.
 */
package com.dalnorio.lib.timewidget;

import android.Manifest;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.CalendarContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.r.launcher.cool.R;
import com.weather.widget.WeatherData;
import com.weather.widget.WeatherInfo;
import com.weather.widget.WidgetWeatherActivity;

import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.recur.InvalidRecurrenceRuleException;
import org.dmfs.rfc5545.recur.RecurrenceRule;
import org.dmfs.rfc5545.recur.RecurrenceRuleIterator;

import unnamed.BitmapUtils;
import unnamed.CalendarEventViewsFactory;
import unnamed.FontColors;
import unnamed.ParsedEntry;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Its only public entry points are the constructor, the static weekDate and the nested receiver,
 * so each instance renders exactly one update and is then left unused.
 */
public class TimeWidget {
    /**
     * Assigned only by the first switch in the constructor. Category must be one of Time1 to
     * Time16, or this stays null and the later setOnClickPendingIntent call throws a
     * NullPointerException.
     */
    private RemoteViews views;
    /**
     * Needed for resources, system services, the content resolver and the density lookup in
     * dpToPx.
     */
    private Context context;
    private String tag = "TimeWidget";
    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, because SUNDAY is 1 and SATURDAY is 7. The labels are
     * fixed English text whatever the device locale.
     */
    private String[] shortDayNames = new String[]{
            "Sun",
            "Mon",
            "Tue",
            "Wed",
            "Thu",
            "Fri",
            "Sat",
    };
    /**
     * Jan.
     * Feb.
     * Mar.
     * Apr.
     * May.
     * Jun.
     * Jul.
     * Aug.
     * Sep.
     * Oct.
     * Nov.
     * Dec.
     */
    private String[] shortMonthNames = new String[]{
            "Jan.",
            "Feb.",
            "Mar.",
            "Apr.",
            "May.",
            "Jun.",
            "Jul.",
            "Aug.",
            "Sep.",
            "Oct.",
            "Nov.",
            "Dec.",
    };

    /**
     * January
     * February
     * March
     * April
     * May
     * June
     * July
     * August
     * September
     * October
     * November
     * December
     */
    private String[] monthNames = new String[]{
            "January",
            "February",
            "March",
            "April",
            "May",
            "June",
            "July",
            "August",
            "September",
            "October",
            "November",
            "December",
    };
    /**
     * A drawable resource name from the "background" preference, empty when unset.
     * loadScaledBackground may overwrite it before resolving it.
     */
    private String backgroundName;
    /**
     * Starts as black. applyStyle replaces it with the chosen font color unless that color maps to
     * white, so white lines never appear.
     */
    private int lineColor = Color.BLACK;
    private final String borderDrawableName;
    private final int borderDrawableId;
    /**
     * Index stored under "font_color", -1 when unset. It is used both as a FontColors key in
     * applyStyle and as an index into weatherIconIds for the Time3 day highlight.
     */
    private final int fontColor;
    /**
     * Private preferences file for this widget id. EmojiClickReceiver opens the same file name to
     * share the counts and the stored category.
     */
    private final SharedPreferences prefs;
    /**
     * Filled only by updateWeatherViews, which only the Time12 branch calls. It stays null for
     * every other category.
     */
    private WeatherInfo weatherInfo;
    /**
     * Raw list of WeatherData.Forecast items from weatherInfo. updateWeatherViews reads at most
     * its first four elements.
     */
    private List forecastItems;

    /**
     * Work happens in a fixed order: read preferences, store the category, inflate the layout,
     * style it, fill the category's views, bind the edit tap, then call updateAppWidget. Every
     * setter must run before the last line, because only that call sends the views to the host.
     */
    public TimeWidget(Context context, AppWidgetManager appWidgetManager,
                      int appWidgetId, String category) {
        this.context = context;
        // One file per appWidgetId keeps the settings and emoji counts of two widgets of the same
        // category apart.
        prefs = context.getSharedPreferences("widget_data_" + appWidgetId, Context.MODE_PRIVATE);
        backgroundName = prefs.getString("background", "");
        borderDrawableName = prefs.getString("border", "") + "medium";
        borderDrawableId = context.getResources().getIdentifier(borderDrawableName, "drawable", context.getPackageName());
        // The -1 default means no color has been chosen; the Time3 highlight then falls back to
        // index 1.
        fontColor = prefs.getInt("font_color", -1);
        // The category is persisted so that EmojiClickReceiver can later pick the matching emoji
        // layout. apply() writes asynchronously, but the in-memory value is visible right away.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("CATEGORY", category);
        editor.apply();
        // Time4 and Time5 share one layout and differ only in background and text color in the
        // second switch. There is no default case.
        switch (category) {
            case "Time1":
                views = new RemoteViews(context.getPackageName(), R.layout.time_colorful_widget_small_layout);
                break;
            case "Time2":
                views = new RemoteViews(context.getPackageName(), R.layout.time_colorful_widget_medium_layout);
                break;
            case "Time3":
                views = new RemoteViews(context.getPackageName(), R.layout.time_calendar_widget_1_layout);
                break;
            case "Time4":
                views = new RemoteViews(context.getPackageName(), R.layout.time_simple_widget_1_layout);
                break;
            case "Time5":
                views = new RemoteViews(context.getPackageName(), R.layout.time_simple_widget_1_layout);
                break;
            case "Time6":
                views = new RemoteViews(context.getPackageName(), R.layout.time_simple_widget_2_layout);
                break;
            case "Time7":
                views = new RemoteViews(context.getPackageName(), R.layout.time_calendar_widget_2_layout);
                break;
            case "Time8":
                views = new RemoteViews(context.getPackageName(), R.layout.time_calendar_widget_3_layout);
                break;
            case "Time9":
                views = new RemoteViews(context.getPackageName(), R.layout.time_calendar_widget_4_layout);
                break;
            case "Time10":
                views = new RemoteViews(context.getPackageName(), R.layout.time_function_widget_1_layout);
                break;
            case "Time11":
                views = new RemoteViews(context.getPackageName(), R.layout.time_function_widget_2_layout);
                break;
            case "Time12":
                views = new RemoteViews(context.getPackageName(), R.layout.time_weather_widget_1_layout);
                break;
            case "Time13":
                views = new RemoteViews(context.getPackageName(), R.layout.time_calendar_widget_13_layout);
                break;
            case "Time14":
                views = new RemoteViews(context.getPackageName(), R.layout.time_calendar_widget_14_layout);
                break;
            case "Time15":
                views = new RemoteViews(context.getPackageName(), R.layout.time_emoji_widget_15_layout);
                break;
            case "Time16":
                views = new RemoteViews(context.getPackageName(), R.layout.time_emoji_widget_16_layout);
                break;
        }

        // One snapshot of "now" in the default time zone feeds every date field below. The Time7
        // and Time14 branches move this same Calendar, but each ends its branch right after, so no
        // other branch sees the shift.
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Local copy of the field, used only to index weatherIconIds in the Time3 highlight below.
        int fontColor = this.fontColor;
        // WEEK_OF_YEAR follows the default locale's first day of week and minimal days in the
        // first week, so the same date can give different numbers on different devices.
        int weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
        // The month abbreviation is joined to the day with no space, so March 5 gives "Mar.5".
        String monthDay = shortMonthNames[month] + day;
        // Only these three categories take the font-color styling, and Time3 draws its scaled
        // background first. Time1 gets its four cell backgrounds from applyStyle as well.
        if (TextUtils.equals(category, "Time1")
                || TextUtils.equals(category, "Time2")
                || TextUtils.equals(category, "Time3")) {
            if (TextUtils.equals(category, "Time3")) {
                loadScaledBackground();
            }
            // Must run after the layout is inflated, because it writes into views.
            applyStyle(category);
        }
        switch (category) {
            case "Time1":
                views.setTextViewText(R.id.date, monthDay);
                // Wednesday is DAY_OF_WEEK 4, which gives index 3 and the label "Wed".
                views.setTextViewText(R.id.week, shortDayNames[dayOfWeek - 1]);
                break;
            case "Time2":
                views.setTextViewText(R.id.week, shortDayNames[dayOfWeek - 1]);
                // With weekOfYear 10 this shows "Week 10".
                views.setTextViewText(R.id.week_count, "Week " + weekOfYear);
                // falls through to the Time3 week row
            case "Time3":
                // Time2 also reaches this line through the fall-through, so its layout receives
                // the month and week-row texts as well.
                views.setTextViewText(R.id.month, shortMonthNames[month]);
                // Each cell is the date of that weekday in the current week, k − DAY_OF_WEEK
                // days from today. For example, Wednesday the 10th (DAY_OF_WEEK 4) gives Sunday = 7
                // through Saturday = 13.
                views.setTextViewText(R.id.date_sun, weekDate(calendar, 1));
                views.setTextViewText(R.id.date_mon, weekDate(calendar, 2));
                views.setTextViewText(R.id.date_tue, weekDate(calendar, 3));
                views.setTextViewText(R.id.date_wed, weekDate(calendar, 4));
                views.setTextViewText(R.id.date_thu, weekDate(calendar, 5));
                views.setTextViewText(R.id.date_fri, weekDate(calendar, 6));
                views.setTextViewText(R.id.date_sat, weekDate(calendar, 7));

                // Today's cell gets a border drawable picked by fontColor (index 1 when unset),
                // and the cell of the day before is cleared; on Sunday that is Saturday. fontColor
                // must stay within 0 to 19, the range of weatherIconIds.
                switch (dayOfWeek) {
                    case Calendar.SUNDAY:
                        views.setImageViewResource(R.id.bg_sun, weatherIconIds[fontColor == -1 ? 1 : fontColor]);
                        views.setImageViewBitmap(R.id.bg_sat, null);
                        break;
                    case Calendar.MONDAY:
                        views.setImageViewResource(R.id.bg_mon, weatherIconIds[fontColor == -1 ? 1 : fontColor]);
                        views.setImageViewBitmap(R.id.bg_sun, null);
                        break;
                    case Calendar.TUESDAY:
                        views.setImageViewResource(R.id.bg_tue, weatherIconIds[fontColor == -1 ? 1 : fontColor]);
                        views.setImageViewBitmap(R.id.bg_mon, null);
                        break;
                    case Calendar.WEDNESDAY:
                        views.setImageViewResource(R.id.bg_wed, weatherIconIds[fontColor == -1 ? 1 : fontColor]);
                        views.setImageViewBitmap(R.id.bg_tue, null);
                        break;
                    case Calendar.THURSDAY:
                        views.setImageViewResource(R.id.bg_thu, weatherIconIds[fontColor == -1 ? 1 : fontColor]);
                        views.setImageViewBitmap(R.id.bg_wed, null);
                        break;
                    case Calendar.FRIDAY:
                        views.setImageViewResource(R.id.bg_fri, weatherIconIds[fontColor == -1 ? 1 : fontColor]);
                        views.setImageViewBitmap(R.id.bg_thu, null);
                        break;
                    case Calendar.SATURDAY:
                        views.setImageViewResource(R.id.bg_sat, weatherIconIds[fontColor == -1 ? 1 : fontColor]);
                        views.setImageViewBitmap(R.id.bg_fri, null);
                        break;
                }
                break;
            case "Time4":
                // Time4 uses a plain drawable background and one fixed text color for the hour,
                // date and weekday views.
                views.setImageViewResource(R.id.background_iv, R.drawable.bg_time_1);
                views.setTextColor(R.id.hour, 0xFF574F44);
                views.setTextColor(R.id.date_tv, 0xFF574F44);
                views.setTextViewText(R.id.date_tv, monthDay);
                views.setTextColor(R.id.week_tv, 0xFF574F44);
                views.setTextViewText(R.id.week_tv, shortDayNames[dayOfWeek - 1]);
                break;
            case "Time5":
                // Time5 rounds its background resource through BitmapUtils with the dp_20 corner
                // dimension before setting it, then applies its own fixed text color.
                views.setImageViewBitmap(R.id.background_iv,
                        BitmapUtils.roundedCornerResource(context, R.drawable.bg_time_2, R.dimen.dp_20));
                views.setTextColor(R.id.hour, 0xFFA6E9FF);
                views.setTextColor(R.id.date_tv, 0xFFA6E9FF);
                views.setTextViewText(R.id.date_tv, monthDay);
                views.setTextColor(R.id.week_tv, 0xFFA6E9FF);
                views.setTextViewText(R.id.week_tv, shortDayNames[dayOfWeek - 1]);
                break;
            case "Time6":
                views.setImageViewBitmap(R.id.background_iv,
                        BitmapUtils.roundedCornerResource(context, R.drawable.bg_time_3_1, R.dimen.dp_20));
                // The schedule panel is decoded from a resource first and then rounded with the
                // same dp_20 dimension as the main background.
                views.setImageViewBitmap(R.id.bg_schedule,
                        BitmapUtils.roundedCornerBitmap(context,
                                BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_time_3_2),
                                R.dimen.dp_20));

                views.setTextViewText(R.id.date_tv, monthDay);
                views.setTextViewText(R.id.week_tv, shortDayNames[dayOfWeek - 1]);
                // The calendar is queried only when READ_CALENDAR is granted. Otherwise the
                // schedule views keep their layout defaults and loadCalendarEvents is never
                // called.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR)
                        == PackageManager.PERMISSION_GRANTED) {
                    // loadCalendarEvents synchronizes on this field and clears and fills it, so it
                    // must be a non-null list before the call.
                    calendarEvents = new ArrayList<>();
                    // The current instant, not midnight, is passed as todayStart. The query window
                    // therefore runs from now to 24 hours later.
                    loadCalendarEvents(System.currentTimeMillis());
                    // After a successful load the list holds either up to five sorted events or
                    // one "no events" placeholder. If the load threw, the list stays empty and
                    // this block is skipped.
                    if (calendarEvents.size() > 0) {
                        ParsedEntry eventItem =
                                (ParsedEntry) calendarEvents.get(0);
                        views.setTextViewText(R.id.schedule_title, eventItem.name);
                        if (eventItem.value != null) {
                            views.setTextViewText(R.id.schedule_time, eventItem.value);
                        }
                        // The placeholder is recognised by comparing its name with the same string
                        // resource. It gets the translucent title color and a hidden dot, while
                        // real events get the opaque color and a visible dot.
                        if (TextUtils.equals(eventItem.name, context.getString(R.string.calendar_no_events_today))) {
                            views.setTextColor(R.id.schedule_title, 0x7F663829);
                            views.setViewVisibility(R.id.schedule_point, View.GONE);
                        } else {
                            views.setTextColor(R.id.schedule_title, 0xFF663829);
                            views.setViewVisibility(R.id.schedule_point, View.VISIBLE);
                        }
                    }
                }
                break;
            case "Time7": {
                // Time7 uses the full month name, unlike the abbreviations in the other rows.
                views.setTextViewText(R.id.month_tv, monthNames[month]);
                // The next lines step the calendar +1, +1, -2, -1, -1. Tomorrow and the day after
                // go into day1 and day2, yesterday into dayM2 and two days ago into dayM1.
                // Calendar.add rolls across month ends: on 1 March in a non-leap year, dayM2 is 28
                // and dayM1 is 27.
                int day0 = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                int day1 = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                int day2 = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.add(Calendar.DAY_OF_MONTH, -2);
                calendar.add(Calendar.DATE, -1);
                int dayM2 = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.add(Calendar.DATE, -1);
                int dayM1 = calendar.get(Calendar.DAY_OF_MONTH);

                // The calendar now sits two days before today. Each +1 on DAY_OF_WEEK moves it one
                // whole day, so the five labels run from two days ago to two days ahead.
                int dayOfWeekM2 = calendar.get(Calendar.DAY_OF_WEEK);
                calendar.add(Calendar.DAY_OF_WEEK, 1);
                int dayOfWeekM1 = calendar.get(Calendar.DAY_OF_WEEK);
                calendar.add(Calendar.DAY_OF_WEEK, 1);
                int dayOfWeek0 = calendar.get(Calendar.DAY_OF_WEEK);
                calendar.add(Calendar.DAY_OF_WEEK, 1);
                int dayOfWeek1 = calendar.get(Calendar.DAY_OF_WEEK);
                calendar.add(Calendar.DAY_OF_WEEK, 1);
                int dayOfWeek2 = calendar.get(Calendar.DAY_OF_WEEK);
                views.setTextViewText(R.id.week_1, shortDayNames[dayOfWeekM2 - 1]);
                views.setTextViewText(R.id.week_2, shortDayNames[dayOfWeekM1 - 1]);
                views.setTextViewText(R.id.week_3, shortDayNames[dayOfWeek0 - 1]);
                views.setTextViewText(R.id.week_4, shortDayNames[dayOfWeek1 - 1]);
                views.setTextViewText(R.id.week_5, shortDayNames[dayOfWeek2 - 1]);

                // date_1 gets dayM1 (two days ago) and date_2 gets dayM2 (yesterday), so each date
                // lines up with the weekday label above it.
                views.setTextViewText(R.id.date_1, String.valueOf(dayM1));
                views.setTextViewText(R.id.date_2, String.valueOf(dayM2));
                views.setTextViewText(R.id.date_3, String.valueOf(day0));
                views.setTextViewText(R.id.date_4, String.valueOf(day1));
                views.setTextViewText(R.id.date_5, String.valueOf(day2));
                break;
            }
            case "Time8":
                // Time8 combines a today header with a Sunday-to-Saturday row of the current week,
                // filled through weekDate like Time3.
                views.setTextViewText(R.id.date_tv, monthDay);
                views.setTextViewText(R.id.week_tv, shortDayNames[dayOfWeek - 1]);
                views.setTextViewText(R.id.month_tv, monthNames[month]);
                views.setTextViewText(R.id.date_1, weekDate(calendar, 1));
                views.setTextViewText(R.id.date_2, weekDate(calendar, 2));
                views.setTextViewText(R.id.date_3, weekDate(calendar, 3));
                views.setTextViewText(R.id.date_4, weekDate(calendar, 4));
                views.setTextViewText(R.id.date_5, weekDate(calendar, 5));
                views.setTextViewText(R.id.date_6, weekDate(calendar, 6));
                views.setTextViewText(R.id.date_7, weekDate(calendar, 7));

                // Today's selection background is shown and its date turns white. The day before
                // has its selection hidden and its date set back to the row color, with Sunday
                // wrapping to Saturday. The other five cells keep their layout defaults.
                switch (dayOfWeek) {
                    case Calendar.SUNDAY:
                        views.setViewVisibility(R.id.bg_select_1, View.VISIBLE);
                        views.setViewVisibility(R.id.bg_select_7, View.GONE);
                        views.setTextColor(R.id.date_1, Color.WHITE);
                        views.setTextColor(R.id.date_7, 0xFF6475A1);
                        break;
                    case Calendar.MONDAY:
                        views.setViewVisibility(R.id.bg_select_2, View.VISIBLE);
                        views.setViewVisibility(R.id.bg_select_1, View.GONE);
                        views.setTextColor(R.id.date_2, Color.WHITE);
                        views.setTextColor(R.id.date_1, 0xFF6475A1);
                        break;
                    case Calendar.TUESDAY:
                        views.setViewVisibility(R.id.bg_select_3, View.VISIBLE);
                        views.setViewVisibility(R.id.bg_select_2, View.GONE);
                        views.setTextColor(R.id.date_3, Color.WHITE);
                        views.setTextColor(R.id.date_2, 0xFF6475A1);
                        break;
                    case Calendar.WEDNESDAY:
                        views.setViewVisibility(R.id.bg_select_4, View.VISIBLE);
                        views.setViewVisibility(R.id.bg_select_3, View.GONE);
                        views.setTextColor(R.id.date_4, Color.WHITE);
                        views.setTextColor(R.id.date_3, 0xFF6475A1);
                        break;
                    case Calendar.THURSDAY:
                        views.setViewVisibility(R.id.bg_select_5, View.VISIBLE);
                        views.setViewVisibility(R.id.bg_select_4, View.GONE);
                        views.setTextColor(R.id.date_5, Color.WHITE);
                        views.setTextColor(R.id.date_4, 0xFF6475A1);
                        break;
                    case Calendar.FRIDAY:
                        views.setViewVisibility(R.id.bg_select_6, View.VISIBLE);
                        views.setViewVisibility(R.id.bg_select_5, View.GONE);
                        views.setTextColor(R.id.date_6, Color.WHITE);
                        views.setTextColor(R.id.date_5, 0xFF6475A1);
                        break;
                    case Calendar.SATURDAY:
                        views.setViewVisibility(R.id.bg_select_7, View.VISIBLE);
                        views.setViewVisibility(R.id.bg_select_6, View.GONE);
                        views.setTextColor(R.id.date_7, Color.WHITE);
                        views.setTextColor(R.id.date_6, 0xFF6475A1);
                        break;
                }
                break;
            // Same week row and highlight rules as Time8, but with its own unselected date color
            // and no header texts.
            case "Time9":
                views.setTextViewText(R.id.date_1, weekDate(calendar, 1));
                views.setTextViewText(R.id.date_2, weekDate(calendar, 2));
                views.setTextViewText(R.id.date_3, weekDate(calendar, 3));
                views.setTextViewText(R.id.date_4, weekDate(calendar, 4));
                views.setTextViewText(R.id.date_5, weekDate(calendar, 5));
                views.setTextViewText(R.id.date_6, weekDate(calendar, 6));
                views.setTextViewText(R.id.date_7, weekDate(calendar, 7));

                switch (dayOfWeek) {
                    case Calendar.SUNDAY:
                        views.setViewVisibility(R.id.bg_select_1, View.VISIBLE);
                        views.setViewVisibility(R.id.bg_select_7, View.GONE);
                        views.setTextColor(R.id.date_1, Color.WHITE);
                        views.setTextColor(R.id.date_7, 0xFFF2A9C0);
                        break;
                    case Calendar.MONDAY:
                        views.setViewVisibility(R.id.bg_select_2, View.VISIBLE);
                        views.setViewVisibility(R.id.bg_select_1, View.GONE);
                        views.setTextColor(R.id.date_2, Color.WHITE);
                        views.setTextColor(R.id.date_1, 0xFFF2A9C0);
                        break;
                    case Calendar.TUESDAY:
                        views.setViewVisibility(R.id.bg_select_3, View.VISIBLE);
                        views.setViewVisibility(R.id.bg_select_2, View.GONE);
                        views.setTextColor(R.id.date_3, Color.WHITE);
                        views.setTextColor(R.id.date_2, 0xFFF2A9C0);
                        break;
                    case Calendar.WEDNESDAY:
                        views.setViewVisibility(R.id.bg_select_4, View.VISIBLE);
                        views.setViewVisibility(R.id.bg_select_3, View.GONE);
                        views.setTextColor(R.id.date_4, Color.WHITE);
                        views.setTextColor(R.id.date_3, 0xFFF2A9C0);
                        break;
                    case Calendar.THURSDAY:
                        views.setViewVisibility(R.id.bg_select_5, View.VISIBLE);
                        views.setViewVisibility(R.id.bg_select_4, View.GONE);
                        views.setTextColor(R.id.date_5, Color.WHITE);
                        views.setTextColor(R.id.date_4, 0xFFF2A9C0);
                        break;
                    case Calendar.FRIDAY:
                        views.setViewVisibility(R.id.bg_select_6, View.VISIBLE);
                        views.setViewVisibility(R.id.bg_select_5, View.GONE);
                        views.setTextColor(R.id.date_6, Color.WHITE);
                        views.setTextColor(R.id.date_5, 0xFFF2A9C0);
                        break;
                    case Calendar.SATURDAY:
                        views.setViewVisibility(R.id.bg_select_7, View.VISIBLE);
                        views.setViewVisibility(R.id.bg_select_6, View.GONE);
                        views.setTextColor(R.id.date_7, Color.WHITE);
                        views.setTextColor(R.id.date_6, 0xFFF2A9C0);
                        break;
                }
                break;
            case "Time10": {
                views.setTextViewText(R.id.date_tv, monthDay);
                views.setTextViewText(R.id.week_tv, shortDayNames[dayOfWeek - 1]);

                // Registering a null receiver for ACTION_BATTERY_CHANGED registers nothing. It
                // only returns the last sticky battery intent, or null when there is none.
                Intent batteryStatus = ContextCompat.registerReceiver(context,
                        null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                        ContextCompat.RECEIVER_NOT_EXPORTED);
                // These defaults give a full arc (100 * 100 / 1 = 100%) when no battery intent is
                // available.
                int level = 100;
                int scale = 1;
                if (batteryStatus != null) {
                    level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 100);
                    scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 1);
                }
                // The arithmetic is integer before it becomes a float, so fractions are cut off:
                // level 57 with scale 100 gives 57, and level 1 with scale 3 gives 33. A zero
                // scale is replaced by 1 to avoid dividing by zero.
                float batteryPct = level * 100 / (scale == 0 ? 1 : scale);
                // The arcs are drawn on a 112-pixel square: centre (56, 56), radius 48, stroke 13,
                // starting at -90 degrees (top) and running clockwise. 57% sweeps 57 * 3.6 = 205.2
                // degrees.
                views.setImageViewBitmap(R.id.power_arc, createArcBitmap(
                        56f, 56f, 48f, 13f, -90, batteryPct * 360f / 100f, "#B0D689"
                ));

                // The storage arc shows the used share of the data partition. The GiB divisions
                // cancel, so percent is usable / total; 32 GiB free of 128 gives 0.25 and a
                // 270-degree sweep.
                File path = Environment.getDataDirectory();
                long totalSpace = path.getTotalSpace();
                long usableSpace = path.getUsableSpace();
                double percent = (double) usableSpace / (1024 * 1024 * 1024)
                        / ((double) totalSpace / (1024 * 1024 * 1024));
                views.setImageViewBitmap(R.id.storage_arc, createArcBitmap(
                        56f, 56f, 48f, 13f, -90f, (float) ((1 - percent) * 360f), "#B0D689"
                ));

                // The RAM arc uses the same used-share formula as storage, with availMem and
                // totalMem from ActivityManager.MemoryInfo.
                ActivityManager activityManager = (ActivityManager) context
                        .getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                double availableMemory = memoryInfo.availMem;
                double totalMemory = memoryInfo.totalMem;
                percent = availableMemory / (1024 * 1024 * 1024) / (totalMemory / (1024 * 1024 * 1024));
                views.setImageViewBitmap(R.id.RAM_arc, createArcBitmap(
                        56f, 56f, 48f, 13f, -90f, (float) (1 - percent) * 360f, "#B0D689"
                ));
                break;
            }
            case "Time11": {
                views.setTextViewText(R.id.date_tv, monthDay);
                views.setTextViewText(R.id.week_tv, shortDayNames[dayOfWeek - 1]);

                // TelephonyManager.DATA_CONNECTED means mobile data is actually connected. Any
                // other state, including connecting or suspended, draws the "off" button and the
                // non-white tint.
                TelephonyManager telephonyManager =
                        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                TelephonyManager tm = telephonyManager;
                if (tm.getDataState() == TelephonyManager.DATA_CONNECTED) {
                    views.setImageViewResource(R.id.bg_network, R.drawable.bg_time_function_button_2_on);
                    views.setInt(R.id.network_iv, "setColorFilter", 0xFFFFFFFF);
                } else {
                    views.setImageViewResource(R.id.bg_network, R.drawable.bg_time_function_button_2_off);
                    views.setInt(R.id.network_iv, "setColorFilter", 0xFF7471FC);
                }
                WifiManager wifiManager = (WifiManager)
                        context.getSystemService(Context.WIFI_SERVICE);
                // isWifiEnabled reports whether the Wi-Fi radio is on, not whether a network is
                // joined.
                if (wifiManager.isWifiEnabled()) {
                    views.setImageViewResource(R.id.bg_wifi, R.drawable.bg_time_function_button_2_on);
                    views.setInt(R.id.wifi_iv, "setColorFilter", 0xFFFFFFFF);
                } else {
                    views.setImageViewResource(R.id.bg_wifi, R.drawable.bg_time_function_button_2_off);
                    views.setInt(R.id.wifi_iv, "setColorFilter", 0xFF7471FC);
                }

                // getDefaultAdapter returns null on devices without Bluetooth, and that case is
                // drawn the same as Bluetooth switched off.
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                    views.setImageViewResource(R.id.bg_bluetooth, R.drawable.bg_time_function_button_2_off);
                    views.setInt(R.id.bluetooth_iv, "setColorFilter", 0xFF7471FC);
                } else {
                    views.setImageViewResource(R.id.bg_bluetooth, R.drawable.bg_time_function_button_2_on);
                    views.setInt(R.id.bluetooth_iv, "setColorFilter", 0xFFFFFFFF);
                }

                // All three PendingIntents use request code 0, but their Intents differ in action.
                // PendingIntent matching compares actions, so each button keeps its own target.
                PendingIntent pendingIntent0 = PendingIntent.getActivity(
                        context, 0, new Intent("android.settings.DATA_ROAMING_SETTINGS"),
                        PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.network_info, pendingIntent0);
                PendingIntent pendingIntent1 = PendingIntent.getActivity(
                        context, 0, new Intent("android.settings.WIFI_SETTINGS"),
                        PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.wifi_info, pendingIntent1);
                PendingIntent pendingIntent2 = PendingIntent.getActivity(
                        context, 0, new Intent("android.settings.BLUETOOTH_SETTINGS"),
                        PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.bluetooth_info, pendingIntent2);
                break;
            }
            case "Time12": {
                views.setTextViewText(R.id.date_tv, monthDay);
                views.setTextViewText(R.id.week_tv, shortDayNames[dayOfWeek - 1]);

                // A separate Calendar is used here, so the shared snapshot stays on today for the
                // date and week texts above.
                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DATE, 1);
                int month1 = calendar1.get(Calendar.MONTH);
                int day1_1 = calendar1.get(Calendar.DAY_OF_MONTH);
                // The displayed month is one-based. It is zero-padded only below October: month
                // index 1 gives "02/3" for February 3, and index 9 gives "10/15" for October 15.
                // The day is never padded.
                String month1m = month1 + 1 + "";
                String s1 = month1 < 9 ? "0" + (month1m) : month1m;
                views.setTextViewText(R.id.date_2, s1 + "/" + day1_1);
                calendar1.add(Calendar.DATE, 1);
                int month2 = calendar1.get(Calendar.MONTH);
                int day2_1 = calendar1.get(Calendar.DAY_OF_MONTH);
                month1m = month2 + 1 + "";
                s1 = month2 < 9 ? "0" + (month1m) : month1m;
                views.setTextViewText(R.id.date_3, s1 + "/" + day2_1);
                calendar1.add(Calendar.DATE, 1);
                int month3 = calendar1.get(Calendar.MONTH);
                int day3 = calendar1.get(Calendar.DAY_OF_MONTH);
                month1m = month3 + 1 + "";
                s1 = month3 < 9 ? "0" + (month1m) : month1m;
                views.setTextViewText(R.id.date_4, s1 + "/" + day3);
                // Runs after the three date labels. When no stored weather exists it only shows
                // the weather tip and leaves the icons at their layout defaults.
                updateWeatherViews(views);
                break;
            }
            case "Time13": {
                // The denominator is fixed at 52 whatever the year, and weekOfYear comes from the
                // locale rules noted above.
                views.setTextViewText(R.id.week, "Week:" + weekOfYear + "/52");
                Calendar c = Calendar.getInstance();
                int currentDay = c.get(Calendar.DAY_OF_WEEK);
                // The ids are ordered so that index i matches DAY_OF_WEEK i + 1: Sunday (1) maps
                // to week7, Monday to week1, and so on up to Saturday and week6.
                int[] dayIds = new int[]{R.id.week7, R.id.week1, R.id.week2, R.id.week3, R.id.week4, R.id.week5, R.id.week6};
                for (int i = 0; i < 7; i++) {
                    // Only today's label is fully opaque; the other six are drawn at half alpha
                    // through the view's setAlpha.
                    if (i + 1 == currentDay) {
                        views.setFloat(dayIds[i], "setAlpha", 1);
                    } else {
                        views.setFloat(dayIds[i], "setAlpha", 0.5f);
                    }
                }
                break;
            }
            case "Time14": {
                // Time14 follows the same date stepping as Time7, with the abbreviated month and
                // clearer variable names.
                views.setTextViewText(R.id.month_tv, shortMonthNames[month]);
                int today = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                int tomorrow = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                int inTwoDays = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.add(Calendar.DAY_OF_MONTH, -2);
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                int yesterday = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                // The calendar now sits two days before today. The five weekday labels run from
                // two days ago to two days ahead, matching the dates twoDaysAgo .. inTwoDays below.
                int twoDaysAgo = calendar.get(Calendar.DAY_OF_MONTH);

                // The calendar sits two days back here, and each +1 moves it one whole day. The
                // five labels therefore end on the weekday of inTwoDays.
                int dayOfWeek1 = calendar.get(Calendar.DAY_OF_WEEK);
                calendar.add(Calendar.DAY_OF_WEEK, 1);
                int dayOfWeek2 = calendar.get(Calendar.DAY_OF_WEEK);
                calendar.add(Calendar.DAY_OF_WEEK, 1);
                int dayOfWeek3 = calendar.get(Calendar.DAY_OF_WEEK);
                calendar.add(Calendar.DAY_OF_WEEK, 1);
                int dayOfWeek4 = calendar.get(Calendar.DAY_OF_WEEK);
                calendar.add(Calendar.DAY_OF_WEEK, 1);
                int dayOfWeek5 = calendar.get(Calendar.DAY_OF_WEEK);
                views.setTextViewText(R.id.week_1, shortDayNames[dayOfWeek1 - 1]);
                views.setTextViewText(R.id.week_2, shortDayNames[dayOfWeek2 - 1]);
                views.setTextViewText(R.id.week_3, shortDayNames[dayOfWeek3 - 1]);
                views.setTextViewText(R.id.week_4, shortDayNames[dayOfWeek4 - 1]);
                views.setTextViewText(R.id.week_5, shortDayNames[dayOfWeek5 - 1]);

                views.setTextViewText(R.id.date_1, String.valueOf(twoDaysAgo));
                views.setTextViewText(R.id.date_2, String.valueOf(yesterday));
                views.setTextViewText(R.id.date_3, String.valueOf(today));
                views.setTextViewText(R.id.date_4, String.valueOf(tomorrow));
                views.setTextViewText(R.id.date_5, String.valueOf(inTwoDays));
                break;
            }
            case "Time15":
            case "Time16":
                {
                    // Both emoji categories share four counters stored as emoji_count_0 to
                    // emoji_count_3, each shown in a view named count1 to count4.
                    int[] emojiIds = {R.id.emoji1, R.id.emoji2, R.id.emoji3, R.id.emoji4};
                    for (int i = 0; i < 4; i++) {
                        String countKey = "emoji_count_" + i;
                        // A counter that was never tapped reads 0.
                        int count = prefs.getInt(countKey, 0);
                        // The count view is found by resource name at runtime. getIdentifier
                        // returns 0 when the layout has no such id.
                        views.setTextViewText(context.getResources().getIdentifier
                                ("count" + (i + 1), "id", context.getPackageName()),
                                String.valueOf(count));

                        // An explicit intent to the nested receiver. The action includes the
                        // widget id and starts with the prefix the receiver checks.
                        Intent intent = new Intent(context, EmojiClickReceiver.class);
                        intent.setAction("com.dalnorio.lib.NUM_UPDATE_" + appWidgetId);
                        intent.putExtra("widget_id", appWidgetId);
                        intent.putExtra("emoji_index", i);

                        // The request code appWidgetId * 10 + i gives one PendingIntent per widget
                        // and emoji; widget 42 uses 420 to 423. FLAG_UPDATE_CURRENT replaces the
                        // extras of an existing match.
                        PendingIntent pi = PendingIntent.getBroadcast(
                                context,
                                appWidgetId * 10 + i, // 保证唯一
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                        );

                        // Each tap target is rebound on every update, because the fresh
                        // RemoteViews carries none of the earlier bindings.
                        views.setOnClickPendingIntent(emojiIds[i], pi);
                    }
                    break;
                }
        }
        // This tap binding is common to all categories and targets the root view with id widget.
        // The activity is named by class string inside this package.
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(), "com.collection.widgetbox.edit.EditActivity"));
        // A per-widget action makes each widget's PendingIntent distinct even though all of them
        // use request code 0.
        intent.setAction("Update_action_" + appWidgetId);
        intent.putExtra("need_update_widget_id", appWidgetId);
        intent.putExtra("widget_name", "Time");
        // widget_size is read from the same per-widget preferences and is empty when never stored.
        intent.putExtra("widget_size", prefs.getString("widget_size", ""));
        intent.putExtra("CATEGORY", category);
        // FLAG_UPDATE_CURRENT lets a later update refresh the extras, such as a changed
        // widget_size or category, on the existing PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );

        views.setOnClickPendingIntent(R.id.widget, pendingIntent);

        // Sends the complete view set. Anything not set above falls back to the layout's defaults
        // on the host.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Rounds to the nearest pixel: 15 dp at density 2.75 gives 41.25 + 0.5 = 41.75, which
     * truncates to 41.
     */
    private int dpToPx(float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Day of month of weekday k (1 = Sunday) in the week containing base.
     */
    public static String weekDate(Calendar base, int k) {
        // Works on a clone so the caller's Calendar is not moved; the constructor reuses it for
        // several cells.
        Calendar c = (Calendar) base.clone();
        // Shifts by k minus today's weekday and lets Calendar roll across month ends. For k = 1 on
        // Tuesday 1 March (weekday 3), the shift is -2, which lands on 27 February in a non-leap
        // year.
        c.add(Calendar.DAY_OF_MONTH, k - c.get(Calendar.DAY_OF_WEEK));
        return String.valueOf(c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The bitmap is always 112 by 112 pixels whatever the screen density, so cx, cy, radius and
     * stroke are raw pixels. Angles are in degrees, with 0 at three o'clock and positive values
     * clockwise.
     */
    private Bitmap createArcBitmap(float cx, float cy, float radius, float strokeWidth, float start_angle, float sweep_angle, String color) {
        Bitmap bitmap = Bitmap.createBitmap(112, 112,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. All
        // callers pass the same hex literal.
        paint.setColor(Color.parseColor(color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        // With useCenter false only the stroked arc is drawn, with no wedge lines back to the
        // centre.
        canvas.drawArc(oval, start_angle, sweep_angle, false, paint);
        return bitmap;
    }

    private void loadScaledBackground() {
        // The "bg_def" name is swapped for "bg_2" before lookup, and the field itself is
        // overwritten.
        if (TextUtils.equals(backgroundName, "bg_def")) {
            backgroundName = "bg_2";
        }
        // getIdentifier returns 0 when no drawable has this name. decodeResource then yields null,
        // and getWidth below throws, so the stored name must point to a bitmap drawable.
        int backgroundId = context.getResources()
                .getIdentifier(backgroundName, "drawable", context.getPackageName());
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), backgroundId);
        // 创建 Matrix 对象，准备进行缩放
        Matrix matrix = new Matrix();

        // 目标宽高
        int targetWidth = context.getResources().getDimensionPixelOffset(R.dimen.dp_312);
        // The target size comes from dimension resources in pixels, after density scaling.
        int targetHeight = context.getResources().getDimensionPixelOffset(R.dimen.dp_70);

        // 获取原始图像的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 计算缩放比例
        float scaleWidth = ((float) targetWidth) / width;
        // Width and height are scaled separately, so the image is stretched to the exact target
        // and its aspect ratio is not kept. If the targets resolve to 936 by 210 pixels, a 600 by
        // 200 source gets scales 1.56 and 1.05.
        float scaleHeight = ((float) targetHeight) / height;

        // 设置 Matrix 缩放比例
        matrix.postScale(scaleWidth, scaleHeight);

        // 创建一个新的缩放后的 Bitmap
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        // The stretched bitmap is rounded with the dp_15 dimension before being set. The unscaled
        // source is not used after this.
        views.setImageViewBitmap(R.id.background_iv,
                BitmapUtils.roundedBackgroundBitmap(context, scaledBitmap, R.dimen.dp_15));
    }

    private void applyStyle(String category) {
        // FontColors maps the stored index to a color; fontColor may still be -1 here when the
        // user never chose one.
        FontColors fontColors = FontColors.INSTANCE;
        int itemLineColor = fontColors.getColor(fontColor);
        // A color that maps to white keeps the current lineColor, which is black on a fresh
        // instance. Any other color becomes lineColor.
        lineColor = itemLineColor == Color.WHITE ? lineColor : fontColors.getColor(fontColor);
        switch (category) {
            case "Time1":
                // One rounded square, 60 dp with a 15 dp corner, is built once and set on all four
                // cells.
                Bitmap originalBitmap = BitmapUtils.roundRectBitmap(dpToPx(60f), dpToPx(60f), dpToPx(15f),
                        lineColor);
                views.setImageViewBitmap(R.id.bg_hour, originalBitmap);
                views.setImageViewBitmap(R.id.bg_minute, originalBitmap);
                views.setImageViewBitmap(R.id.bg_date, originalBitmap);
                views.setImageViewBitmap(R.id.bg_week, originalBitmap);
                break;
            case "Time2":
                // Time2 uses a 144 by 60 dp shape for its two cells.
                Bitmap originalBitmap2 = BitmapUtils.roundRectBitmap(dpToPx(144f), dpToPx(60f), dpToPx(15f),
                        lineColor);
                views.setImageViewBitmap(R.id.bg_hour, originalBitmap2);
                views.setImageViewBitmap(R.id.bg_week, originalBitmap2);
                break;
            case "Time3":
                // Time3 draws no shapes; it colors the hour, month, weekday labels and week-row
                // dates with lineColor instead.
                views.setTextColor(R.id.hour, lineColor);
                views.setTextColor(R.id.month, lineColor);
                views.setTextColor(R.id.tv_sun, lineColor);
                views.setTextColor(R.id.date_sun, lineColor);
                views.setTextColor(R.id.tv_mon, lineColor);
                views.setTextColor(R.id.date_mon, lineColor);
                views.setTextColor(R.id.tv_tue, lineColor);
                views.setTextColor(R.id.date_tue, lineColor);
                views.setTextColor(R.id.tv_wed, lineColor);
                views.setTextColor(R.id.date_wed, lineColor);
                views.setTextColor(R.id.tv_thu, lineColor);
                views.setTextColor(R.id.date_thu, lineColor);
                views.setTextColor(R.id.tv_fri, lineColor);
                views.setTextColor(R.id.date_fri, lineColor);
                views.setTextColor(R.id.tv_sat, lineColor);
                views.setTextColor(R.id.date_sat, lineColor);
                break;
        }
    }

    /**
     * Static so the system can create it from the manifest without a TimeWidget. It rebuilds a
     * fresh emoji RemoteViews with all four counts and tap bindings, because updateAppWidget
     * replaces the whole view set. Views outside the emoji area go back to their layout defaults.
     */
    public static class EmojiClickReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A prefix match accepts the action of every widget, since each widget appends its own
            // id.
            if (action != null && action.startsWith("com.dalnorio.lib.NUM_UPDATE")) {
                // A missing extra gives -1, which opens the file "widget_data_-1" and updates
                // widget id -1.
                int widgetId = intent.getIntExtra("widget_id", -1);
                int emojiIndex = intent.getIntExtra("emoji_index", 0);

                // The same file name as the constructor, so counts and category are shared with
                // it.
                SharedPreferences prefs = context.getSharedPreferences("widget_data_" + widgetId, Context.MODE_PRIVATE);
                String countKey = "emoji_count_" + emojiIndex;
                // apply() updates the in-memory preferences at once, so the loop below already
                // reads the new count for this index.
                int count = prefs.getInt(countKey, 0) + 1;
                prefs.edit().putInt(countKey, count).apply();
                // Falls back to the Time15 layout when no category was stored or the stored one is
                // not an emoji category.
                String s = prefs.getString("CATEGORY", "Time15");
                int layout;
                switch (s) {
                    case "Time16":
                        layout = R.layout.time_emoji_widget_16_layout;
                        break;
                    case "Time15":
                        layout = R.layout.time_emoji_widget_15_layout;
                        break;
                    default:
                        layout = R.layout.time_emoji_widget_15_layout;
                }
                // 刷新 Widget UI
                AppWidgetManager manager = AppWidgetManager.getInstance(context);
                // A new RemoteViews starts empty of changes, which is why every count and binding
                // is set again below.
                RemoteViews views = new RemoteViews(context.getPackageName(), layout);

                int[] countIds = {R.id.count1, R.id.count2, R.id.count3, R.id.count4};
                // Guards the array index against an out-of-range extra. The loop below writes all
                // four counts anyway.
                if (emojiIndex < countIds.length) {
                    views.setTextViewText(countIds[emojiIndex], String.valueOf(count));
                }
                int[] emojiIds = {R.id.emoji1, R.id.emoji2, R.id.emoji3, R.id.emoji4};
                // Bindings match the constructor's exactly, with the same action, extras and
                // request code widgetId * 10 + i. FLAG_UPDATE_CURRENT therefore refreshes the same
                // PendingIntents instead of creating new ones.
                for (int i = 0; i < emojiIds.length; i++) {
                    Intent clickIntent = new Intent(context, EmojiClickReceiver.class);
                    clickIntent.setAction("com.dalnorio.lib.NUM_UPDATE_" + widgetId);
                    clickIntent.putExtra("widget_id", widgetId);
                    clickIntent.putExtra("emoji_index", i);

                    PendingIntent pi = PendingIntent.getBroadcast(
                            context,
                            widgetId * 10 + i, // 保证唯一
                            clickIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                    );

                    views.setOnClickPendingIntent(emojiIds[i], pi);
                    int savedCount = prefs.getInt("emoji_count_" + i, 0);
                    // A layout without a view of that name gives 0, and that count is skipped.
                    int countViewId = context.getResources().getIdentifier("count" + (i + 1), "id", context.getPackageName());
                    if (countViewId != 0) {
                        views.setTextViewText(countViewId, String.valueOf(savedCount));
                    }
                }

                // Redraws only this widget id; other widgets of the same category keep their own
                // counts.
                manager.updateAppWidget(widgetId, views);
            }
        }
    }

    /**
     * Twenty border drawables indexed by fontColor, or by 1 when it is unset, in the Time3
     * highlight. Valid indexes are 0 to 19. The local array of the same name in updateWeatherViews
     * is a different table.
     */
    private int[] weatherIconIds = new int[]{
            R.drawable.border_date_select1,
            R.drawable.border_date_select2,
            R.drawable.border_date_select3,
            R.drawable.border_date_select4,
            R.drawable.border_date_select5,
            R.drawable.border_date_select6,
            R.drawable.border_date_select7,
            R.drawable.border_date_select8,
            R.drawable.border_date_select9,
            R.drawable.border_date_select10,
            R.drawable.border_date_select11,
            R.drawable.border_date_select12,
            R.drawable.border_date_select13,
            R.drawable.border_date_select14,
            R.drawable.border_date_select15,
            R.drawable.border_date_select16,
            R.drawable.border_date_select17,
            R.drawable.border_date_select18,
            R.drawable.border_date_select19,
            R.drawable.border_date_select20,
    };

    /**
     * Orders entries by ascending timestamp. It serves both the max search that drops the latest
     * entry and the final sort.
     */
    private static int compareByTime(ParsedEntry e0, ParsedEntry e1) {
        return (int) (e0.timestamp - e1.timestamp);
    }


    /**
     * A raw list of ParsedEntry created only by the Time6 branch. loadCalendarEvents fills it
     * under a lock on the list itself.
     */
    private ArrayList calendarEvents;

    /**
     * Reads events from the calendar provider and, on one brand, from a second provider. It keeps
     * the five earliest that fall in the window, sorts them by time and copies them into
     * calendarEvents. If anything in the first phase throws, the cursors are closed and
     * calendarEvents is left untouched.
     */
    private void loadCalendarEvents(long todayStart) {
        ArrayList<ParsedEntry> allEvents = null;
        Cursor events = null;
        Cursor colorOSEvents = null;
        try {
            // A local list collects results so that calendarEvents is replaced in one locked step
            // at the end.
            allEvents = new ArrayList<ParsedEntry>();

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());   // set to accessTime
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.add(Calendar.DATE, 1);    // set to next day
            // One day is 24 * 60 * 60 * 1000 = 86400000 ms, so the window ends exactly 24 hours
            // after todayStart.
            String nextDay = todayStart + 86400000 + "";
            // In SQL, NULL != '0' is not true, so rows without a recurrence rule match only
            // through the window test. Every row with a non-null rule other than "0" matches and
            // is filtered in Java below.
            final String WHERE_RRULE = CalendarContract.Events.RRULE + " != ? or (" + CalendarContract.Events.DTSTART +
                    " >= ? and " + CalendarContract.Events.DTEND + " <= ? )";
            // Bound in order to the three placeholders: the rule value, the window start and the
            // window end, all as strings.
            String[] WHERE_ARGS = {"0", todayStart + "", nextDay + ""};
            // The column order here fixes the cursor indexes 0 to 5 read in both loops.
            String[] mProjection = {
                    CalendarContract.Events.TITLE,
                    CalendarContract.Events.CALENDAR_COLOR,
                    CalendarContract.Events.DTSTART,
                    CalendarContract.Events.DTEND,
                    CalendarContract.Events.RRULE,
                    CalendarContract.Events.DURATION
            };

            // From API 26 the query takes a Bundle of SQL arguments; older versions use the
            // classic selection overload with the same text, arguments and title sort.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContentResolver contentResolver = context.getContentResolver();
                Bundle args = new Bundle();
                args.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, WHERE_RRULE);
                args.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, WHERE_ARGS);
                // The provider sorts by title, not time. Time order comes from the trimming and
                // the final sort.
                args.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, CalendarContract.Events.TITLE);
                events = contentResolver.query(CalendarContract.Events.CONTENT_URI.
                        buildUpon().build(), mProjection, args, null);

                //---- This block is to read ColorOS Events ------
                Uri colorOS_uri = Uri.parse("content://com.coloros.calendar/events");
                // The second provider is queried only when Build.BRAND equals this fixed string,
                // ignoring case. It uses the same projection and arguments, and its rows pass
                // through a second loop with the same rules.
                if ("realme".equalsIgnoreCase(Build.BRAND)) {
                    colorOSEvents = contentResolver.query(colorOS_uri.
                            buildUpon().build(), mProjection, args, null);
                }
                //---- End of ColorOS Block -------------------------------
            } else {
                events = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                        mProjection, WHERE_RRULE, WHERE_ARGS, CalendarContract.Events.TITLE);
            }
            if (events != null) {
                // 24-hour "HH:mm" in the default time zone, used for the "start - end" labels; the
                // English locale keeps the digits Western.
                DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                while (events.moveToNext()) {
                    ParsedEntry item = null;
                    String eventTile = events.getString(0);
                    String color = events.getString(1);
                    long dtstart = events.getLong(2);
                    long dtend = events.getLong(3);
                    String rrule = events.getString(4);
                    String duration = events.getString(5);
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.ENGLISH);
                    String log = "updateSchedule: " + eventTile + " " + dateFormat.format(dtstart) + " " + dtend + " " + rrule + " " + color + " " + duration;
                    // Rows without a title are dropped before any time work.
                    if (TextUtils.isEmpty(eventTile)) {
                        continue;
                    }
                    String time = null;
                    // A one-off event gets no time label when it starts at or before todayStart,
                    // has zero length, or lasts exactly 24 hours. Otherwise the label reads like
                    // "09:00 - 10:30".
                    if (TextUtils.isEmpty(rrule)) {
                        if (dtstart <= todayStart || dtstart == dtend || (dtend - dtstart == 86400000)) {
                            time = null;
                        } else {
                            time = timeFormat.format(new Date(dtstart)) + " - " + timeFormat.format(new Date(dtend));
                        }
                    } else { // 含有 RRUlE 字段的事件, 自己实现规则
                        try {
                            // An invalid rule throws InvalidRecurrenceRuleException, and that row
                            // is skipped by the catch below.
                            RecurrenceRule rRule = new RecurrenceRule(rrule);
                            RecurrenceRuleIterator it = rRule.iterator(new DateTime(dtstart));
                            RecurrenceRuleIterator it2 = it;
                            // Skips occurrences before todayStart, so the next one returned is the
                            // first occurrence at or after it.
                            it2.fastForward(todayStart);
                            // If this check fails, the row is skipped, as in the second loop.
                            if (it.hasNext()) {
                                dtstart = it2.nextDateTime().getTimestamp();
                                Date date = new Date(todayStart);
                                date.setHours(0);
                                // setHours(0) keeps the minutes and seconds, so the bound is
                                // today's hour-zero time with those kept, plus 24 hours. For
                                // todayStart at 14:30 on the 5th, the bound is 00:30 on the 6th.
                                dtend = date.getTime() + 86400000;

                                // Occurrences outside [todayStart, bound] are skipped. dtend is
                                // reused as the bound here and only becomes the event end when a
                                // duration exists.
                                if (dtstart < todayStart || dtstart > dtend) {
                                    continue;
                                }
                                if (!TextUtils.isEmpty(duration)) {
                                    // The parseDuration result is treated as seconds. Without a
                                    // duration, a recurring event gets no time label.
                                    dtend = dtstart + CalendarEventViewsFactory.parseDuration(duration) * 1000L;
                                    time = timeFormat.format(new Date(dtstart)) + " - " + timeFormat.format(new Date(dtend));
                                } else {
                                    time = null;
                                }
                            } else {
                                continue;
                            }
                        } catch (InvalidRecurrenceRuleException e) {
                            continue;
                        }
                    }
                    // Stores the title, the label (which may be null), the raw color string and
                    // the start time used for ordering.
                    item = new ParsedEntry(eventTile, time, color,
                            dtstart);
                    // Removing the latest entry whenever the size passes five keeps the list at no
                    // more than five of the earliest events seen so far.
                    allEvents.add(item);
                    // The cursor is sorted by title, so once more than five events pass, the
                    // latest one is dropped. The five kept are therefore the five earliest events.
                    if (allEvents.size() > 5) {
                        allEvents.remove(Collections.max(allEvents, TimeWidget::compareByTime));
                    }
                }
                // Closed on the normal path; the catch below also closes it if an exception comes
                // first.
                events.close();
            }

            // Results from the second provider join the same list and the same five-entry limit as
            // the first.
            if (colorOSEvents != null) {
                DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                while (colorOSEvents.moveToNext()) {
                    ParsedEntry item = null;
                    String eventTile = colorOSEvents.getString(0);
                    String color = colorOSEvents.getString(1);
                    long dtstart = colorOSEvents.getLong(2);
                    long dtend = colorOSEvents.getLong(3);
                    String rrule = colorOSEvents.getString(4);
                    String duration = colorOSEvents.getString(5);
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.ENGLISH);
                    if (TextUtils.isEmpty(eventTile)) {
                        continue;
                    }
                    String time = null;
                    if (TextUtils.isEmpty(rrule)) {
                        // The same one-off rules as the first loop: no label for events at or
                        // before todayStart, zero length or exactly one day.
                        if (dtstart <= todayStart || dtstart == dtend || (dtend - dtstart == 86400000)) {
                            time = null;
                        } else {
                            time = timeFormat.format(new Date(dtstart)) + " - " + timeFormat.format(new Date(dtend));
                        }
                    } else {    // events include RRUlE, self implements
                        try {
                            // Recurring rows are expanded exactly as in the first loop, with
                            // fastForward to todayStart and the same window bound.
                            RecurrenceRule rRule = new RecurrenceRule(rrule);
                            RecurrenceRuleIterator it = rRule.iterator(new DateTime(dtstart));
                            RecurrenceRuleIterator it2 = it;
                            it2.fastForward(todayStart);
                            // No further occurrence means the series ended before todayStart, so
                            // the row is dropped.
                            if (!it.hasNext()) {
                                continue;
                            }
                            dtstart = it2.nextDateTime().getTimestamp();
                            Date date = new Date(todayStart);
                            date.setHours(0);
                            dtend = date.getTime() + 86400000;

                            if (dtstart < todayStart || dtstart > dtend) {
                                continue;
                            }
                            if (!TextUtils.isEmpty(duration)) {
                                // The parseDuration result is again treated as seconds, giving the
                                // end time shown in the label.
                                dtend = dtstart + CalendarEventViewsFactory.parseDuration(duration) * 1000L;
                                time = timeFormat.format(new Date(dtstart)) + " - " + timeFormat.format(new Date(dtend));
                            } else {
                                time = null;
                            }
                        } catch (InvalidRecurrenceRuleException e) {
                            continue;
                        }
                    }
                    item = new ParsedEntry(eventTile, time, color,
                            dtstart);
                    allEvents.add(item);
                    // Applies the same limit as the first loop, so the combined result from both
                    // providers never exceeds five entries.
                    if (allEvents.size() > 5) {
                        allEvents.remove(Collections.max(allEvents, TimeWidget::compareByTime));
                    }
                }
                // Closed here on the normal path, like the first cursor.
                colorOSEvents.close();
            }
        } catch (Exception e) {
            // A failure in either loop or query abandons the whole load. Both cursors are closed
            // and nothing reaches calendarEvents.
            if (events != null) {
                events.close();
            }
            if (colorOSEvents != null) {
                colorOSEvents.close();
            }
            // Returning here leaves calendarEvents empty, which the Time6 branch handles by
            // skipping the schedule block.
            return;
        }

        try {
            // With no matching event, a single placeholder carrying the "no events" string is
            // stored, which Time6 detects by comparing names.
            if (allEvents.size() == 0) {
                allEvents.add(new ParsedEntry(context.getResources().getString(R.string.calendar_no_events_today)));
            }
            // The limit kept the five earliest events in title order, so they are sorted here into
            // time order.
            Collections.sort(allEvents, (ParsedEntry event, ParsedEntry event2) -> compareByTime(event, event2));
            // The clear and the copy happen under one lock on the shared list, so a reader holding
            // the same lock never sees it half-filled.
            synchronized (calendarEvents) {
                calendarEvents.clear();
                calendarEvents.addAll(allEvents);
            }
        } catch (Exception e) {
        }
    }

    private void updateWeatherViews(RemoteViews views) {
        // Stored weather is read from the weather preferences. A null result means nothing has
        // been fetched yet.
        weatherInfo = WidgetWeatherActivity.loadWeatherInfo(WidgetWeatherActivity.getWeatherPreferences(context), null);
        // With data present the hint is hidden; without it the hint is shown and the icons keep
        // their layout defaults.
        if (weatherInfo != null) {
            views.setViewVisibility(R.id.weather_tip, View.GONE);
            // This local table of forecast images shadows the field weatherIconIds; the Time3
            // border table is not used here.
            int[] weatherIconIds = WeatherData.getImageForForecast();
            forecastItems = weatherInfo.getForecasts();
            List<Integer> iconIndexes = new ArrayList<>();
            if (forecastItems != null) {
                // Looks at most at the first four forecasts. A shorter list leaves fewer than four
                // indexes.
                for (int i = 0; i < 4; i++) {
                    if (i < forecastItems.size()) {
                        // An empty code counts as 0. Otherwise the text is parsed as a decimal
                        // integer.
                        int iconCode = TextUtils.isEmpty(((WeatherData.Forecast) forecastItems.get(i)).code) ? 0 :
                                Integer.parseInt(((WeatherData.Forecast) forecastItems.get(i)).code);
                        // Codes above 48 are clamped to 48, so the index never goes past that
                        // entry of the table.
                        iconIndexes.add(Math.min(48, iconCode));
                    }
                }
                // Icons are set only when all four indexes exist; with fewer forecasts every icon
                // keeps its layout default.
                if (iconIndexes.size() == 4) {
                    views.setImageViewResource(R.id.weather_1, weatherIconIds[iconIndexes.get(0)]);
                    views.setImageViewResource(R.id.weather_2, weatherIconIds[iconIndexes.get(1)]);
                    views.setImageViewResource(R.id.weather_3, weatherIconIds[iconIndexes.get(2)]);
                    views.setImageViewResource(R.id.weather_4, weatherIconIds[iconIndexes.get(3)]);
                }
            }
        } else {
            // Shown when no weather is stored, so the user sees the hint in place of forecast
            // data.
            views.setViewVisibility(R.id.weather_tip, View.VISIBLE);
        }
    }

}
