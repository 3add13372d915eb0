/*
 * Renders a calendar widget with a month grid and a short list of today's events read from the
 * calendar content provider. The grid holds seven weekday letters followed by day-number cells.
 * Each time the window becomes visible, onWindowVisibilityChanged rebuilds weekdayCells for the
 * current month and calls refreshEvents with local midnight. refreshEvents checks READ_CALENDAR
 * and then starts an EventLoader through AnimatedView.runAsync. The static loadEvents queries one
 * or two providers, expands recurring rows with the rfc5545 library, keeps at most five entries
 * and swaps them into eventItems under that list's lock. onMeasure derives grid and row sizes from
 * the container and notifies an adapter only when its size changed.
 */
package com.dalnorio.lib.calendar;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.r.launcher.cool.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.recur.InvalidRecurrenceRuleException;
import org.dmfs.rfc5545.recur.RecurrenceRule;
import org.dmfs.rfc5545.recur.RecurrenceRuleIterator;

import unnamed.AnimatedView;
import unnamed.CalendarEventViewsFactory;
import unnamed.CalendarAdapter;
import unnamed.EventComparator;
import unnamed.EventLoader;
import unnamed.IntentUtils;
import unnamed.ListenerAdapter;
import unnamed.ParsedEntry;
import unnamed.ShortcutWidgetContainer;
import unnamed.StringUtils;
import unnamed.UiUtils;

/**
 * 4x2 calendar widget: a month grid sized to half the width, and a list of up to five of
 * today's events, loaded off the click and measure paths.
 */
public class CalendarWidget4x2View extends ShortcutWidgetContainer implements View.OnClickListener {

    public static final int INVALID_INDEX = 0;
    /**
     * Both are set to today's day of month each time the window becomes visible.
     */
    public int dayOfMonth = 0, selectedDay = 0;
    public final TextView monthTitleView, dayView;
    public final GridView weekdayGridView;
    public final CalendarAdapter weekdayAdapter;
    /**
     * Seven weekday letters followed by one string per grid cell: blank before the 1st and after
     * the last day. onMeasure divides its size by 7 to get the row count, header row included.
     */
    public final ArrayList weekdayCells = new ArrayList();

    public final ListView eventListView;
    public final CalendarAdapter eventAdapter;
    /**
     * Replaced as a whole by loadEvents while holding this list's monitor. It holds at most five
     * ParsedEntry objects, or a single placeholder carrying the no-events text.
     */
    public final ArrayList eventItems = new ArrayList();

    public final View monthEventView;
    /**
     * Recomputed on every onMeasure; a changed value makes the matching adapter rebind.
     */
    public int cellWidth = 0, cellHeight = 0, eventRowHeight = 0;
    public final Typeface boldTypeface;
    /**
     * Not final because refreshEvents removes this view from its parent and clears the field once
     * READ_CALENDAR is granted.
     */
    public TextView permissionView;

