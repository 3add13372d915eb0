package com.dalnorio.lib.calendar;

import android.Manifest;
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
import android.widget.ListView;
import android.widget.TextView;

import com.r.launcher.cool.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.CalendarEvent;
import unnamed.DateTimeRecord;
import unnamed.EventComparator;
import unnamed.IntentLaunchClickListener;
import unnamed.IntentUtils;
import unnamed.ListItemAdapter;
import unnamed.RecurrenceException;
import unnamed.RecurrenceRule;
import unnamed.ShortcutWidgetContainer;
import unnamed.UiUtils;
import unnamed.ZonedFieldIterator;

/**
 * Calendar widget showing the week and day labels and up to five upcoming events, read again on
 * every attach. Tapping it launches the intent from getCalendarIntent.
 */
public class CalendarWidgetView extends ShortcutWidgetContainer {
    /**
     * Computed in onMeasure; a change triggers an adapter refresh.
     */
    public int topOffset;
    public static final int defaultValue;
    public final Typeface boldTypeface;
    public final ViewGroup container;
    public final TextView weekLabel;
    public final TextView dayLabel;
    public TextView permissionHint;
    public final ListView scheduleList;
    public final ListItemAdapter scheduleAdapter;
    public final ArrayList<CalendarEvent> events = new ArrayList<>();

    static {
        defaultValue = 0;
    }

