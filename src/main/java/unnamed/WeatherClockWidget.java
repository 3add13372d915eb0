/*
 * A FrameLayout showing a clock, weather icons and today's calendar events, styled by clockStyle
 * ("Time1", "Time2" or "Time3"). refreshWeather reads stored weather info, may start a network
 * fetch with this widget as callback, and posts an update to the view's queue; asyncRequestSuccess
 * stores the fetched response and hands parsing to AnimatedView.runAsync. loadCalendarEvents
 * queries one or two calendar providers, keeps at most five of today's entries and swaps them into
 * eventList under that list's lock. setFontColor and setBgItem restyle views, reading clock, label
 * and icon fields that must be assigned before they run.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.r.launcher.cool.R;
import com.weather.widget.WeatherData;
import com.weather.widget.WeatherFetchTask;
import com.weather.widget.WeatherInfo;
import com.weather.widget.WeatherUrlBuilder;
import com.weather.widget.WidgetWeatherActivity;

import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.recur.InvalidRecurrenceRuleException;
import org.dmfs.rfc5545.recur.RecurrenceRule;
import org.dmfs.rfc5545.recur.RecurrenceRuleIterator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public final class WeatherClockWidget extends FrameLayout implements AsyncRequestCallback {

    /**
     * Draws an open stroked arc on a 112 by 112 bitmap, starting at twelve o'clock (-90 degrees in
     * Android's clockwise angles) and sweeping arcSweep degrees, clockwise when positive; for
     * example 180 draws the right half. The 13-pixel stroke is centred on the 8..104 oval, so it
     * spans 1.5 to 110.5 and stays inside the bitmap.
     */
    public static Bitmap createArcBitmap(float arcSweep) {
        Bitmap createBitmap = Bitmap.createBitmap(112, 112, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#B0D689"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(13.0f);
        RectF arcRect = new RectF(8.0f, 8.0f, 104.0f, 104.0f);
        float arcStart = -90.0f;
        canvas.drawArc(arcRect, arcStart, arcSweep, false, paint);
        return createBitmap;
    }

    public Context context;
    /**
     * Set by refreshWeather from stored preferences; null means nothing is stored, and then no
     * fetch happens.
     */
    public WeatherInfo weatherData;
    public TextClock hourClock;
    public TextClock dateClock;
    public TextView primaryLabel;
    public TextView secondaryLabel;
    public ImageView bgImage;
    /**
     * Receives the rounded background only in the Time2 style.
     */
    public LinearLayout panel;
    /**
     * Selects how setFontColor and setBgItem style the views.
     */
    public String clockStyle;
    /**
     * Replaced as a whole by loadCalendarEvents while holding its own monitor, so readers that
     * lock it see either the old or the new list, never a mix.
     */
    public ArrayList<ParsedEntry> eventList;
    /**
     * Indexed by day of week with Sunday at 0, so it needs seven entries for the Time3 style.
     */
    public ArrayList<ImageView> dayIcons;
    /**
     * Indexed by setFontColor's colorIndex, so it needs an entry for every index used with Time3.
     */
    public int[] iconResIds;

    @Override
    public final void asyncRequestSuccess(String rawXml, int requestCode) {
        // Only responses tagged 102, the code refreshWeather gives its fetch, are handled; others
        // are ignored.
        if (requestCode == 102) {
            Context ctx = this.context;
            SharedPreferences.Editor editor = ctx.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE).edit();
            WidgetWeatherActivity.saveWeatherResponse(rawXml, editor);
            // The same one-element array is given to both the parse task and the handler that
            // AnimatedView.runAsync runs.
            WeatherData[] result = new WeatherData[1];
            TaskRunnable parseTask = new TaskRunnable(this, result, rawXml, 24);
            MultiRoleHandler handler = new MultiRoleHandler(19, this, result);
            AnimatedView.runAsync(parseTask, handler);
        }
    }

    /**
     * Fills the four slots with forecast days 0..3; a missing day, or a null weatherInfo, clears
     * its slot because setImageBitmap(null) shows nothing.
     */
    public final void showForecastIcons(WeatherInfo weatherInfo) {
        // The tip takes no space once the icons are shown.
        findViewById(R.id.weather_tip).setVisibility(View.GONE);
        ImageView icon1 = findViewById(R.id.weather_1);
        ImageView icon2 = findViewById(R.id.weather_2);
        ImageView icon3 = findViewById(R.id.weather_3);
        ImageView icon4 = findViewById(R.id.weather_4);
        icon1.setImageBitmap(getForecastBitmap(0, weatherInfo));
        icon2.setImageBitmap(getForecastBitmap(1, weatherInfo));
        icon3.setImageBitmap(getForecastBitmap(2, weatherInfo));
        icon4.setImageBitmap(getForecastBitmap(3, weatherInfo));
    }

    /**
     * Maps a forecast's numeric weather code to a bitmap by using the code as an index into
     * WeatherData's image table; for example code "26" reads entry 26. A non-numeric code throws
     * NumberFormatException, one past the table throws ArrayIndexOutOfBoundsException, and the
     * drawable must be a BitmapDrawable.
     */
    public final Bitmap getForecastBitmap(int dayIndex, WeatherInfo weatherInfo) {
        if (weatherInfo == null) {
            return null;
        }
        ArrayList forecasts = weatherInfo.getForecasts();
        if (dayIndex >= forecasts.size()) {
            return null;
        }
        String weatherCode = ((WeatherData.Forecast)forecasts.get(dayIndex)).getCode();
        int codeInt = Integer.parseInt(weatherCode);
        int[] imageMap = WeatherData.getSimpleImageForForecast();
        Resources res = getResources();
        int codeIndex = Integer.parseInt(weatherCode);
        int resId = imageMap[codeIndex];
        Drawable drawable = res.getDrawable(resId, null);
        // mutate gives this drawable its own state, so changes to it do not reach other drawables
        // loaded from the same resource.
        Drawable mutated = drawable.mutate();
        return ((BitmapDrawable)mutated).getBitmap();
    }

    /**
     * Collects today's calendar events from timeMillis on and replaces eventList with them. Any
     * exception is swallowed, so a failure before the final swap leaves eventList unchanged.
     */
    public final void loadCalendarEvents(long timeMillis) {
        Cursor cursor9 = null;
        Cursor resolver = null;
        try {
            ArrayList<ParsedEntry> eventsCopy = new ArrayList<>();
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            cal.set(11, 0);
            cal.set(12, 0);
            cal.set(13, 0);
            cal.set(14, 0);
            cal.add(5, 1);
            // 86400000 ms is 24 hours, so the window runs from timeMillis to one day later. In SQL
            // a null rrule never satisfies rrule != ?, so single events match only the second
            // clause, which needs them wholly inside the window, while every row whose rrule is
            // set and not "0" is fetched and filtered below.
            String[] selectionArgs = {
                "0",
                "" + timeMillis,
                "" + (timeMillis + 86400000L)
            };
            resolver = null;
            // The Bundle form uses the ContentResolver query-argument keys for selection,
            // selection args and sort order, carrying the same values as the plain query in the
            // other branch.
            if (UiUtils.isAndroid9) {
                ContentResolver contentResolver = getContext().getContentResolver();
                Bundle bundle = new Bundle();
                bundle.putString("android:query-arg-sql-selection", "rrule != ? or (dtstart >= ? and dtend <= ? )");
                bundle.putStringArray("android:query-arg-sql-selection-args", selectionArgs);
                bundle.putString("android:query-arg-sql-sort-order", "title");
                Uri.Builder builder = CalendarContract.Events.CONTENT_URI.buildUpon();
                // The projection order fixes the column indexes 0..5 read in the loops below.
                cursor9 = contentResolver.query(builder.build(), new String[]{"title", "calendar_color", "dtstart", "dtend", "rrule", "duration"}, bundle, null);
                resolver = null;
                // realme devices keep their events in the ColorOS calendar provider as well
                if ("realme".equalsIgnoreCase(Build.BRAND)) {
                    String uriStr = "content://com.coloros.calendar/events";
                    Uri parsed = Uri.parse(uriStr);
                    resolver = contentResolver.query(parsed.buildUpon().build(), new String[]{"title", "calendar_color", "dtstart", "dtend", "rrule", "duration"}, bundle, null);
                }
            } else {
                ContentResolver contentResolver = getContext().getContentResolver();
                Uri uri = CalendarContract.Events.CONTENT_URI;
                String[] proj = {"title", "calendar_color", "dtstart", "dtend", "rrule", "duration"};
                String sel = "rrule != ? or (dtstart >= ? and dtend <= ? )";
                String sort = "title";

                cursor9 = contentResolver.query(uri, proj, sel, selectionArgs, sort);
                resolver = null;
            }
            Cursor cursor = cursor9;

            if (cursor != null) {
                String timeFormatStr = "HH:mm";
                // Times are formatted in the device's default time zone, giving text such as
                // "09:00 - 10:30".
                SimpleDateFormat timeFormat = new SimpleDateFormat(timeFormatStr, Locale.ENGLISH);
                while (cursor.moveToNext()) {
                    long startTime;
                    long endTime;
                    String timeRange;
                    String title = cursor.getString(0);
                    String calendarColor = cursor.getString(1);
                    startTime = cursor.getLong(2);
                    endTime = cursor.getLong(3);
                    String rrule = cursor.getString(4);
                    String duration = cursor.getString(5);
                    String dateLog = "yyyy-MM-dd-HH:mm";
                    SimpleDateFormat fmt = new SimpleDateFormat(dateLog, Locale.ENGLISH);
                    fmt.format(new Date(startTime));
                    // Rows without a title are skipped and never count toward the five.
                    if (!TextUtils.isEmpty(title)) {
                        if (TextUtils.isEmpty(rrule)) {
                            // No time range for events that start at or before timeMillis, have
                            // zero length or last exactly 24 hours; an event from 09:00 to 10:30
                            // after timeMillis gets "09:00 - 10:30".
                            if (startTime <= timeMillis || startTime == endTime || endTime - startTime == 86400000L) {
                                timeRange = null;
                            } else {
                                String startStr = timeFormat.format(new Date(startTime));
                                String endStr = timeFormat.format(new Date(endTime));
                                String formatted = startStr + " - " + endStr;
                                timeRange = formatted;
                            }
                        } else {
                            try {
                                RecurrenceRule recurrence = new RecurrenceRule(rrule);
                                DateTime dtRecord = new DateTime(startTime);
                                RecurrenceRuleIterator iter = recurrence.iterator(dtRecord);
                                // Skips occurrences before timeMillis, so nextDateTime gives the
                                // first occurrence from that moment on.
                                iter.fastForward(timeMillis);
                                if (iter.hasNext()) {
                                    DateTime field = iter.nextDateTime();
                                    long nextInstance = field.getTimestamp();
                                    // The occurrence replaces the series start, so sorting and
                                    // trimming use this instance's time.
                                    startTime = nextInstance;
                                    Date todayDate = new Date(timeMillis);
                                    // setHours(0) changes only the hour, so for timeMillis at
                                    // 14:25 todayStart is 00:25 that day and todayEnd 00:25 the
                                    // next day.
                                    todayDate.setHours(0);
                                    long todayStart = todayDate.getTime();
                                    long todayEnd = todayStart + 86400000L;
                                    // Occurrences outside timeMillis..todayEnd are dropped.
                                    if (nextInstance < timeMillis || nextInstance > todayEnd) {
                                        continue;
                                    }
                                    if (!TextUtils.isEmpty(duration)) {
                                        long parsedDuration = CalendarEventViewsFactory.parseDuration(duration);
                                        // The parsed duration is treated as seconds; for example
                                        // 5400 gives an end 90 minutes after the occurrence.
                                        long durationMs = parsedDuration * 1000L;
                                        long finalEnd = nextInstance + durationMs;
                                        String startStr = timeFormat.format(new Date(nextInstance));
                                        String endStr = timeFormat.format(new Date(finalEnd));
                                        String formatted = startStr + " - " + endStr;
                                        timeRange = formatted;
                                    } else {
                                        timeRange = null;
                                    }
                                } else {
                                    continue;
                                }
                            } catch (InvalidRecurrenceRuleException e) {
                                continue;
                            }
                        }
                        // At most five events in total across both providers; the cursors are
                        // sorted by title, so past five the latest one is dropped.
                        ParsedEntry event = new ParsedEntry(title, timeRange, calendarColor, startTime);
                        eventsCopy.add(event);
                        if (eventsCopy.size() > 5) eventsCopy.remove(Collections.max(eventsCopy, new EventComparator(16)));
                    }
                }
                cursor.close();
            }

            // The second cursor, set only on the brand-specific branch, is read with the same
            // rules into the same list, so the five-entry limit spans both providers.
            if (resolver != null) {
                String timeFormatStr = "HH:mm";
                SimpleDateFormat timeFormat = new SimpleDateFormat(timeFormatStr, Locale.ENGLISH);
                while (resolver.moveToNext()) {
                    long startTime;
                    long endTime;
                    String timeRange;
                    String title2 = resolver.getString(0);
                    String calendarColor2 = resolver.getString(1);
                    startTime = resolver.getLong(2);
                    endTime = resolver.getLong(3);
                    String rrule2 = resolver.getString(4);
                    String duration2 = resolver.getString(5);
                    String dateLog2 = "yyyy-MM-dd-HH:mm";
                    SimpleDateFormat fmt2 = new SimpleDateFormat(dateLog2, Locale.ENGLISH);
                    if (!TextUtils.isEmpty(title2)) {
                        if (TextUtils.isEmpty(rrule2)) {
                            if (startTime <= timeMillis || startTime == endTime || endTime - startTime == 86400000L) {
                                timeRange = null;
                            } else {
                                String startStr = timeFormat.format(new Date(startTime));
                                String endStr = timeFormat.format(new Date(endTime));
                                String formatted = startStr + " - " + endStr;
                                timeRange = formatted;
                            }
                        } else {
                                try {
                                    RecurrenceRule recurrence = new RecurrenceRule(rrule2);
                                    DateTime dtRecord = new DateTime(startTime);
                                    RecurrenceRuleIterator iter = recurrence.iterator(dtRecord);
                                    iter.fastForward(timeMillis);
                                    if (iter.hasNext()) {
                                        DateTime field = iter.nextDateTime();
                                        long nextInstance = field.getTimestamp();
                                        startTime = nextInstance;
                                        Date todayDate = new Date(timeMillis);
                                        todayDate.setHours(0);
                                        long todayStart = todayDate.getTime();
                                        long todayEnd = todayStart + 86400000L;
                                        if (nextInstance < timeMillis || nextInstance > todayEnd) {
                                            continue;
                                        }
                                        if (!TextUtils.isEmpty(duration2)) {
                                            long parsedDuration = CalendarEventViewsFactory.parseDuration(duration2);
                                            long durationMs = parsedDuration * 1000L;
                                            long finalEnd = nextInstance + durationMs;
                                            String startStr = timeFormat.format(new Date(nextInstance));
                                            String endStr = timeFormat.format(new Date(finalEnd));
                                            String formatted = startStr + " - " + endStr;
                                            timeRange = formatted;
                                        } else {
                                            timeRange = null;
                                        }
                                    } else {
                                        continue;
                                    }
                                } catch (InvalidRecurrenceRuleException re) {
                                    continue;
                                }
                            }
                        ParsedEntry event = new ParsedEntry(title2, timeRange, calendarColor2, startTime);
                        eventsCopy.add(event);
                        if (eventsCopy.size() > 5) eventsCopy.remove(Collections.max(eventsCopy, new EventComparator(16)));
                    }
                }
                resolver.close();
            }

            // With no events, one placeholder entry carrying the no-events text is added, so a
            // successful load never leaves eventList empty.
            if (eventsCopy.size() == 0) {
                Resources res = getResources();
                int noEventsId = R.string.calendar_no_events_today;
                String noEventsStr = res.getString(noEventsId);
                ParsedEntry noEventItem = new ParsedEntry(noEventsStr);
                eventsCopy.add(noEventItem);
            }

            EventComparator comparator = new EventComparator(16);
            Collections.sort(eventsCopy, comparator);
            // The list is swapped under its own lock only after all work is done, so a lock holder
            // never sees a half-filled list.
            synchronized (eventList) {
                eventList.clear();
                eventList.addAll(eventsCopy);
            }
        } catch (Exception ignored) {
        } finally {
            // The isClosed checks skip cursors already closed on the normal path; an exception
            // before that point leaves them open until here.
            if (cursor9 != null && !cursor9.isClosed()) cursor9.close();
            if (resolver != null && !resolver.isClosed()) resolver.close();
        }
    }

    /**
     * Does nothing when no weather info is stored. Otherwise it starts a WeatherFetchTask,
     * answered through asyncRequestSuccess with request code 102, if a network is active and info
     * also loads from widget_weather_preference, and it always posts ActionRunnable2 to the view's
     * message queue, whether or not a fetch starts.
     */
    public final void refreshWeather() {
        Context ctx = this.context;
        SharedPreferences prefs = ctx.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE);
        weatherData = WidgetWeatherActivity.loadWeatherInfo(WidgetWeatherActivity.getWeatherPreferences(ctx), null);
        if (weatherData != null) {
            prefs.getString("unit", "F");
            WeatherInfo current = WidgetWeatherActivity.loadWeatherInfo(prefs, null);
            // getActiveNetworkInfo returns null when there is no default network, which skips the
            // fetch.
            ConnectivityManager cm = (ConnectivityManager)ctx.getSystemService("connectivity");
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isAvailable() && current != null) {
                String url = WeatherUrlBuilder.buildUrl(current);
                WeatherFetchTask fetchTask = new WeatherFetchTask();
                fetchTask.setCallback(this);
                fetchTask.requestCode = 102;
                String[] params = new String[]{url};
                fetchTask.execute(params);
            }
            ActionRunnable2 updateTask = new ActionRunnable2(this, 13);
            this.post(updateTask);
        }
    }

    /**
     * Only the Time3 style shows a background image: the bitmap goes into a ClippedBitmapDrawable
     * whose four corners all use the dp_15 size, and other styles ignore the call.
     */
    public void setBgItem(Bitmap bitmap) {

        Context ctx;
        ctx = this.context;
        String style3 = "Time3";

        ShapeAppearanceModel.Builder builder;
        String style = this.clockStyle;
        boolean isTime3Style = TextUtils.equals(style, style3);
        if (!isTime3Style) {
            return;
        }
        builder = ShapeAppearanceModel.builder();
        // getDimensionPixelSize converts the dimension to whole pixels for the current density.
        float topLeft = ctx.getResources().getDimensionPixelSize(R.dimen.dp_15);
        builder.setTopLeftCornerSize(topLeft);
        float topRight = ctx.getResources().getDimensionPixelSize(R.dimen.dp_15);
        builder.setTopRightCornerSize(topRight);
        float bottomRight = ctx.getResources().getDimensionPixelSize(R.dimen.dp_15);
        builder.setBottomRightCornerSize(bottomRight);
        float bottomLeft = ctx.getResources().getDimensionPixelSize(R.dimen.dp_15);
        builder.setBottomLeftCornerSize(bottomLeft);
        ShapeAppearanceModel shapeAppearanceModel = builder.build();
        ClippedBitmapDrawable drawable = new ClippedBitmapDrawable(shapeAppearanceModel);
        drawable.bitmap = bitmap;
        bgImage.setImageDrawable(drawable);
    }

    @Override
    public final void asyncRequestError(Exception exception) {
    }

    /**
     * Picks a color from colorIndex and applies it per style: rounded backgrounds for Time1 and
     * Time2, text colors plus today's icon for Time3. colorIndex must be -1 or 0..19, the table's
     * range; index 0 holds the same value as -1, and any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setFontColor(int colorIndex) {

        GradientDrawable gradientDrawable;
        int themeColor;
        Context ctx = this.context;
        Resources r = ctx.getResources();
        if (colorIndex == -1) {
            themeColor = -1;
        } else {
            int[] lookup = new int[]{-1, -16777216, -103573, -98481, -6335957, -23294, -2838729, -331052, -15104, -15145338, -8855665, -12997463, -16718081, -14774273, -12163140, -8625922, -3904018, -553037, -1117194, -5657683 };

            themeColor = lookup[colorIndex];
        }
        gradientDrawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE, which the corner radius below rounds.
        gradientDrawable.setShape(0);
        float density = r.getDisplayMetrics().density;
        float dpRadius = 15.0f;
        // Adding 0.5 before truncating rounds to the nearest pixel; at density 2.75, 15 dp is
        // 41.25, which becomes 41.
        int radiusPx = (int)(dpRadius * density + 0.5f);
        gradientDrawable.setCornerRadius(radiusPx);
        gradientDrawable.setColor(themeColor);

        String style = this.clockStyle;
        // A switch on a null String throws NullPointerException, so clockStyle must be set;
        // unknown styles fall to default and change nothing.
        switch (style) {
            case "Time2":
                // Each view gets its own drawable instance built from the same state.
                hourClock.setBackground(gradientDrawable);
                panel.setBackground(gradientDrawable.getConstantState().newDrawable());
                break;
            case "Time1":
                hourClock.setBackground(gradientDrawable);
                dateClock.setBackground(gradientDrawable.getConstantState().newDrawable());
                primaryLabel.setBackground(gradientDrawable.getConstantState().newDrawable());
                secondaryLabel.setBackground(gradientDrawable.getConstantState().newDrawable());
                break;
            case "Time3":
                View hourClockView = this.findViewById(R.id.hour);
                // The field is rebound to the view with id hour, so Time3 does not depend on its
                // earlier value.
                hourClock = (TextClock)hourClockView;
                View monthView = this.findViewById(R.id.month);
                TextView monthLabel = (TextView)monthView;
                View sunView = this.findViewById(R.id.tv_sun);
                TextView sunLabel = (TextView)sunView;
                View sunWeatherView = this.findViewById(R.id.date_sun);
                TextView sunWeatherLabel = (TextView)sunWeatherView;
                View monView = this.findViewById(R.id.tv_mon);
                TextView monLabel = (TextView)monView;
                View monWeatherView = this.findViewById(R.id.date_mon);
                TextView monWeatherLabel = (TextView)monWeatherView;
                View tuesView = this.findViewById(R.id.tv_tue);
                TextView tuesLabel = (TextView)tuesView;
                View tuesWeatherView = this.findViewById(R.id.date_tue);
                TextView tuesWeatherLabel = (TextView)tuesWeatherView;
                View wedView = this.findViewById(R.id.tv_wed);
                TextView wedLabel = (TextView)wedView;
                View wedWeatherView = this.findViewById(R.id.date_wed);
                TextView wedWeatherLabel = (TextView)wedWeatherView;
                View thuView = this.findViewById(R.id.tv_thu);
                TextView thuLabel = (TextView)thuView;
                View thuWeatherView = this.findViewById(R.id.date_thu);
                TextView thuWeatherLabel = (TextView)thuWeatherView;
                View friView = this.findViewById(R.id.tv_fri);
                TextView friLabel = (TextView)friView;
                View friWeatherView = this.findViewById(R.id.date_fri);
                TextView friWeatherLabel = (TextView)friWeatherView;
                View satView = this.findViewById(R.id.tv_sat);
                TextView satLabel = (TextView)satView;
                View satWeatherView = this.findViewById(R.id.date_sat);
                TextView satWeatherLabel = (TextView)satWeatherView;
                // In Time3 the color goes to text, not to backgrounds.
                hourClock.setTextColor(themeColor);
                monthLabel.setTextColor(themeColor);
                sunLabel.setTextColor(themeColor);
                sunWeatherLabel.setTextColor(themeColor);
                monLabel.setTextColor(themeColor);
                monWeatherLabel.setTextColor(themeColor);
                tuesLabel.setTextColor(themeColor);
                tuesWeatherLabel.setTextColor(themeColor);
                wedLabel.setTextColor(themeColor);
                wedWeatherLabel.setTextColor(themeColor);
                thuLabel.setTextColor(themeColor);
                thuWeatherLabel.setTextColor(themeColor);
                friLabel.setTextColor(themeColor);
                friWeatherLabel.setTextColor(themeColor);
                satLabel.setTextColor(themeColor);
                satWeatherLabel.setTextColor(themeColor);

                Calendar todayCal = Calendar.getInstance();
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so todayIndex is 0..6 with
                // Sunday first.
                int todayIndex = todayCal.get(7) - 1;
                ImageView todayIcon = (ImageView)dayIcons.get(todayIndex);
                // With colorIndex -1, today's icon keeps its current image.
                if (colorIndex != -1) {
                    int resId = iconResIds[colorIndex];
                    todayIcon.setImageResource(resId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only passes ctx to FrameLayout; every field keeps its default until assigned.
     */
    public WeatherClockWidget(Context ctx) {
        super(ctx);
    }
}