    public CalendarWidget4x2View(Context context, AttributeSet attributeSet) {
        super(context);
        // A color int of -1 is 0xFFFFFFFF, so both gradient ends are opaque white.
        setGradientStartColor(-1);
        setGradientEndColor(-1);
        // The layout is inflated into the widget container, which is why the findViewById calls
        // below can reach its children.
        LayoutInflater.from(getContext()).inflate(R.layout.lib_widget_ios_calendar_layout4x2, getWidgetContainer());
        this.monthEventView = findViewById(R.id.month_event_view);
        this.monthTitleView = findViewById(R.id.tv_week_events_widget_month);
        this.dayView = findViewById(R.id.calendar_day);
        this.permissionView = findViewById(R.id.schedule_permission);
        // The font asset is loaded once per instance and applied only to dayView, which may be
        // absent from the layout.
        this.boldTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Aileron-Bold.ttf");
        TextView dayView = this.dayView;
        if (dayView != null) {
            dayView.setTypeface(this.boldTypeface);
        }
        this.eventListView = findViewById(R.id.event_list);
        this.weekdayGridView = findViewById(R.id.widget_weekday_grid_view);
        this.weekdayAdapter = new CalendarAdapter(this, 0);
        this.weekdayGridView.setAdapter(this.weekdayAdapter);
        // Only the month area is clickable; onClick either asks for calendar access or opens a
        // calendar app.
        this.monthEventView.setOnClickListener(this);
        this.eventAdapter = new CalendarAdapter(this, 1);
        this.eventListView.setAdapter(this.eventAdapter);
        setWidgetTitleVisible(false);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.calendar_widget);
    }

    @Override
    public final void onClick(View view) {
        // On Android 6+ without READ_CALENDAR, the first click only requests it with code 3002 and
        // returns; the result goes to the hosting Activity. If the context is not an Activity, the
        // calendar is opened instead.
        if (UiUtils.isAndroid6 && getContext().checkSelfPermission(Manifest.permission.READ_CALENDAR) !=  PackageManager.PERMISSION_GRANTED
                && getContext() instanceof Activity) {
            ((Activity) getContext()).requestPermissions(new String[] {Manifest.permission.READ_CALENDAR}, 3002);
            return;
        }
        // Failures from building or starting the calendar intent, such as
        // ActivityNotFoundException, are swallowed, so the click then does nothing.
        try {
            Intent createCalendarIntent = IntentUtils.createCalendarIntent(getContext().getPackageManager());
            getContext().startActivity(createCalendarIntent);
        } catch (Exception ignored) {
       
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        getLayoutParams();
        // Sizes come from the widget container after super.onMeasure, not from the incoming specs.
        int measuredWidth = getWidgetContainer().getMeasuredWidth();
        int measuredHeight = getWidgetContainer().getMeasuredHeight();
        Math.min(measuredHeight, measuredWidth);

        int widthSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY);
        // monthEventView is measured exactly to the container first, because the cell height below
        // reads its padding.
        this.monthEventView.measure(widthSpec, heightSpec);

        int oldCellHeight = this.cellHeight;
        // Example: a width of 801 gives 801 / 2 = 400 (integer division), then 400 * 0.9 = 360.0,
        // then 360.0 / 7 = 51.4, so the width is 51.
        this.cellWidth = (int) (measuredWidth / 2 * 0.9 / 7.0);
        int size = this.weekdayCells.size();
        // The height left after padding and the title is split over size / 7 rows, weekday row
        // included, or over 6 rows while the grid is still empty. Example: 400 - 10 - 10 - 40 =
        // 340, and with 42 cells, 340 / 6 = 56.
        this.cellHeight = (((measuredHeight - this.monthEventView.getPaddingTop()) - this.monthEventView.getPaddingBottom()) - this.monthTitleView.getMeasuredHeight()) / (size > 0 ? size / 7 : 6);
        int oldEventRowHeight = this.eventRowHeight;
        // Three rows share 88% of the height; 400 * 0.88 = 352, and 352 / 3 = 117.3, truncated to
        // 117.
        this.eventRowHeight = (int) ((measuredHeight * 0.88d) / 3.0d);
        // Notifying only on change avoids rebinding every cell on each measure pass.
        if (oldCellHeight != this.cellHeight) {
            CalendarAdapter calendarAdapter = this.weekdayAdapter;
            if (calendarAdapter != null) {
                calendarAdapter.notifyDataSetChanged();
            }
        }
        if (this.eventRowHeight != oldEventRowHeight) {
            CalendarAdapter calendarAdapter = this.eventAdapter;
            if (calendarAdapter != null) {
                calendarAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int i) {
        // The grid and events are rebuilt only on becoming VISIBLE; other visibility values pass
        // straight to super.
        if (i == View.VISIBLE) {
            Calendar instance = Calendar.getInstance();
            int today = instance.get(Calendar.DAY_OF_MONTH);

            dayOfMonth = today;
            this.selectedDay = today;
            int day = instance.get(Calendar.DAY_OF_WEEK);

            this.weekdayCells.clear();
            this.weekdayCells.add("S");
            this.weekdayCells.add("M");
            this.weekdayCells.add("T");
            this.weekdayCells.add("W");
            this.weekdayCells.add("T");
            this.weekdayCells.add("F");
            this.weekdayCells.add("S");
            // Weekday of the first day of the month, 0 for Sunday
            int firstDayOffset = ((day - (today % 7)) + 7) % 7;
            int actualMaximum = instance.getActualMaximum(Calendar.DAY_OF_MONTH);
            int cellCount = actualMaximum + firstDayOffset;
            int weeks = cellCount / 7;
            int remainder = cellCount % 7;
            int dayNumber = 1;
            int cellEnd = StringUtils.multiplyAdd(weeks, remainder > 0 ? 1 : 0, 7, 7);
            // The first seven cells hold the weekday letters
            for (int index = 7; index < cellEnd; index++) {
                // Example with offset 3: indices 7, 8 and 9 stay blank and index 10 holds "1".
                // Once dayNumber passes actualMaximum, the remaining cells up to cellEnd are blank
                // padding.
                if (index >= firstDayOffset + 7 && dayNumber <= actualMaximum) {
                    this.weekdayCells.add("" + dayNumber);
                    dayNumber++;
                } else {
                    this.weekdayCells.add("");
                }
            }
            // The adapter is notified here; the next measure pass recomputes cellHeight from the
            // new row count.
            weekdayAdapter.notifyDataSetChanged();
            
            // The deprecated setters zero hours, minutes and seconds in local time, but the
            // milliseconds remain. Dividing and multiplying by 1000 drops them, so 00:00:00.789
            // becomes 00:00:00.000.
            Date date = new Date(System.currentTimeMillis());
            date.setHours(0);
            date.setMinutes(0);
            date.setSeconds(0);
            refreshEvents(date.getTime() / 1000L * 1000L);
        }
        super.onWindowVisibilityChanged(i);
    }
    
     /**
      * Below Android 6 there is no permission check. When the permission is missing, the notice is
      * shown and nothing loads. Once it is granted, the notice is removed from its parent and the
      * field cleared, so removal happens once; a notice without a parent is kept and retried on
      * the next call.
      */
     public final void refreshEvents(long j) {
        if (UiUtils.isAndroid6) {
            if (this.getContext().checkSelfPermission(Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                if (this.permissionView != null) {
                    this.permissionView.setVisibility(View.VISIBLE);
                }
                return;
            } else if (this.permissionView != null) {
                ViewGroup parent = (ViewGroup) this.permissionView.getParent();
                if (parent != null) {
                    parent.removeView(this.permissionView);
                    this.permissionView = null;
                }
            }
        }
        AnimatedView.runAsync(new EventLoader(this, j, 0), new ListenerAdapter(this, 3));
    }
    
    /**
     * Runs the provider queries synchronously; any exception is swallowed and leaves eventItems as
     * it was.
     */
    public static void loadEvents(CalendarWidget4x2View widget4x2View, long timeInMillis) {
        String[] projection;
        ArrayList events;
        DateFormat timeFormat;
        String title;

        try {
            events = new ArrayList();
            // The first argument pairs with rrule != ?, and the other two bound a 24-hour window
            // (86400000 ms) from timeInMillis. In SQL a NULL rrule never satisfies !=, so one-off
            // events must lie inside the window, while recurring rows all pass and are filtered
            // below.
            String[] selectionArgs = new String[]{"0", timeInMillis + "", (timeInMillis + 86400000L) + ""};
            Calendar calendar = Calendar.getInstance();
            Date date = new Date();
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, 8);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            projection = new String[]{"title", "calendar_color", "dtstart", "dtend", "rrule", "duration"};

            Cursor cursor2;
            Cursor cursor;
            // When UiUtils.isAndroid9 is set, the Bundle query form is used. On one device brand,
            // matched by Build.BRAND, a second cursor reads the same projection and selection from
            // a vendor calendar provider.
            if (UiUtils.isAndroid9) {
                ContentResolver contentResolver = widget4x2View.getContext().getContentResolver();
                Bundle bundle = new Bundle();
                bundle.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, "rrule != ? or (dtstart >= ? and dtend <= ? )");
                bundle.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
                bundle.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, "title");
                cursor = contentResolver.query(CalendarContract.Events.CONTENT_URI.buildUpon().build(), projection, bundle, null);

                if ("realme".equalsIgnoreCase(Build.BRAND)) {
                    cursor2 = contentResolver.query(Uri.parse("content://com.coloros.calendar/events").buildUpon().build(), projection, bundle, null);
                } else {
                    cursor2 = null;
                }
            } else {
                // Otherwise the same selection runs through the classic query overload, and there
                // is no second cursor.
                cursor = widget4x2View.getContext().getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection, "rrule != ? or (dtstart >= ? and dtend <= ? )", selectionArgs, "title");
                cursor2 = null;
            }

            if (cursor != null) {
                // HH:mm in Locale.ENGLISH gives 24-hour times in the default time zone.
                timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                while (cursor.moveToNext()) {
                    title = cursor.getString(0);
                    String color = cursor.getString(1);
                    long start = cursor.getLong(2);
                    long end = cursor.getLong(3);
                    String rrule = cursor.getString(4);
                    String duration = cursor.getString(5);
                    SimpleDateFormat logFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.ENGLISH);
                    logFormat.format(new Date(start));

                    // Rows without a title are skipped entirely, including recurring ones.
                    if (TextUtils.isEmpty(title)) continue;

                    String timeDisplay = null;
                    // A one-off event gets a time range only when it starts after midnight, has
                    // nonzero length and does not last exactly 24 hours. Example: 09:00 to 10:30
                    // gives "09:00 - 10:30", while an event starting at 00:00 gets null text.
                    if (TextUtils.isEmpty(rrule)) {
                        if (start > timeInMillis && start != end && end - start != 86400000L) {
                            timeDisplay = timeFormat.format(new Date(start)) + " - " + timeFormat.format(new Date(end));
                        }
                    } else {
                        try {
                            // The iterator is anchored at the series start, and fastForward skips
                            // occurrences before the day start, so the next instance is the first
                            // candidate for today.
                            RecurrenceRule rule = new RecurrenceRule(rrule);
                            DateTime record = new DateTime(start);
                            RecurrenceRuleIterator iterator = rule.iterator(record);
                            iterator.fastForward(timeInMillis);
                            // When no occurrence remains, the row is skipped, as in the second loop.
                            if (!iterator.hasNext()) {
                                continue;
                            }
                            if (iterator.hasNext()) {
                                start = iterator.nextDateTime().getTimestamp();
                                Date nextDay = new Date(timeInMillis);
                                nextDay.setHours(0);
                                long nextDayMillis = nextDay.getTime() + 86400000L;
                                // The window end is the day start plus 24 hours, and the
                                // comparison is >, so an occurrence exactly at next midnight is
                                // kept.
                                if (start < timeInMillis || start > nextDayMillis) {
                                    continue;
                                }
                                // parseDuration's result is scaled by 1000 and added to the
                                // occurrence start to form the end time. A recurring row without a
                                // duration keeps null time text; dtend is not used for these rows.
                                if (!TextUtils.isEmpty(duration)) {
                                    long endMillis = CalendarEventViewsFactory.parseDuration(duration) * 1000L + start;
                                    timeDisplay = timeFormat.format(new Date(start)) + " - " + timeFormat.format(new Date(endMillis));
                                }
                            }
                        } catch (InvalidRecurrenceRuleException e) {
                            continue;
                        }
                    }

                    // start here is the occurrence time for recurring rows and dtstart otherwise.
                    ParsedEntry entry = new ParsedEntry(title, timeDisplay, color, start);
                    events.add(entry);
                    // The cursor is sorted by title, so once more than five entries pass, the
                    // latest one is dropped. The five kept are the five earliest.
                    if (events.size() > 5) events.remove(Collections.max(events, new EventComparator(2)));
                }
                // The cursor is closed only when the loop completes; an exception jumps straight
                // to the outer catch.
                cursor.close();
            }

            // The second cursor fills the same events list under the same five-entry cap, so both
            // sources together yield at most five entries.
            if (cursor2 != null) {
                timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                while (cursor2.moveToNext()) {
                    title = cursor2.getString(0);
                    String color = cursor2.getString(1);
                    long start = cursor2.getLong(2);
                    long end = cursor2.getLong(3);
                    String rrule = cursor2.getString(4);
                    String duration = cursor2.getString(5);
                    new SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.ENGLISH);

                    if (TextUtils.isEmpty(title)) continue;

                    String timeDisplay = null;
                    if (TextUtils.isEmpty(rrule)) {
                        if (start > timeInMillis && start != end && end - start != 86400000L) {
                            timeDisplay = timeFormat.format(new Date(start)) + " - " + timeFormat.format(new Date(end));
                        }
                    } else {
                        try {
                            RecurrenceRule rule = new RecurrenceRule(rrule);
                            DateTime record = new DateTime(start);
                            RecurrenceRuleIterator iterator = rule.iterator(record);
                            iterator.fastForward(timeInMillis);
                            if (!iterator.hasNext()) {
                                continue;
                            }
                            start = iterator.nextDateTime().getTimestamp();
                            Date nextDay = new Date(timeInMillis);
                            nextDay.setHours(0);
                            long nextDayMillis = nextDay.getTime() + 86400000L;
                            if (start < timeInMillis || start > nextDayMillis) {
                                continue;
                            }
                            if (!TextUtils.isEmpty(duration)) {
                                long endMillis = CalendarEventViewsFactory.parseDuration(duration) * 1000L + start;
                                timeDisplay = timeFormat.format(new Date(start)) + " - " + timeFormat.format(new Date(endMillis));
                            }
                        } catch (InvalidRecurrenceRuleException e) {
                            continue;
                        }
                    }

                    ParsedEntry entry = new ParsedEntry(title, timeDisplay, color, start);
                    events.add(entry);
                    if (events.size() > 5) events.remove(Collections.max(events, new EventComparator(2)));
                }
                cursor2.close();
            }

            // The placeholder sets only name, so time, color and start keep the ParsedEntry
            // defaults.
            if (events.size() == 0) {
                String noEventsText = widget4x2View.getResources().getString(R.string.calendar_no_events_today);
                ParsedEntry emptyEntry = new ParsedEntry();
                emptyEntry.name = noEventsText;
                events.add(emptyEntry);
            }

            // Sorting happens before the lock is taken; clear and addAll then run together for any
            // code that synchronizes on the same list.
            Collections.sort(events, new EventComparator(2));
            synchronized (widget4x2View.eventItems) {
                widget4x2View.eventItems.clear();
                widget4x2View.eventItems.addAll(events);
            }
        } catch (Exception e) {
            // Ignore exceptions
        }
    }
    
    
}
