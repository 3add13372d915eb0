/*
 * Reads the events of the coming day from the calendar provider and serves them as rows of a
 * widget's schedule list. The widget host calls onDataSetChanged to refill the shared events list,
 * then getCount and getViewAt to build one row per entry; every read and write of that list holds
 * its lock. loadEvents does the querying: it expands recurring events with an RFC 5545 iterator,
 * formats time ranges as HH:mm, and falls back to a single no-events entry. parseDuration turns an
 * event's duration text into seconds for the end time of a recurring occurrence.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.r.launcher.cool.R;

import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.recur.InvalidRecurrenceRuleException;
import org.dmfs.rfc5545.recur.RecurrenceRule;
import org.dmfs.rfc5545.recur.RecurrenceRuleIterator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the calendar widget's schedule list: today's events from the calendar provider, one
 * row each (title, time range and calendar colour), read again on every data change.
 */
public final class CalendarEventViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    public final Context context;
    public final Intent intent;
    /**
     * The rows now shown; this list is only ever cleared and refilled in place, so it doubles as
     * the lock shared with the reading methods.
     */
    public final List<ParsedEntry> events = new ArrayList<>();

    public CalendarEventViewsFactory(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void onCreate() {
    }

    /**
     * Without READ_CALENDAR, or when the query fails, the rows shown before stay.
     */
    @Override
    public void onDataSetChanged() {
        // loadEvents runs outside the lock, so a slow query never blocks getCount or getViewAt.
        try {
            List<ParsedEntry> loaded = loadEvents(context, System.currentTimeMillis());
            // Clear and refill under one lock so a reader sees either the old list or the new one,
            // never a half-filled one.
            synchronized (events) {
                events.clear();
                events.addAll(loaded);
            }
        } catch (Exception e) {
            // Keep the current list when the query fails
        }
    }

    @Override
    public void onDestroy() {
        synchronized (events) {
            events.clear();
        }
    }

    @Override
    public int getCount() {
        synchronized (events) {
            return events.size();
        }
    }

    @Override
    public RemoteViews getViewAt(int position) {
        ParsedEntry event;
        // Copy the entry out under the lock and build the RemoteViews after releasing it; a
        // position past the end, left over from an older count, gives null.
        synchronized (events) {
            if (position < 0 || position >= events.size()) {
                return null;
            }
            event = events.get(position);
        }
        RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.lib_widget_ios_calendar_schedule_item);
        row.setTextViewText(R.id.schedule_title, event.name);
        // A null or empty duration hides the time line.
        if (TextUtils.isEmpty(event.value)) {
            row.setViewVisibility(R.id.schedule_duration, View.GONE);
        } else {
            row.setViewVisibility(R.id.schedule_duration, View.VISIBLE);
            row.setTextViewText(R.id.schedule_duration, event.value);
        }
        // Tints the colour dot through the ImageView's setColorFilter(int) by reflection, as
        // RemoteViews requires.
        row.setInt(R.id.schedule_color, "setColorFilter", event.code);
        return row;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Null lets the host use its default loading row.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Up to five events of the next 24 hours from time, recurring ones at their next occurrence,
     * sorted by start; a single no-events entry when there are none. Throws when the provider
     * refuses the query (no READ_CALENDAR).
     */
    public static List<ParsedEntry> loadEvents(Context context, long time) throws Exception {
        // Arguments for "rrule != ? or (dtstart >= ? and dtend <= ?)": any row with a non-null
        // rrule other than "0" matches; other rows only when they start at or after time and end
        // within 24 hours of it, e.g. time 1,000,000 gives the bound 87,400,000.
        String[] selectionArgs = new String[3];
        selectionArgs[0] = "0"; // rrule != 0
        List<ParsedEntry> newCalendarEvents = new ArrayList<>();

        selectionArgs[1] = time + "";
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
        // A second cursor read from one vendor's own calendar provider; stays null on every other
        // device.
        Cursor realmeCursor = null;
        try {
        // From API 28 the selection, its arguments and the title order go in one queryArgs Bundle;
        // earlier releases use the classic query signature with the same clause.
        if (Build.VERSION.SDK_INT >= 28) {
            ContentResolver contentResolver = context.getContentResolver();
            Bundle queryArgs = new Bundle();
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, "rrule != ? or (dtstart >= ? and dtend <= ? )");
            queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, CalendarContract.Events.TITLE);
            cursor = contentResolver.query(CalendarContract.Events.CONTENT_URI.buildUpon().build(), projection, queryArgs, null);
            // Build.BRAND is compared ignoring case; the second provider gets the same projection
            // and arguments.
            if ("realme".equalsIgnoreCase(Build.BRAND)) {
                realmeCursor = contentResolver.query(Uri.parse("content://com.coloros.calendar/events").buildUpon().build(), projection, queryArgs, null);
            }
        } else {
            cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection,
                    "rrule != ? or (dtstart >= ? and dtend <= ? )", selectionArgs, CalendarContract.Events.TITLE);
        }

        if (cursor != null) {
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            while (cursor.moveToNext()) {
                // Column indexes follow the projection order: title, calendar colour, start, end,
                // rrule, duration.
                String title = cursor.getString(0);
                String colorKey = cursor.getString(1);
                long dateInMils = cursor.getLong(2);
                long dateEnd = cursor.getLong(3);
                String rrule = cursor.getString(4);
                String duration = cursor.getString(5);
                String date = new SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.ENGLISH).format(new Date(dateInMils));
                // Untitled events are skipped and do not count toward the limit of five.
                if (TextUtils.isEmpty(title)) {
                    continue;
                }
                String time1 = null;
                // Recurring events replace their first start with the next occurrence, and their
                // time text comes from the duration column, since such rows are read here without
                // an end used.
                if (!TextUtils.isEmpty(rrule)) {//if there is rrule
                    try {
                        RecurrenceRule rule = new RecurrenceRule(rrule);
                        // Occurrences are expanded from the event's first start. fastForward(time)
                        // passes those before now, so next() is the first occurrence still to
                        // come.
                        RecurrenceRuleIterator iter = rule.iterator(new DateTime(dateInMils));
                        iter.fastForward(time);// 设成当前时间
                        // When the rule has no occurrence after now, the event is dropped.
                        if (iter.hasNext()) {
                            dateInMils = iter.nextDateTime().getTimestamp();//读取时间信息
                            // The window ends one day after time with its hour set to 0 in the
                            // default zone, keeping minutes and seconds: at 14:30:15 it runs to
                            // 00:30:15 tomorrow.
                            Date endDate = new Date(time);
                            endDate.setHours(0);
                            long max = endDate.getTime() + 24 * 3600000L;
                            if (dateInMils < time || dateInMils > max) {
                                continue;
                            }
                            // Without a duration, time1 stays null and the row shows no time line.
                            if (!TextUtils.isEmpty(duration)) {
                                int dur = parseDuration(duration);
                                // Widened to long before multiplying so a long duration cannot
                                // overflow int milliseconds.
                                long end = dateInMils + (long) dur * 1000L;
                                time1 = timeFormat.format(new Date(dateInMils)) + " - " + timeFormat.format(new Date(end));
                            }
                        } else {
                            continue;
                        }
                    } catch (InvalidRecurrenceRuleException ignored) {
                        continue;
                    }
                } else if (dateInMils > time && dateInMils != dateEnd && dateEnd - dateInMils != 24L * 3600 * 1000) {
                    time1 = timeFormat.format(new Date(dateInMils)) + " - " + timeFormat.format(new Date(dateEnd));
                }
                newCalendarEvents.add(new ParsedEntry(title, time1, colorKey, dateInMils));
                // The cursor is in title order, so the five kept are the first five titles, not
                // the five earliest starts; sorting happens only afterwards.
                if (newCalendarEvents.size() >= 5) {
                    break;
                }
            }
        }
        // Entries from the second provider are appended to the same list, with the identical
        // expansion and filtering.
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
                        RecurrenceRuleIterator iter = rule.iterator(new DateTime(dateInMils));
                        iter.fastForward(time);// 设成当前时间
                        if (iter.hasNext()) {
                            dateInMils = iter.nextDateTime().getTimestamp();//读取时间信息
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
                            continue;
                        }
                    } catch (InvalidRecurrenceRuleException ignored) {
                        continue;
                    }
                } else if (dateInMils > time && dateInMils != dateEnd && dateEnd - dateInMils != 24L * 3600 * 1000) {
                    time1 = timeFormat.format(new Date(dateInMils)) + " - " + timeFormat.format(new Date(dateEnd));
                }
                newCalendarEvents.add(new ParsedEntry(title, time1, colorKey, dateInMils));
                if (newCalendarEvents.size() >= 5) {
                    break;
                }
            }
        }
        } finally {
            // Both cursors are closed in finally, so a provider exception thrown mid-loop still
            // releases them.
            if (cursor != null) {
                cursor.close();
            }
            if (realmeCursor != null) {
                realmeCursor.close();
            }
        }

        // The fallback entry has only a name; its empty value hides the time line in getViewAt.
        if (newCalendarEvents.size() == 0) {
            ParsedEntry noEvents = new ParsedEntry();
            noEvents.name = context.getResources().getString(R.string.calendar_no_events_today);
            newCalendarEvents.add(noEvents);
        }
        // Sorting runs on the merged list, after the fallback entry, so both providers' events are
        // ordered together.
        Collections.sort(newCalendarEvents, new EventComparator(3));
        return newCalendarEvents;
    }

    /** 处理持续事件 */
    public static int parseDuration(String duration) {
        // Strings shorter than three characters count as no duration, e.g. "P1" gives 0.
        int len = duration.length();
        if (len < 3) {
            return 0;
        }
        // The leading 'P' is dropped; the remaining parts are read in order days, weeks, hours,
        // minutes, seconds, each cutting value past its letter.
        String value = (duration.startsWith("P")) ? duration.substring(1) : duration;
        int n, m, s, w, d, h;
        d = h = n = m = s = w = 0;
        try {
            int v1;
            int t;
            // Days are read only from a 'D' right before 'T'. If 'T' is the last character the
            // days alone are returned, e.g. "P2DT" gives 172800.
            // A leading 'T' (no days, as in "PT30M") starts the time part at once.
            if ((t = value.indexOf("T")) >= 0) {
                // The days part is parsed only when it immediately precedes 'T'; with "PT1H30M" t
                // is 0, so d stays 0 and value becomes "1H30M".
                d = (t > 0 && value.charAt(t - 1) == 'D') ? Integer.parseInt(value.substring(0, t - 1)) : 0;
                if (t != value.length() - 1) value = value.substring(t + 1);
                else return d * 24 * 60 * 60;
            } else if ((v1 = value.indexOf("D")) > 0) {
                d = Integer.parseInt(value.substring(0, v1));
                if (v1 != value.length() - 1) value = value.substring(v1 + 1);
            }
            // A week count such as "P1W" (value "1W") gives w = 1, which returns 604800.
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
                // Continuing "1H30M": H gives h = 1 and leaves "30M", M gives m = 30, so the
                // result is (1 * 60 + 30) * 60 = 5400.
                if (v1 < value.length() - 1) value = value.substring(v1 + 1);
            }
            // Seconds are the last part read, so value is not cut further.
            if ((v1 = value.indexOf("S")) > 0) {
                s = Integer.parseInt(value.substring(0, v1));
            }
        } catch (Exception e) {
            // A non-numeric part stops parsing; the fields set so far keep their values.
            e.printStackTrace();
        }
        // Parts parsed before a failure still count
        return (((w * 7 + d) * 24 + h) * 60 + m) * 60 + s;
    }
}