    /** 处理持续事件 */
    public static int parseDuration(String duration) {
        // Turns an iCalendar-style duration into seconds, e.g. "P1DT2H30M" gives 86400 + 7200 +
        // 1800 = 95400. The input must not be null; strings shorter than three characters give 0.
        int len = duration.length();
        if (len < 3) {
            return 0;
        }
        String value = (duration.startsWith("P")) ? duration.substring(1) : duration;
        int n, m, s, w, d, h;
        d = h = n = m = s = w = 0;
        try {
            int v1;
            int t;
            // Days are read only from a 'D' right before 'T'. If 'T' is the last character the
            // days alone are returned, e.g. "P2DT" gives 172800.
            if ((t = value.indexOf("T")) > 0) {
                d = (value.charAt(t - 1) == 'D') ? Integer.parseInt(value.substring(0, t - 1)) : 0;
                if (t != value.length() - 1) value = value.substring(t + 1);
                else return d * 24 * 60 * 60;
            } else if ((v1 = value.indexOf("D")) > 0) {
                d = Integer.parseInt(value.substring(0, v1));
                if (v1 != value.length() - 1) value = value.substring(v1 + 1);
            }
            // Each letter must follow a number: indexOf > 0 ignores a letter at position 0. After
            // a match, only the text past it is searched for the next unit.
            if ((v1 = value.indexOf("W")) > 0) {
                w = Integer.parseInt(value.substring(0, v1));
                if (v1 != value.length() - 1) value = value.substring(v1 + 1);
            }
            if ((v1 = value.indexOf("H")) > 0) {
                h = Integer.parseInt(value.substring(0, v1));
                if (v1 != value.length() - 1) value = value.substring(v1 + 1);
            }
            if ((v1 = value.indexOf("M")) > 0) {
                m = Integer.parseInt(value.substring(0, v1));
                if (v1 < value.length() - 1) value = value.substring(v1 + 1);
            }
            if ((v1 = value.indexOf("S")) > 0) {
                s = Integer.parseInt(value.substring(0, v1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Parts parsed before a failure still count
        return (((w * 7 + d) * 24 + h) * 60 + m) * 60 + s;
    }


    public CalendarWidgetView(Context context, AttributeSet attrs) {
        super(context);
        topOffset = 0;
        Context context1 = getContext();
        LayoutInflater.from(getContext()).inflate(R.layout.lib_widget_ios_calendar_layout, getWidgetContainer());
        this.container = (ViewGroup) this.findViewById(R.id.calendar_parent);
        this.weekLabel = (TextView) findViewById(R.id.calendar_week);
        this.dayLabel = (TextView) this.findViewById(R.id.calendar_day);
        this.permissionHint = (TextView) findViewById(R.id.schedule_permission);
        this.boldTypeface = Typeface.createFromAsset(context1.getAssets(), "fonts/Aileron-Bold.ttf");
        this.dayLabel.setTypeface(this.boldTypeface);
        scheduleList = (ListView) findViewById(R.id.calendar_schedule);
        Intent calendarIntent = IntentUtils.getCalendarIntent(getContext().getPackageManager());
        container.setOnClickListener(new IntentLaunchClickListener(context1, calendarIntent));
        container.setPadding(0, 0, 0, 0);
        scheduleAdapter = new ListItemAdapter(this, 0);
        scheduleList.setAdapter(scheduleAdapter);
        this.setGradientStartColor(-1);
        this.setGradientEndColor(-1);
    }

    @Override
    public String getTitle() {
        return this.getResources().getString(R.string.calendar_widget);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On the isAndroid6 path READ_CALENDAR is checked at runtime. Without it the hint is
        // shown, the adapter redraws the current list and no query runs.
        if (UiUtils.isAndroid6) {
            int permissionResult = this.getContext().checkSelfPermission(Manifest.permission.READ_CALENDAR);
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                if (this.permissionHint != null) {
                    this.permissionHint.setVisibility(View.VISIBLE);
                }
                if (scheduleAdapter != null) {
                    scheduleAdapter.notifyDataSetChanged();
                }
                return;
            } else if (this.permissionHint != null) {
                // Once the permission is granted, the hint is removed and nulled, so later
                // attaches skip this step. It is kept if it has no parent.
                ViewGroup parent = (ViewGroup) this.permissionHint.getParent();
                if (parent != null) {
                    parent.removeView(this.permissionHint);
                    this.permissionHint = null;
                }
            }
        }
        String[] selectionArgs = new String[3];
        selectionArgs[0] = "0"; // rrule != 0
        long time = System.currentTimeMillis(); // dtstart >= current time
        try {
            List<CalendarEvent> newCalendarEvents = new ArrayList<>();

            selectionArgs[1] = time + "";
            // 24 * 3600 * 1000 is 86,400,000 ms, which fits in an int; adding it to the long time
            // keeps the sum long.
            selectionArgs[2] = (time + 24 * 3600 * 1000) + ""; // 后一天
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.HOUR_OF_DAY, 8);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            Cursor cursor = null;
            String[] projection = new String[]{
                    CalendarContract.Events.TITLE,
                    CalendarContract.Events.CALENDAR_COLOR,
                    CalendarContract.Events.DTSTART,
                    CalendarContract.Events.DTEND,
                    CalendarContract.Events.RRULE,
                    CalendarContract.Events.DURATION
            };
            Cursor realmeCursor = null;
            if (UiUtils.isAndroid9) {
                ContentResolver contentResolver = this.getContext().getContentResolver();
                Bundle queryArgs = new Bundle();
                // Selects recurring events plus one-off events that start now or later and end
                // within 24 hours, ordered by title. In SQL a NULL rrule compared with '0' is not
                // true, so one-off events only pass the second clause.
                queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, "rrule != ? or (dtstart >= ? and dtend <= ? )");
                queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
                queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, CalendarContract.Events.TITLE);
                cursor = contentResolver.query(CalendarContract.Events.CONTENT_URI.buildUpon().build(), projection, queryArgs, null);
                if ("realme".equalsIgnoreCase(Build.BRAND)) {
                    // On this brand, events are also read from a second provider with the same
                    // projection and arguments. Its column indexes therefore match the main
                    // cursor's.
                    realmeCursor = contentResolver.query(Uri.parse("content://com.coloros.calendar/events").buildUpon().build(), projection, queryArgs, null);
                }
            } else {
                cursor = this.getContext().getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection,
                        "rrule != ? or (dtstart >= ? and dtend <= ? )", selectionArgs, CalendarContract.Events.TITLE);
            }

            if (cursor != null) {
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                // Column indexes follow the projection order above.
                while (cursor.moveToNext()) {
                    String title = cursor.getString(0);
                    String colorKey = cursor.getString(1);
                    long dateInMils = cursor.getLong(2);
                    long dateEnd = cursor.getLong(3);
                    String rrule = cursor.getString(4);
                    String duration = cursor.getString(5);
                    String date = new SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.ENGLISH).format(new Date(dateInMils));
                    if (TextUtils.isEmpty(title)) {
                        continue;
                    }
                    String time1 = null;
                    if (!TextUtils.isEmpty(rrule)) {//if there is rrule
                        try {
                            RecurrenceRule rule = new RecurrenceRule(rrule);
                            // Occurrences are expanded from the event's first start. skipTo(time)
                            // passes those before now, so next() is the first occurrence still to
                            // come.
                            ZonedFieldIterator iter = rule.iterator(new DateTimeRecord(dateInMils));
                            iter.skipTo(time);// 设成当前时间
                            // When the rule has no occurrence after now, this loop still adds the
                            // event with its first start and no time range.
                            if (iter.hasNext()) {
                                dateInMils = iter.next().getTimestamp();//读取时间信息
                                Date endDate = new Date(time);
                                endDate.setHours(0);
                                // setHours(0) keeps the current minutes and seconds, so at
                                // 14:37:20 the limit is 00:37:20 the next day. Occurrences outside
                                // now to that limit are skipped.
                                long max = endDate.getTime() + 24 * 3600000L;
                                if (dateInMils < time || dateInMils > max) {
                                    continue;
                                }
                                // Recurring events carry DURATION instead of DTEND, so the end
                                // shown is start plus the parsed seconds. Without a duration,
                                // time1 stays null.
                                if (!TextUtils.isEmpty(duration)) {
                                    int dur = parseDuration(duration);
                                    long end = dateInMils + (long) dur * 1000L;
                                    time1 = timeFormat.format(new Date(dateInMils)) + " - " + timeFormat.format(new Date(end));
                                }
                            }
                        } catch (RecurrenceException ignored) {
                            continue;
                        }
                    } else if (dateInMils > time && dateInMils != dateEnd && dateEnd - dateInMils != 24L * 3600 * 1000) {
                        time1 = timeFormat.format(new Date(dateInMils)) + " - " + timeFormat.format(new Date(dateEnd));
                    }
                    newCalendarEvents.add(new CalendarEvent(title, time1, colorKey, dateInMils));
                    // Stops once five events are collected. The second provider's loop adds to the
                    // same list.
                    if (newCalendarEvents.size() >= 5) {
                        break;
                    }
                }
                cursor.close();
            }
            if (realmeCursor != null) {
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                while (realmeCursor.moveToNext()) {
                    String title = realmeCursor.getString(0);
                    String colorKey = realmeCursor.getString(1);
                    long dateInMils = realmeCursor.getLong(2);
                    long dateEnd = realmeCursor.getLong(3);
                    String rrule = realmeCursor.getString(4);
                    String duration = realmeCursor.getString(5);
                    new SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.ENGLISH);
                    if (TextUtils.isEmpty(title)) {
                        continue;
                    }
                    String time1 = null;
                    if (!TextUtils.isEmpty(rrule)) {//if there is rrule
                        try {
                            RecurrenceRule rule = new RecurrenceRule(rrule);
                            ZonedFieldIterator iter = rule.iterator(new DateTimeRecord(dateInMils));
                            iter.skipTo(time);// 设成当前时间
                            if (iter.hasNext()) {
                                dateInMils = iter.next().getTimestamp();//读取时间信息
                                Date endDate = new Date(time);
                                endDate.setHours(0);
                                long max = endDate.getTime() + 24 * 3600000L;
                                if (dateInMils < time || dateInMils > max) {
                                    continue;
                                }
                                if (!TextUtils.isEmpty(duration)) {
                                    int dur = parseDuration(duration);
                                    long end = dateInMils + (long) dur * 1000L;
                                    time1 = timeFormat.format(new Date(dateInMils)) + " - " + timeFormat.format(new Date(end));
                                }
                            } else {
                                // In this loop an event with no later occurrence is dropped.
                                continue;
                            }
                        } catch (RecurrenceException ignored) {
                            continue;
                        }
                    } else if (dateInMils > time && dateInMils != dateEnd && dateEnd - dateInMils != 24L * 3600 * 1000) {
                        time1 = timeFormat.format(new Date(dateInMils)) + " - " + timeFormat.format(new Date(dateEnd));
                    }
                    newCalendarEvents.add(new CalendarEvent(title, time1, colorKey, dateInMils));
                    if (newCalendarEvents.size() >= 5) {
                        break;
                    }
                }
                realmeCursor.close();
            }

            // With nothing found, a single placeholder entry holds the no-events text, so a
            // successful query never leaves the list empty.
            if (newCalendarEvents.size() == 0) {
                newCalendarEvents.add(new CalendarEvent(getResources().getString(R.string.calendar_no_events_today)));
            }
            Collections.sort(newCalendarEvents, new EventComparator(3));
            // The new list is built separately and swapped in under the events lock. Code locking
            // events sees either the whole old list or the whole new one.
            synchronized (events) {
                this.events.clear();
                this.events.addAll(newCalendarEvents);
            }
        } catch (Exception e) {
            // Keep the current list when the query fails
        }
        // The adapter is refreshed even when the query failed.
        if (scheduleAdapter != null) {
            scheduleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View widgetContainer = this.getWidgetContainer();
        int availableHeight = widgetContainer.getMeasuredHeight() - widgetContainer.getPaddingTop() - widgetContainer.getPaddingBottom();
        int availableWidth = widgetContainer.getMeasuredWidth() - widgetContainer.getPaddingLeft() - widgetContainer.getPaddingRight();
        Math.min(availableHeight, availableWidth);
        // The week and day labels are centred within 88% of the available height.
        double contentHeight = availableHeight * 0.88;
        this.container.measure(View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(availableHeight, View.MeasureSpec.EXACTLY));

        int old = topOffset;
        // e.g. height 400 with labels of 40 and 120: (352 - 160) / 2 = 96.
        topOffset = (int) ((contentHeight - weekLabel.getMeasuredHeight() - dayLabel.getMeasuredHeight()) / 2.0);
        // Refreshing the adapter lays the view out again and runs onMeasure again. So the refresh
        // happens only when the offset actually changed; otherwise every pass would start another
        // one.
        if (old != topOffset) {//TODO 防止死循环
            if (scheduleAdapter != null) {
                scheduleAdapter.notifyDataSetChanged();
            }
        }
    }
}
