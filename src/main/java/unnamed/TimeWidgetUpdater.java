/*
 * Builds the RemoteViews for one home-screen time widget and publishes them, with the rendering
 * done inside the constructor. The constructor reads the widget's own preferences and saves the
 * category. It then picks a layout from the category string "Time1" to "Time16" and fills in the
 * content for that category: date, weekday, a week or day strip, device gauges, toggle buttons,
 * weather icons or emoji counters. It attaches a tap that opens the edit screen and ends with
 * AppWidgetManager.updateAppWidget. The other methods are helpers the constructor calls: an arc
 * bitmap for the gauges, a dp-to-pixel conversion, a calendar query for Time6 and a weather loader
 * for Time12. The events, forecasts and weatherInfo fields carry the helpers' results back to the
 * constructor, and events must exist before loadCalendarEvents runs.
 */
package unnamed;

import android.Manifest;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.collection.widgetbox.widgets.BaseWidgets;
import com.r.launcher.cool.R;
import com.weather.widget.WeatherData;
import com.weather.widget.WeatherInfo;
import com.weather.widget.WidgetWeatherActivity;
import com.dalnorio.lib.timewidget.TimeWidget;
import com.dalnorio.lib.timewidget.TimeWidget.EmojiClickReceiver;

import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.recur.InvalidRecurrenceRuleException;
import org.dmfs.rfc5545.recur.RecurrenceRule;
import org.dmfs.rfc5545.recur.RecurrenceRuleIterator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public final class TimeWidgetUpdater
{
	/**
	 * Used by the constructor and every helper for resources, system services, the content
	 * resolver and PendingIntents.
	 */
	public final Context context;
	/**
	 * Set by the category switch in the constructor. It stays null for any category outside Time1
	 * to Time16, and every setter after that switch relies on it having been set.
	 */
	public RemoteViews views;
	/**
	 * Per-widget preferences from StringUtils2.getWidgetPreferences, keyed by the widget id and
	 * the "widget_data_" prefix. They are read for background, font_color, widget_size and the
	 * emoji counts, and CATEGORY is written back into them.
	 */
	public final SharedPreferences prefs;
	/**
	 * Name of a drawable resolved at runtime. Only Time3 uses it, after swapping "bg_def" for
	 * "bg_2".
	 */
	public String background;
	/**
	 * Starts as black and is replaced by the mapped font color, unless that color maps to white,
	 * in which case it stays black.
	 */
	public int textColor = Color.BLACK;
	/**
	 * Raw list of WeatherData.Forecast items stored by updateWeather; only the first four are
	 * read.
	 */
	public ArrayList forecasts;
	/**
	 * Set by updateWeather; when it is null, the widget shows weather_tip instead of the forecast
	 * icons.
	 */
	public WeatherInfo weatherInfo;
	/**
	 * Holds ParsedEntry items filled by loadCalendarEvents. It must be created before that call,
	 * because the method locks on it, clears it and refills it.
	 */
	public ArrayList events;

	/**
	 * Renders and publishes widget id in one pass. category selects both the layout and which
	 * block of content is filled, and manager receives the finished views at the very end.
	 */
	public TimeWidgetUpdater(final int id, final AppWidgetManager manager,
					  final Context context, final String category) {
		super();
		this.context = context;
		// All per-widget settings below come from this one preferences file, so two widgets with
		// different ids keep separate backgrounds, colors and emoji counts.
		this.prefs = StringUtils2.getWidgetPreferences(context, id, 0, "widget_data_");
		background = this.prefs.getString("background", "");
		final String border = this.prefs.getString("border", "")
				+ "medium";
		// Indexed by Calendar.DAY_OF_WEEK - 1, because Calendar.SUNDAY is 1 and SATURDAY is 7. For
		// example, Wednesday (4) gives "Wed".
		final String[] weekStrs =
				{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
		// Indexed by the zero-based Calendar.MONTH. Joined with the day of month it gives labels
		// such as "Mar.5" for 5 March (month 2).
		final String[] calendarDate =
				{"Jan.", "Feb.", "Mar.", "Apr.", "May.", "Jun.", "Jul.",
						"Aug.", "Sep.", "Oct.", "Nov.", "Dec."};
		// Full month names, used as month_tv by Time7 and Time8.
		final String[] calendarDate2 =
				{"January", "February", "March", "April", "May", "June",
						"July", "August", "September", "October", "November",
						"December"};
		// Twenty border drawables for the Time1 to Time3 today highlight. The stored font_color is
		// used directly as the index, so it has to lie between 0 and 19 unless it equals
		// Color.WHITE, which selects index 1.
		final int[] borders =
				{R.drawable.border_date_select1, R.drawable.border_date_select2,
						R.drawable.border_date_select3, R.drawable.border_date_select4,
						R.drawable.border_date_select5, R.drawable.border_date_select6,
						R.drawable.border_date_select7, R.drawable.border_date_select8,
						R.drawable.border_date_select9, R.drawable.border_date_select10,
						R.drawable.border_date_select11, R.drawable.border_date_select12,
						R.drawable.border_date_select13, R.drawable.border_date_select14,
						R.drawable.border_date_select15, R.drawable.border_date_select16,
						R.drawable.border_date_select17, R.drawable.border_date_select18,
						R.drawable.border_date_select19, R.drawable.border_date_select20};
		final int border_res =
				context.getResources().getIdentifier(border, "drawable",
						context.getPackageName());
		// Defaults to Color.WHITE (-1). Elsewhere the value is passed to FontColors.getColor and
		// used as an index into borders, with WHITE as the default case in both places.
		final int font_color = this.prefs.getInt("font_color", Color.WHITE);
		// apply() updates the in-memory preferences at once and writes to disk in the background,
		// so later readers of CATEGORY see the new value right away.
		final SharedPreferences.Editor editor = this.prefs.edit();
		editor.putString("CATEGORY", category);
		editor.apply();
		// Chooses the layout only; content comes later. Time4 and Time5 share one layout and
		// differ only in the background and text colors set further down.
		switch (category) {
			case "Time1":
				this.views =
						new RemoteViews(context.getPackageName(),
								R.layout.time_colorful_widget_small_layout);
				break;
			case "Time2":
				this.views =
						new RemoteViews(context.getPackageName(),
								R.layout.time_colorful_widget_medium_layout);
				break;
			case "Time3":
				this.views =
						new RemoteViews(context.getPackageName(),
								R.layout.time_calendar_widget_1_layout);
				break;
			case "Time4":
			case "Time5":
				this.views =
						new RemoteViews(context.getPackageName(),
								R.layout.time_simple_widget_1_layout);
				break;
			case "Time6":
				this.views =
						new RemoteViews(context.getPackageName(),
								R.layout.time_simple_widget_2_layout);
				break;
			case "Time7":
				this.views =
						new RemoteViews(context.getPackageName(),
								R.layout.time_calendar_widget_2_layout);
				break;
			case "Time8":
				this.views =
						new RemoteViews(context.getPackageName(),
								R.layout.time_calendar_widget_3_layout);
				break;
			case "Time9":
				this.views =
						new RemoteViews(context.getPackageName(),
								R.layout.time_calendar_widget_4_layout);
				break;
			case "Time10":
				this.views =
						new RemoteViews(context.getPackageName(),
								R.layout.time_function_widget_1_layout);
				break;
			case "Time11":
				this.views =
						new RemoteViews(context.getPackageName(),
								R.layout.time_function_widget_2_layout);
				break;
			case "Time12":
				this.views =
						new RemoteViews(context.getPackageName(),
								R.layout.time_weather_widget_1_layout);
				break;
			case "Time13":
				this.views =
						new RemoteViews(context.getPackageName(),
								R.layout.time_calendar_widget_13_layout);
				break;
			case "Time14":
				this.views =
						new RemoteViews(context.getPackageName(),
								R.layout.time_calendar_widget_14_layout);
				break;
			case "Time15":
				this.views =
						new RemoteViews(context.getPackageName(),
								R.layout.time_emoji_widget_15_layout);
				break;
			case "Time16":
				this.views =
						new RemoteViews(context.getPackageName(),
								R.layout.time_emoji_widget_16_layout);
				break;
			default:
				break;
		}

		// A single snapshot of now. Time7 and Time14 move this calendar later, so month, day, week
		// and week number must all be read here, before the content switch.
		final Calendar calendar = Calendar.getInstance();
		final int month = calendar.get(Calendar.MONTH);
		final int day = calendar.get(Calendar.DAY_OF_MONTH);
		final int week = calendar.get(Calendar.DAY_OF_WEEK);
		// WEEK_OF_YEAR follows the default locale's first-day-of-week and minimal-days rules. It
		// feeds the Time2 and Time13 labels.
		final int indx = calendar.get(Calendar.WEEK_OF_YEAR);

		final String date = calendarDate[month] + day;
		// Time1, Time2 and Time3 share the text-color step. Time3 also gets its scaled background
		// first.
		if (TextUtils.equals(category, "Time1") || TextUtils.equals(category,
				"Time2") || TextUtils.equals(category, "Time3")) {
			if (TextUtils.equals(category, "Time3")) {
				if (TextUtils.equals(background, "bg_def")) {
					background = "bg_2";
				}
				// getIdentifier resolves the drawable by name at runtime and returns 0 when no
				// drawable has that name.
				final int bgRes =
						context.getResources().getIdentifier(background, "drawable",
								context.getPackageName());
				Bitmap bitmap =
						BitmapFactory.decodeResource(context.getResources(), bgRes);
				final Matrix matrix = new Matrix();
				// The two factors are computed separately, so the bitmap is stretched to exactly
				// dp_312 by dp_70 pixels without keeping its aspect ratio. For example, a 624x140
				// source with a 936x210 target gives 1.5 on both axes.
				final float scale_x =
						(float) context.getResources()
								.getDimensionPixelOffset(R.dimen.dp_312) / bitmap.getWidth();
				final float scale_y =
						(float) context.getResources()
								.getDimensionPixelOffset(R.dimen.dp_70) / bitmap.getHeight();
				matrix.postScale(scale_x, scale_y);
				// The matrix overload returns a scaled copy. The final true enables bitmap
				// filtering while scaling.
				bitmap =
						Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
								bitmap.getHeight(), matrix, true);
				// The corner radius comes from dp_15, applied by BaseWidgets.roundCorners before
				// the bitmap is handed to the widget.
				this.views.setImageViewBitmap(R.id.background_iv,
						BaseWidgets.roundCorners(R.dimen.dp_15, context, bitmap));
			}
			// If the palette entry for font_color is white, the black default is kept, so choosing
			// white in settings yields black text on these three layouts.
			this.textColor =
					(FontColors.getColor(font_color) == Color.WHITE) ? this.textColor
							: FontColors.getColor(font_color);

			switch (category) {
				case "Time1": {
					// One 60x60 dp tile with a 15 dp corner radius, filled with the text color,
					// serves as the backdrop of all four Time1 cells.
					Bitmap bitmap =
							BitmapUtils.roundRectBitmap(dpToPx(60), dpToPx(60), dpToPx(15), this.textColor);
					this.views.setImageViewBitmap(R.id.bg_hour, bitmap);
					this.views.setImageViewBitmap(R.id.bg_minute, bitmap);
					this.views.setImageViewBitmap(R.id.bg_date, bitmap);
					this.views.setImageViewBitmap(R.id.bg_week, bitmap);
					break;
				}
				case "Time2": {
					// Time2 uses a wider 144x60 dp tile, and only behind the hour and week cells.
					Bitmap bitmap =
							BitmapUtils.roundRectBitmap(dpToPx(144), dpToPx(60), dpToPx(15), this.textColor);
					this.views.setImageViewBitmap(R.id.bg_hour, bitmap);
					this.views.setImageViewBitmap(R.id.bg_week, bitmap);
					break;
				}
				case "Time3":
					// Time3 colors its text only; its background image was already set above.
					this.views.setTextColor(R.id.hour, this.textColor);
					this.views.setTextColor(R.id.month, this.textColor);
					this.views.setTextColor(R.id.tv_sun, this.textColor);
					this.views.setTextColor(R.id.date_sun, this.textColor);
					this.views.setTextColor(R.id.tv_mon, this.textColor);
					this.views.setTextColor(R.id.date_mon, this.textColor);
					this.views.setTextColor(R.id.tv_tue, this.textColor);
					this.views.setTextColor(R.id.date_tue, this.textColor);
					this.views.setTextColor(R.id.tv_wed, this.textColor);
					this.views.setTextColor(R.id.date_wed, this.textColor);
					this.views.setTextColor(R.id.tv_thu, this.textColor);
					this.views.setTextColor(R.id.date_thu, this.textColor);
					this.views.setTextColor(R.id.tv_fri, this.textColor);
					this.views.setTextColor(R.id.date_fri, this.textColor);
					this.views.setTextColor(R.id.tv_sat, this.textColor);
					this.views.setTextColor(R.id.date_sat, this.textColor);
					break;
				default:
					break;
			}
		}

		switch (category) {
			// Time4 uses a fixed drawable and a fixed text color, so font_color and background
			// have no effect on it.
			case "Time4":
				this.views.setImageViewResource(R.id.background_iv,
						R.drawable.bg_time_1);
				this.views.setTextColor(R.id.hour, 0xff574f44);
				this.views.setTextColor(R.id.date_tv, 0xff574f44);
				this.views.setTextViewText(R.id.date_tv, date);
				this.views.setTextColor(R.id.week_tv, 0xff574f44);
				this.views.setTextViewText(R.id.week_tv, weekStrs[week - 1]);
				break;
			case "Time5":
				// Same fields as Time4, but the background is rounded to dp_20 and a different
				// fixed text color is used.
				this.views.setImageViewBitmap(R.id.background_iv,
						BitmapUtils.roundedCornerResource(context, R.drawable.bg_time_2, R.dimen.dp_20));
				this.views.setTextColor(R.id.hour, 0xffa6e9ff);
				this.views.setTextColor(R.id.date_tv, 0xffa6e9ff);
				this.views.setTextViewText(R.id.date_tv, date);
				this.views.setTextColor(R.id.week_tv, 0xffa6e9ff);
				this.views.setTextViewText(R.id.week_tv, weekStrs[week - 1]);
				break;
			case "Time6":
				this.views.setImageViewBitmap(R.id.background_iv,
						BitmapUtils.roundedCornerResource(context, R.drawable.bg_time_3_1, R.dimen.dp_20));
				this.views.setImageViewBitmap(
						R.id.bg_schedule,
						BitmapUtils.roundedCornerBitmap(context,
								BitmapFactory.decodeResource(context.getResources(),
										R.drawable.bg_time_3_2), R.dimen.dp_20));
				this.views.setTextViewText(R.id.date_tv, date);
				this.views.setTextViewText(R.id.week_tv, weekStrs[week - 1]);
				// The schedule area is filled only when READ_CALENDAR is granted; otherwise the
				// layout's default schedule text is left as it is.
				if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
					// Created right before the call, because loadCalendarEvents locks on this list
					// and refills it. That method swallows all exceptions, so the list can come
					// back empty, which is why the size is checked next.
					this.events = new ArrayList();
					loadCalendarEvents(System.currentTimeMillis());
					if (this.events.size() > 0) {
						// Shows the first entry after sorting by EventComparator(15). value holds
						// a time range, or null when the row produced none, and in that case the
						// layout's time text is left untouched.
						final ParsedEntry ce = (ParsedEntry) this.events.get(0);
						this.views.setTextViewText(R.id.schedule_title, ce.name);
						if (ce.value != null) {
							this.views.setTextViewText(R.id.schedule_time, ce.value);
						}
						// The placeholder entry is recognised by its title matching the "no events
						// today" string. It gets the same RGB color at alpha 0x7f, roughly half
						// opacity, and its dot is hidden.
						if (TextUtils.equals(ce.name, context.getString(R.string.calendar_no_events_today))) {
							this.views.setTextColor(R.id.schedule_title, 0x7f663829);
							this.views.setViewVisibility(R.id.schedule_point, View.GONE);
						} else {
							this.views.setTextColor(R.id.schedule_title, 0xff663829);
							this.views.setViewVisibility(R.id.schedule_point, View.VISIBLE);
						}
					}
				}
				break;
			case "Time7": {
				// Time7 shows a five-day strip with today in the middle column.
				this.views.setTextViewText(R.id.month_tv, calendarDate2[month]);
				final int today;
				final int next_day;
				final int next_next_day;
				final int last_day;
				final int last_last_day;
				final int week_of_today;
				final int week_of_next_day;
				final int week_of_next_next_day;
				final int week_of_last_day;
				final int week_of_last_last_day;

				// The calendar moves +1, +1, -2, -1, -1, so it ends two days before today. add()
				// carries across month ends. For example, on 31 January the values are next 1,
				// next-next 2, last 30 and last-last 29.
				today = calendar.get(Calendar.DAY_OF_MONTH);
				calendar.add(Calendar.DAY_OF_MONTH, 1);
				next_day = calendar.get(Calendar.DAY_OF_MONTH);
				calendar.add(Calendar.DAY_OF_MONTH, 1);
				next_next_day = calendar.get(Calendar.DAY_OF_MONTH);
				calendar.add(Calendar.DAY_OF_MONTH, -2);
				calendar.add(Calendar.DAY_OF_MONTH, -1);
				last_day = calendar.get(Calendar.DAY_OF_MONTH);
				calendar.add(Calendar.DAY_OF_MONTH, -1);
				last_last_day = calendar.get(Calendar.DAY_OF_MONTH);
				// Weekday names are read after those moves. They start from the calendar's current
				// position and step forward one day for each of the five labels.
				week_of_today = calendar.get(Calendar.DAY_OF_WEEK);
				calendar.add(Calendar.DAY_OF_WEEK, 1);
				week_of_next_day = calendar.get(Calendar.DAY_OF_WEEK);
				calendar.add(Calendar.DAY_OF_WEEK, 1);
				week_of_next_next_day = calendar.get(Calendar.DAY_OF_WEEK);
				calendar.add(Calendar.DAY_OF_WEEK, 1);
				week_of_last_day = calendar.get(Calendar.DAY_OF_WEEK);
				calendar.add(Calendar.DAY_OF_WEEK, 1);
				week_of_last_last_day = calendar.get(Calendar.DAY_OF_WEEK);
				this.views.setTextViewText(R.id.week_1,
						weekStrs[week_of_today - 1]);
				this.views.setTextViewText(R.id.week_2,
						weekStrs[week_of_next_day - 1]);
				this.views.setTextViewText(R.id.week_3,
						weekStrs[week_of_next_next_day - 1]);
				this.views.setTextViewText(R.id.week_4,
						weekStrs[week_of_last_day - 1]);
				this.views.setTextViewText(R.id.week_5,
						weekStrs[week_of_last_last_day - 1]);

				// Columns date_1 to date_5, left to right: two days back, yesterday, today,
				// tomorrow and the day after.
				this.views.setTextViewText(R.id.date_1,
						String.valueOf(last_last_day));
				this.views
						.setTextViewText(R.id.date_2, String.valueOf(last_day));
				this.views.setTextViewText(R.id.date_3, String.valueOf(today));
				this.views.setTextViewText(R.id.date_4,
						String.valueOf(next_day));
				this.views.setTextViewText(R.id.date_5,
						String.valueOf(next_next_day));
				break;
			}
			case "Time8":
				this.views.setTextViewText(R.id.date_tv, date);
				this.views.setTextViewText(R.id.week_tv, weekStrs[week - 1]);
				this.views.setTextViewText(R.id.month_tv, calendarDate2[month]);
				// date_1 to date_7 are filled from TimeWidget.weekDate with positions 1 to 7. The
				// highlight switch below pairs date_1 with Sunday and date_7 with Saturday.
				this.views.setTextViewText(R.id.date_1, TimeWidget.weekDate(calendar, 1));
				this.views.setTextViewText(R.id.date_2, TimeWidget.weekDate(calendar, 2));
				this.views.setTextViewText(R.id.date_3, TimeWidget.weekDate(calendar, 3));
				this.views.setTextViewText(R.id.date_4, TimeWidget.weekDate(calendar, 4));
				this.views.setTextViewText(R.id.date_5, TimeWidget.weekDate(calendar, 5));
				this.views.setTextViewText(R.id.date_6, TimeWidget.weekDate(calendar, 6));
				this.views.setTextViewText(R.id.date_7, TimeWidget.weekDate(calendar, 7));

				// Highlight today and clear the previous day's highlight
				switch (week) {
					case Calendar.SUNDAY:
						this.views.setViewVisibility(R.id.bg_select_1,
								View.VISIBLE);
						this.views.setViewVisibility(R.id.bg_select_7, View.GONE);
						this.views.setTextColor(R.id.date_1, 0xffffffff);
						this.views.setTextColor(R.id.date_7, 0xff6475a1);
						break;
					case Calendar.MONDAY:
						this.views.setViewVisibility(R.id.bg_select_2,
								View.VISIBLE);
						this.views.setViewVisibility(R.id.bg_select_1, View.GONE);
						this.views.setTextColor(R.id.date_2, 0xffffffff);
						this.views.setTextColor(R.id.date_1, 0xff6475a1);
						break;
					case Calendar.TUESDAY:
						this.views.setViewVisibility(R.id.bg_select_3,
								View.VISIBLE);
						this.views.setViewVisibility(R.id.bg_select_2, View.GONE);
						this.views.setTextColor(R.id.date_3, 0xffffffff);
						this.views.setTextColor(R.id.date_2, 0xff6475a1);
						break;
					case Calendar.WEDNESDAY:
						this.views.setViewVisibility(R.id.bg_select_4,
								View.VISIBLE);
						this.views.setViewVisibility(R.id.bg_select_3, View.GONE);
						this.views.setTextColor(R.id.date_4, 0xffffffff);
						this.views.setTextColor(R.id.date_3, 0xff6475a1);
						break;
					case Calendar.THURSDAY:
						this.views.setViewVisibility(R.id.bg_select_5,
								View.VISIBLE);
						this.views.setViewVisibility(R.id.bg_select_4, View.GONE);
						this.views.setTextColor(R.id.date_5, 0xffffffff);
						this.views.setTextColor(R.id.date_4, 0xff6475a1);
						break;
					case Calendar.FRIDAY:
						this.views.setViewVisibility(R.id.bg_select_6,
								View.VISIBLE);
						this.views.setViewVisibility(R.id.bg_select_5, View.GONE);
						this.views.setTextColor(R.id.date_6, 0xffffffff);
						this.views.setTextColor(R.id.date_5, 0xff6475a1);
						break;
					case Calendar.SATURDAY:
						this.views.setViewVisibility(R.id.bg_select_7,
								View.VISIBLE);
						this.views.setViewVisibility(R.id.bg_select_6, View.GONE);
						this.views.setTextColor(R.id.date_7, 0xffffffff);
						this.views.setTextColor(R.id.date_6, 0xff6475a1);
						break;
					default:
						break;
				}
				break;
			case "Time9":
				// Same seven-day fill and highlight as Time8, without the date, week and month
				// headers, and with its own rest color for the day before today.
				this.views.setTextViewText(R.id.date_1, TimeWidget.weekDate(calendar, 1));
				this.views.setTextViewText(R.id.date_2, TimeWidget.weekDate(calendar, 2));
				this.views.setTextViewText(R.id.date_3, TimeWidget.weekDate(calendar, 3));
				this.views.setTextViewText(R.id.date_4, TimeWidget.weekDate(calendar, 4));
				this.views.setTextViewText(R.id.date_5, TimeWidget.weekDate(calendar, 5));
				this.views.setTextViewText(R.id.date_6, TimeWidget.weekDate(calendar, 6));
				this.views.setTextViewText(R.id.date_7, TimeWidget.weekDate(calendar, 7));

				switch (week) {
					// Sunday is the first slot, so the slot it clears wraps around to slot 7
					// (Saturday).
					case Calendar.SUNDAY:
						this.views.setViewVisibility(R.id.bg_select_1,
								View.VISIBLE);
						this.views.setViewVisibility(R.id.bg_select_7, View.GONE);
						this.views.setTextColor(R.id.date_1, 0xffffffff);
						this.views.setTextColor(R.id.date_7, 0xfff2a9c0);
						break;
					case Calendar.MONDAY:
						this.views.setViewVisibility(R.id.bg_select_2,
								View.VISIBLE);
						this.views.setViewVisibility(R.id.bg_select_1, View.GONE);
						this.views.setTextColor(R.id.date_2, 0xffffffff);
						this.views.setTextColor(R.id.date_1, 0xfff2a9c0);
						break;
					case Calendar.TUESDAY:
						this.views.setViewVisibility(R.id.bg_select_3,
								View.VISIBLE);
						this.views.setViewVisibility(R.id.bg_select_2, View.GONE);
						this.views.setTextColor(R.id.date_3, 0xffffffff);
						this.views.setTextColor(R.id.date_2, 0xfff2a9c0);
						break;
					case Calendar.WEDNESDAY:
						this.views.setViewVisibility(R.id.bg_select_4,
								View.VISIBLE);
						this.views.setViewVisibility(R.id.bg_select_3, View.GONE);
						this.views.setTextColor(R.id.date_4, 0xffffffff);
						this.views.setTextColor(R.id.date_3, 0xfff2a9c0);
						break;
					case Calendar.THURSDAY:
						this.views.setViewVisibility(R.id.bg_select_5,
								View.VISIBLE);
						this.views.setViewVisibility(R.id.bg_select_4, View.GONE);
						this.views.setTextColor(R.id.date_5, 0xffffffff);
						this.views.setTextColor(R.id.date_4, 0xfff2a9c0);
						break;
					case Calendar.FRIDAY:
						this.views.setViewVisibility(R.id.bg_select_6,
								View.VISIBLE);
						this.views.setViewVisibility(R.id.bg_select_5, View.GONE);
						this.views.setTextColor(R.id.date_6, 0xffffffff);
						this.views.setTextColor(R.id.date_5, 0xfff2a9c0);
						break;
					case Calendar.SATURDAY:
						this.views.setViewVisibility(R.id.bg_select_7,
								View.VISIBLE);
						this.views.setViewVisibility(R.id.bg_select_6, View.GONE);
						this.views.setTextColor(R.id.date_7, 0xffffffff);
						this.views.setTextColor(R.id.date_6, 0xfff2a9c0);
						break;
					default:
						break;
				}
				break;
			case "Time10": {
				// Fetches the current battery-changed intent through ViewUtils4. A null result, or
				// an extra that is missing, falls back to a full reading of 100 out of 1.
				final Intent batteryIntent =
						ViewUtils4.registerReceiverFiltered("android.intent.action.BATTERY_CHANGED",
								context, null, 4);
				int level;
				int scale;
				if (batteryIntent != null) {
					level = batteryIntent.getIntExtra("level", 100);
					scale = batteryIntent.getIntExtra("scale", 1);
				} else {
					level = 100;
					scale = 1;
				}
				// Guards the division below, since a scale of 0 from the intent would otherwise
				// throw ArithmeticException.
				if (scale == 0) {
					scale = 1;
				}
				// Integer percent first, then degrees. Level 50 with scale 100 gives 50, which
				// becomes 180 degrees. Level 7 with scale 9 gives 700/9 = 77 (truncated), which
				// becomes 277.2 degrees.
				final float re = (level * 100 / scale * 360f / 100.0f);
				this.views.setImageViewBitmap(R.id.power_arc, createArcBitmap(re));
				this.views.setTextViewText(R.id.date_tv, date);
				this.views.setTextViewText(R.id.week_tv, weekStrs[week - 1]);

				// Gauge for the data partition. usable space is the part available to this
				// process, and the arc shows the used fraction. With 16 GB free out of 64, (1 -
				// 0.25) * 360 gives 270 degrees. The GB conversion cancels out in the ratio.
				final File path = Environment.getDataDirectory();
				final long totalBytes = path.getTotalSpace();
				final long availableBytes = path.getUsableSpace();
				final double availGB = availableBytes / (1024 * 1024 * 1024.0);
				final double totalGB = totalBytes / (1024 * 1024 * 1024.0);
				final float angle = (float) ((1 - availGB / totalGB) * 360);
				this.views.setImageViewBitmap(R.id.storage_arc,
						createArcBitmap(angle));
				// The RAM gauge uses the same used-fraction formula on MemoryInfo totalMem and
				// availMem. With 3 GB free out of 8, (1 - 0.375) * 360 gives 225 degrees.
				final ActivityManager am =
						(ActivityManager) context
								.getSystemService(Context.ACTIVITY_SERVICE);
				final ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
				am.getMemoryInfo(mi);
				final long totalMemory = mi.totalMem;
				final long freeMemory = mi.availMem;
				final double freeGB = freeMemory / (1024 * 1024 * 1024.0);
				final double totalMemGB = totalMemory / (1024 * 1024 * 1024.0);
				final float ram = (float) (1 - freeGB / totalMemGB) * 360;
				this.views.setImageViewBitmap(R.id.RAM_arc, createArcBitmap(ram));
				break;
			}
			case "Time11": {
				this.views.setTextViewText(R.id.date_tv, date);
				this.views.setTextViewText(R.id.week_tv, weekStrs[week - 1]);
				// Three toggles reflect current state. Mobile data is on only when getDataState is
				// DATA_CONNECTED. A null Bluetooth adapter counts as off. A color filter of -1
				// tints the icon white when on, and the other value marks off.
				final TelephonyManager telMag =
						(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				final int simState = telMag.getDataState();
				if (simState == TelephonyManager.DATA_CONNECTED) {
					this.views.setImageViewResource(R.id.bg_network, R.drawable.bg_time_function_button_2_on);
					this.views.setInt(R.id.network_iv, "setColorFilter", -1);
				} else {
					this.views.setImageViewResource(R.id.bg_network, R.drawable.bg_time_function_button_2_off);
					this.views.setInt(R.id.network_iv, "setColorFilter", -9145860);
				}
				final WifiManager wifiManager =
						(WifiManager) context
								.getSystemService(Context.WIFI_SERVICE);
				if (wifiManager.isWifiEnabled()) {
					this.views.setImageViewResource(R.id.bg_wifi,
							R.drawable.bg_time_function_button_2_on);
					this.views.setInt(R.id.wifi_iv, "setColorFilter", -1);
				} else {
					this.views.setImageViewResource(R.id.bg_wifi,
							R.drawable.bg_time_function_button_2_off);
					this.views.setInt(R.id.wifi_iv, "setColorFilter", -9145860);
				}

				final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
				if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
					this.views.setImageViewResource(R.id.bg_bluetooth,
							R.drawable.bg_time_function_button_2_on);
					this.views.setInt(R.id.bluetooth_iv, "setColorFilter", -1);
				} else {
					this.views.setImageViewResource(R.id.bg_bluetooth,
							R.drawable.bg_time_function_button_2_off);
					this.views.setInt(R.id.bluetooth_iv, "setColorFilter", -9145860);
				}

				// Each button opens a system settings screen. All three use request code 0, but
				// their actions differ, so they stay separate PendingIntents, because Intent
				// equality compares the action and not the extras.
				final PendingIntent pending_net =
						PendingIntent.getActivity(context, 0, new Intent(
								Settings.ACTION_DATA_ROAMING_SETTINGS),
								PendingIntent.FLAG_IMMUTABLE);
				this.views.setOnClickPendingIntent(R.id.network_info, pending_net);
				final PendingIntent pending_wifi =
						PendingIntent.getActivity(context, 0, new Intent(
								Settings.ACTION_WIFI_SETTINGS),
								PendingIntent.FLAG_IMMUTABLE);
				this.views.setOnClickPendingIntent(R.id.wifi_info, pending_wifi);
				final PendingIntent pending_blu =
						PendingIntent.getActivity(context, 0, new Intent(
								Settings.ACTION_BLUETOOTH_SETTINGS),
								PendingIntent.FLAG_IMMUTABLE);
				this.views.setOnClickPendingIntent(R.id.bluetooth_info, pending_blu);
				break;
			}
			case "Time12": {
				this.views.setTextViewText(R.id.date_tv, date);
				this.views.setTextViewText(R.id.week_tv, weekStrs[week - 1]);
				// A separate calendar is stepped forward 1, 2 and 3 days for date_2 to date_4, in
				// "MM/d" form. The month is zero-based, so m < 9 covers January to September and
				// gets a leading zero. For example, m = 2 and day 7 give "03/7", while December (m
				// = 11) stays "12". The day itself is never padded.
				final Calendar c = Calendar.getInstance();
				c.add(Calendar.DAY_OF_MONTH, 1);
				String date11 = "";
				int m = c.get(Calendar.MONTH);
				final int d = c.get(Calendar.DAY_OF_MONTH);
				date11 += String.valueOf(m + 1);
				date11 = m < 9 ? "0" + date11 : date11;
				this.views.setTextViewText(R.id.date_2, date11 + "/" + d);

				c.add(Calendar.DAY_OF_MONTH, 1);
				date11 = "";
				m = c.get(Calendar.MONTH);
				int d1 = c.get(Calendar.DAY_OF_MONTH);
				date11 += String.valueOf(m + 1);
				date11 = m < 9 ? "0" + date11 : date11;
				this.views.setTextViewText(R.id.date_3, date11 + "/" + d1);

				c.add(Calendar.DAY_OF_MONTH, 1);
				date11 = "";
				m = c.get(Calendar.MONTH);
				d1 = c.get(Calendar.DAY_OF_MONTH);
				date11 += String.valueOf(m + 1);
				date11 = m < 9 ? "0" + date11 : date11;
				this.views.setTextViewText(R.id.date_4, date11 + "/" + d1);

				// The weather icons are written into these same views, so they must be set before
				// the final updateAppWidget.
				updateWeather(this.views);
				break;
			}
			case "Time13": {
				// Shows WEEK_OF_YEAR over a fixed denominator of 52.
				this.views.setTextViewText(R.id.week,
						"Week:" + indx + "/52");
				final int cur = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
				// The array order makes index i match DAY_OF_WEEK i + 1: Sunday (1) maps to week7,
				// Monday (2) to week1, and Saturday (7) to week6. Today is drawn fully opaque and
				// the other six labels at 0.5.
				final int[] week_ids =
						new int[]{R.id.week7, R.id.week1, R.id.week2,
								R.id.week3, R.id.week4, R.id.week5, R.id.week6};
				for (int i = 0; i < 7; i++) {
					if (i + 1 == cur) {
						this.views.setFloat(week_ids[i], "setAlpha", 1f);
					} else {
						this.views.setFloat(week_ids[i], "setAlpha", 0.5f);
					}
				}
				break;
			}
			case "Time14":
				// Time14 repeats the Time7 five-day strip and its calendar moves, but labels the
				// month with the abbreviated names.
				this.views.setTextViewText(R.id.month_tv,
						calendarDate[month]);
				final int today14;
				final int next_day14;
				final int next_next_day14;
				final int last_day14;
				final int last_last_day14;
				final int week_of_today14;
				final int week_of_next_day14;
				final int week_of_next_next_day14;
				final int week_of_last_day14;
				final int week_of_last_last_day14;

				today14 = calendar.get(Calendar.DAY_OF_MONTH);
				calendar.add(Calendar.DAY_OF_MONTH, 1);
				next_day14 = calendar.get(Calendar.DAY_OF_MONTH);
				calendar.add(Calendar.DAY_OF_MONTH, 1);
				next_next_day14 = calendar.get(Calendar.DAY_OF_MONTH);
				calendar.add(Calendar.DAY_OF_MONTH, -2);
				calendar.add(Calendar.DAY_OF_MONTH, -1);
				last_day14 = calendar.get(Calendar.DAY_OF_MONTH);
				calendar.add(Calendar.DAY_OF_MONTH, -1);
				last_last_day14 = calendar.get(Calendar.DAY_OF_MONTH);
				week_of_today14 = calendar.get(Calendar.DAY_OF_WEEK);
				calendar.add(Calendar.DAY_OF_WEEK, 1);
				week_of_next_day14 = calendar.get(Calendar.DAY_OF_WEEK);
				calendar.add(Calendar.DAY_OF_WEEK, 1);
				week_of_next_next_day14 = calendar.get(Calendar.DAY_OF_WEEK);
				calendar.add(Calendar.DAY_OF_WEEK, 1);
				week_of_last_day14 = calendar.get(Calendar.DAY_OF_WEEK);
				calendar.add(Calendar.DAY_OF_WEEK, 1);
				week_of_last_last_day14 = calendar.get(Calendar.DAY_OF_WEEK);
				this.views.setTextViewText(R.id.week_1,
						weekStrs[week_of_today14 - 1]);
				this.views.setTextViewText(R.id.week_2,
						weekStrs[week_of_next_day14 - 1]);
				this.views.setTextViewText(R.id.week_3,
						weekStrs[week_of_next_next_day14 - 1]);
				this.views.setTextViewText(R.id.week_4,
						weekStrs[week_of_last_day14 - 1]);
				this.views.setTextViewText(R.id.week_5,
						weekStrs[week_of_last_last_day14 - 1]);

				this.views.setTextViewText(R.id.date_1,
						String.valueOf(last_last_day14));
				this.views.setTextViewText(R.id.date_2,
						String.valueOf(last_day14));
				this.views.setTextViewText(R.id.date_3,
						String.valueOf(today14));
				this.views.setTextViewText(R.id.date_4,
						String.valueOf(next_day14));
				this.views.setTextViewText(R.id.date_5,
						String.valueOf(next_next_day14));
				break;
			case "Time15":
			case "Time16": {
				// Four emoji buttons. Their counts come from "emoji_count_0" to "emoji_count_3"
				// and are shown in TextViews looked up by the names "count1" to "count4".
				final int[] emoji_views = new int[]{R.id.emoji1, R.id.emoji2, R.id.emoji3, R.id.emoji4};
				for (int i = 0; i < 4; ++i) {
					final int count = this.prefs.getInt("emoji_count_" + i, 0);
					this.views.setTextViewText(this.context.getResources().getIdentifier("count" + (i + 1), "id", this.context.getPackageName()), String.valueOf(count));
					final Intent emojiIntent = new Intent(this.context, EmojiClickReceiver.class);
					// Both the action and the request code carry the widget id. The request code
					// id * 10 + i gives 70 to 73 for widget 7, so each emoji of each widget has
					// its own PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras.
					emojiIntent.setAction("com.dalnorio.lib.NUM_UPDATE_" + id);
					emojiIntent.putExtra("widget_id", id);
					emojiIntent.putExtra("emoji_index", i);
					final PendingIntent emojiPendingIntent = PendingIntent.getBroadcast(
							this.context, id * 10 + i, emojiIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					this.views.setOnClickPendingIntent(emoji_views[i], emojiPendingIntent);
				}
				break;
			}
			case "Time1":
				this.views.setTextViewText(R.id.date, date);
				this.views.setTextViewText(R.id.week, weekStrs[week - 1]);
				break;
			case "Time2":
				this.views.setTextViewText(R.id.week, weekStrs[week - 1]);
				this.views.setTextViewText(R.id.week_count, "Week " + indx);
				// falls through: Time2 also shows the week row of Time3
			case "Time3":
				this.views.setTextViewText(R.id.month, calendarDate[month]);
				this.views.setTextViewText(R.id.date_sun, TimeWidget.weekDate(calendar, 1));
				this.views.setTextViewText(R.id.date_mon, TimeWidget.weekDate(calendar, 2));
				this.views.setTextViewText(R.id.date_tue, TimeWidget.weekDate(calendar, 3));
				this.views.setTextViewText(R.id.date_wed, TimeWidget.weekDate(calendar, 4));
				this.views.setTextViewText(R.id.date_thu, TimeWidget.weekDate(calendar, 5));
				this.views.setTextViewText(R.id.date_fri, TimeWidget.weekDate(calendar, 6));
				this.views.setTextViewText(R.id.date_sat, TimeWidget.weekDate(calendar, 7));
				switch (week) {
					case Calendar.MONDAY:
						// Draws today's border and clears yesterday's image with a null bitmap.
						// When font_color is Color.WHITE, border index 1 is used.
						this.views.setImageViewResource(R.id.bg_mon,
								borders[font_color != Color.WHITE ? font_color : 1]);
						this.views.setImageViewBitmap(R.id.bg_sun, null);
						break;
					case Calendar.TUESDAY:
						this.views.setImageViewResource(R.id.bg_tue,
								borders[font_color != Color.WHITE ? font_color : 1]);
						this.views.setImageViewBitmap(R.id.bg_mon, null);
						break;
					case Calendar.WEDNESDAY:
						this.views.setImageViewResource(R.id.bg_wed,
								borders[font_color != Color.WHITE ? font_color : 1]);
						this.views.setImageViewBitmap(R.id.bg_tue, null);
						break;
					case Calendar.THURSDAY:
						this.views.setImageViewResource(R.id.bg_thu,
								borders[font_color != Color.WHITE ? font_color : 1]);
						this.views.setImageViewBitmap(R.id.bg_wed, null);
						break;
					case Calendar.FRIDAY:
						this.views.setImageViewResource(R.id.bg_fri,
								borders[font_color != Color.WHITE ? font_color : 1]);
						this.views.setImageViewBitmap(R.id.bg_thu, null);
						break;
					case Calendar.SATURDAY:
						this.views.setImageViewResource(R.id.bg_sat,
								borders[font_color != Color.WHITE ? font_color : 1]);
						this.views.setImageViewBitmap(R.id.bg_fri, null);
						break;
					case Calendar.SUNDAY:
						// Sunday wraps around and clears the Saturday cell.
						this.views.setImageViewResource(R.id.bg_sun,
								borders[font_color != Color.WHITE ? font_color : 1]);
						this.views.setImageViewBitmap(R.id.bg_sat, null);
						break;
					default:
						break;
				}
				break;
			default:
				break;
		}
		// Tapping anywhere on the widget opens the edit activity by explicit component name. The
		// extras carry the widget id, the name "Time", the stored size and the category.
		final Intent intent = new Intent();
		intent.setComponent(new ComponentName(context.getPackageName(),
				"com.collection.widgetbox.edit.EditActivity"));
		// Every widget uses request code 0 here, so this per-widget action is what keeps their
		// PendingIntents apart; FLAG_UPDATE_CURRENT replaces the extras when a matching one
		// already exists.
		intent.setAction("Update_action_" + id);
		intent.putExtra("need_update_widget_id", id);
		intent.putExtra("widget_name", "Time");
		intent.putExtra("widget_size", this.prefs.getString("widget_size", ""));
		intent.putExtra("CATEGORY", category);
		final PendingIntent pi =
				PendingIntent.getActivity(context, 0, intent,
						PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		this.views.setOnClickPendingIntent(R.id.widget, pi);
		// Publishing comes last, because every setter above only records an action in views, and
		// the host sees nothing until this call.
		manager.updateAppWidget(id, this.views);
	}

	// Draws a progress arc starting at 12 o'clock with the given sweep in degrees
	public static Bitmap createArcBitmap(final float sweepAngle) {
		// The size is fixed at 112 pixels, whatever the screen density.
		final int width = 112;
		final int height = 112;
		final float strokeWidth = 13f;
		final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bitmap);
		final Paint paint = new Paint();
		paint.setAntiAlias(true);
		// Every arc has the same color, whatever the current font setting.
		paint.setColor(Color.parseColor("#B0D689"));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		// The 8-pixel inset leaves room for half of the 13-pixel stroke (6.5), so the ring is not
		// clipped at the edges. The arc runs clockwise; a sweep of 360 draws a full ring and 0
		// draws nothing.
		final RectF rect = new RectF(8, 8, width - 8, height - 8);
		canvas.drawArc(rect, -90, sweepAngle, false, paint);
		return bitmap;
	}

	public final int dpToPx(final float dp) {
		// Rounds to the nearest pixel by adding 0.5 before truncating. For example, 15 dp at
		// density 1.5 gives 22.5 + 0.5, which becomes 23 pixels.
		final float scale = this.context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	// Collects up to five of today's calendar events into events, sorted
	public final void loadCalendarEvents(final long currentTime) {
		// One cursor for the system calendar provider and one for an extra provider queried on a
		// single device brand. Both are declared outside the try so the finally block can close
		// them.
		Cursor cursorx = null;
		Cursor cursoro = null;
		try {
			final ArrayList evts = new ArrayList();
			final Calendar endCal = Calendar.getInstance();
			endCal.setTime(new Date());
			endCal.set(Calendar.HOUR_OF_DAY, 0);
			endCal.set(Calendar.MINUTE, 0);
			endCal.set(Calendar.SECOND, 0);
			endCal.set(Calendar.MILLISECOND, 0);
			endCal.add(Calendar.DAY_OF_MONTH, 1);
			// The arguments are "0", now, and now plus 86,400,000 ms. Under SQL null rules, rrule
			// != '0' is not true for a NULL rrule, so single events match only through the second
			// clause: starting at or after now and ending within 24 hours. Recurring rows match
			// regardless of date and are filtered below.
			String[] selectionArgs = new String[]{"0", currentTime + "", (currentTime + 60 * 60 * 1000 * 24) + ""};
			String[] projections = new String[]{"title", "calendar_color", "dtstart", "dtend", "rrule", "duration"};
			// From API 26 the Bundle query-args overload is used, with the SQL selection,
			// arguments and sort order given as keys. Older versions use the classic query. Both
			// sort by title.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				final ContentResolver cr = this.context.getContentResolver();
				final Bundle params = new Bundle();
				params.putString("android:query-arg-sql-selection",
						"rrule != ? or (dtstart >= ? and dtend <= ? )");
				params.putStringArray("android:query-arg-sql-selection-args",
						selectionArgs);
				params.putString("android:query-arg-sql-sort-order",
						"title");
				cursorx = cr.query(CalendarContract.Events.CONTENT_URI.buildUpon().build(),
						projections, params, null);
				// On one brand, the same projection and params are also run against a vendor
				// calendar URI, and its rows go through the same filtering as the main cursor.
				if ("realme".equalsIgnoreCase(Build.BRAND)) {
					cursoro = cr.query(Uri.parse("content://com.coloros.calendar/events")
							.buildUpon().build(), projections, params, null);
				}
			} else {
				cursorx =
						this.context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
								projections,

								"rrule != ? or (dtstart >= ? and dtend <= ? )",

								selectionArgs,
								CalendarContract.Events.TITLE);
			}
			// Upper bound on how many entries are kept across both cursors together.
			int count = 5;
			if (cursorx != null) {
				final SimpleDateFormat formatter =
						new SimpleDateFormat("HH:mm", Locale.ENGLISH);
				final SimpleDateFormat formatter2 =
						new SimpleDateFormat("yyyy-MM-dd-HH:mm",
								Locale.ENGLISH);
				while (cursorx.moveToNext()) {
					// Column indexes follow the projection order: title, calendar_color, dtstart,
					// dtend, rrule, duration.
					final String title = cursorx.getString(0);
					final String color = cursorx.getString(1);
					long stime = cursorx.getLong(2);
					final long etime = cursorx.getLong(3);
					final String rRule = cursorx.getString(4);
					final String durationStr = cursorx.getString(5);
					final String s = formatter2.format(new Date(stime));
					// Rows without a title are dropped entirely.
					if (!TextUtils.isEmpty(title)) {
						String time = null;
						if (TextUtils.isEmpty(rRule)) {
							final long millis24 = 1000 * 60 * 60 * 24;
							// A single event gets an "HH:mm - HH:mm" range only if it starts after
							// now, its start differs from its end, and its span is not exactly
							// 86,400,000 ms. For example, 14:00 to 15:30 gives "14:00 - 15:30". In
							// every other case time stays null.
							if (stime > currentTime && stime != etime
									&& (etime - stime) != millis24) {
								time = formatter.format(new Date(stime)) + " - "
										+ formatter.format(new Date(etime));
							}
						} else {
							try {
								// A recurring row's rule is parsed as an RFC 5545 RRULE and
								// iterated from the series start.
								final RecurrenceRule rr =
										new RecurrenceRule(rRule);
								final DateTime dtr =
										new DateTime(stime);
								final RecurrenceRuleIterator iterator =
										rr.iterator(dtr);
								// Only the first instance at or after currentTime is used. If there
								// is none, or it falls before now or after tomorrowStart, the whole
								// event is skipped.
								iterator.fastForward(currentTime);
								if (iterator.hasNext()) {
									// stime is replaced by the chosen instance's start, so the
									// entry is sorted by that instance rather than by the series
									// start.
									stime = iterator.nextDateTime().getTimestamp();
									final Date dateStart = new Date(currentTime);
									dateStart.setHours(0);
									final long todayStart = dateStart.getTime();
									final long tomorrowStart =
											todayStart + (1000 * 60 * 60 * 24L);
									if (stime < currentTime
											|| stime > tomorrowStart) {
										continue;
									}
									// The instance end is the start plus
									// parseDuration(durationStr) multiplied by 1000. With no
									// duration text, time stays null and only the title shows.
									if (!TextUtils.isEmpty(durationStr)) {
										final long dur =
												CalendarEventViewsFactory.parseDuration(durationStr) * 1000L;
										final long instanceEnd = stime + dur;
										time =
												formatter.format(new Date(
														stime))
														+ " - "
														+ formatter
														.format(new Date(instanceEnd));
									}
								} else {
									continue;
								}
							} catch (final InvalidRecurrenceRuleException keep) {
								continue;
							}
						}
						// Each entry holds the title, the time range (or null), the calendar color
						// string and the start used for sorting.
						evts.add(new ParsedEntry(title, time, color, stime));
						// Once a sixth entry is added, the greatest one by EventComparator(15) is
						// removed, so at most five of the smallest entries survive the loop.
						if (evts.size() > count) {
							evts.remove(Collections.max(evts, new EventComparator(15)));
						}
					}
				}
				// Closed as soon as the rows are read. The finally block checks isClosed, so it
				// does not close the cursor a second time.
				cursorx.close();
			}
			// The second cursor follows the same rules, written with early continues. It feeds the
			// same list and the same cap, so five is the limit across both sources.
			if (cursoro != null) {
				final SimpleDateFormat formatter =
						new SimpleDateFormat("HH:mm", Locale.ENGLISH);
				final SimpleDateFormat formatter2 =
						new SimpleDateFormat("yyyy-MM-dd-HH:mm",
								Locale.ENGLISH);
				while (cursoro.moveToNext()) {
					final String title = cursoro.getString(0);
					final String color = cursoro.getString(1);
					long stime = cursoro.getLong(2);
					final long etime = cursoro.getLong(3);
					final String rRule = cursoro.getString(4);
					final String durationStr = cursoro.getString(5);
					formatter2.format(new Date(stime));
					if (TextUtils.isEmpty(title)) continue;
					String time = null;
					if (TextUtils.isEmpty(rRule)) {
						final long millis24 = 1000 * 60 * 60 * 24;
						if (stime > currentTime && stime != etime
								&& (etime - stime) != millis24) {
							time = formatter.format(new Date(stime)) + " - "
									+ formatter.format(new Date(etime));
						}
					} else {
						try {
							final RecurrenceRule rr =
									new RecurrenceRule(rRule);
							final DateTime dtr =
									new DateTime(stime);
							final RecurrenceRuleIterator iterator =
									rr.iterator(dtr);
							iterator.fastForward(currentTime);
							if (!iterator.hasNext()) continue;
							stime = iterator.nextDateTime().getTimestamp();
							final Date dateStart = new Date(currentTime);
							dateStart.setHours(0);
							final long todayStart = dateStart.getTime();
							final long tomorrowStart =
									todayStart + (1000 * 60 * 60 * 24L);
							if (stime < currentTime
									|| stime > tomorrowStart) {
								continue;
							}
							if (!TextUtils.isEmpty(durationStr)) {
								final long dur =
										CalendarEventViewsFactory.parseDuration(durationStr) * 1000L;
								final long instanceEnd = stime + dur;
								time =
										formatter.format(new Date(
												stime))
												+ " - "
												+ formatter
												.format(new Date(instanceEnd));
							}
						} catch (final InvalidRecurrenceRuleException keep) {
							continue;
						}
					}
					evts.add(new ParsedEntry(title, time, color, stime));
					if (evts.size() > count) {
						evts.remove(Collections.max(evts, new EventComparator(15)));
					}
				}
				cursoro.close();
			}
			// When nothing matched, a single placeholder is added with the "no events today" text.
			// The constructor recognises it by that title.
			if (evts.size() == 0) {
				evts.add(new ParsedEntry(this.context.getResources() .getString(R.string.calendar_no_events_today)));
			}
			// The final order uses the same comparator as the trimming, so the first entry is the
			// one Time6 displays.
			Collections.sort(evts, new EventComparator(15));
			// The contents are swapped under a lock on the shared list. If events were null, the
			// resulting NullPointerException would land in the empty catch and nothing would be
			// stored.
			synchronized (this.events) {
				this.events.clear();
				this.events.addAll(evts);
			}
		} catch (final Exception e) {
		} finally {
			// Runs on both the normal and the exception path, so a query that fails partway
			// through still releases its cursors.
			if (cursorx != null && !cursorx.isClosed()) cursorx.close();
			if (cursoro != null && !cursoro.isClosed()) cursoro.close();
		}
	}

	/**
	 * Fills four forecast icons from the stored weather info, or shows weather_tip when none is
	 * stored. weatherInfo and forecasts are cached in the fields along the way.
	 */
	public final void updateWeather(final RemoteViews views) {
		this.weatherInfo =
				WidgetWeatherActivity.loadWeatherInfo(
						WidgetWeatherActivity.getWeatherPreferences(this.context), null);
		if (this.weatherInfo != null) {
			views.setViewVisibility(R.id.weather_tip, View.GONE);
			// Icon table indexed by the numeric forecast code.
			final int[] res = WeatherData.getSimpleImageForForecast();
			this.forecasts = this.weatherInfo.getForecasts();

			final ArrayList codes = new ArrayList();

			if (this.forecasts != null) {
				for (int i = 0; i < 4 && i < this.forecasts.size(); i++) {
					// An empty code counts as 0. A code that is not numeric makes Integer.parseInt
					// throw NumberFormatException, which nothing here catches. Codes above 48 are
					// clamped, so 52 becomes 48, and the table needs at least 49 entries.
					final int w_id =
							TextUtils.isEmpty(((WeatherData.Forecast) this.forecasts.get(i)).code) ? 0
									: Integer.parseInt(((WeatherData.Forecast) this.forecasts.get(i)).code);
					codes.add(Math.min(48, w_id));
				}
				// Icons are set only when four codes were collected, meaning at least four
				// forecasts exist. With fewer, the layout's own images stay in place.
				if (codes.size() == 4) {
					views.setImageViewResource(R.id.weather_1, res[(Integer) codes.get(0)]);
					views.setImageViewResource(R.id.weather_2, res[(Integer) codes.get(1)]);
					views.setImageViewResource(R.id.weather_3, res[(Integer) codes.get(2)]);
					views.setImageViewResource(R.id.weather_4, res[(Integer) codes.get(3)]);
				}
			}
		} else {
			// Shown when no weather data has been stored yet; the forecast icons are left
			// untouched in that case.
			views.setViewVisibility(R.id.weather_tip, View.VISIBLE);
		}
	}

}
