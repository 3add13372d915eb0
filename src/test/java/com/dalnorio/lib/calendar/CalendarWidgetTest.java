/*
 * Runs the calendar widget's event list against a content provider registered under
 * CalendarContract.AUTHORITY that returns two fixed rows. It drives CalendarEventWidgetService's
 * RemoteViewsFactory through onCreate and onDataSetChanged, then applies its item views and reads
 * them. The static now ties the rows to the test's clock, since Robolectric creates the provider
 * instance itself. A daily event one hour away must be listed before a one-off event two hours
 * away.
 */
package com.dalnorio.lib.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.dalnorio.lib.calendar.service.CalendarEventWidgetService;
import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The calendar widget lists today's events that its service reads from the calendar provider. */
@RunWith(RobolectricTestRunner.class)

public class CalendarWidgetTest {
    /**
     * One hour in milliseconds.
     */
    public static final long HOUR = 3600_000L;
    /**
     * Base time shared with the provider; it must be set before the provider is queried.
     */
    public static long now;

    /** The calendar provider: two events, a one-off one in two hours and a daily one in one hour. */
    public static class FakeCalendarProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor takes the caller's projection, and MatrixCursor.addRow throws unless a
            // row has exactly as many values as the projection has columns, so the query must ask
            // for six.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Values are positional: title first, then a second value, then start and end in
            // milliseconds, then recurrence rule and duration, both null for a one-off event.
            cursor.addRow(new Object[]{"Dentist", "-16776961", now + 2 * HOUR, now + 3 * HOUR, null, null});
            // Starts yesterday, one hour after now, with a daily rule and a PT30M duration, so
            // today's occurrence runs from now + 1 h to now + 1 h 30 min.
            cursor.addRow(new Object[]{"Standup", "-65536", now + HOUR - 24 * HOUR, null, "FREQ=DAILY", "PT30M"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void widgetListsTodaysEventsFromTheCalendarProvider() {
        Context context = RuntimeEnvironment.getApplication();
        // Cut down to a whole minute: 10:15:42.5 becomes 10:15:00.
        now = System.currentTimeMillis() / 60000 * 60000;
        // Registers the fake provider under the calendar authority, so calendar queries reach it.
        Robolectric.setupContentProvider(FakeCalendarProvider.class, CalendarContract.AUTHORITY);
        // The application holds READ_CALENDAR for this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CALENDAR);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));

        int id = widgets.createWidget(CalendarWidget.class, R.layout.lib_widget_ios_calendar_layout);
        View widget = widgets.getViewFor(id);
        // The layout must hold the schedule list the factory fills.
        assertNotNull(widget.findViewById(R.id.calendar_schedule));

        Intent adapterIntent = new Intent(context, CalendarEventWidgetService.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        RemoteViewsService.RemoteViewsFactory factory =
                Robolectric.setupService(CalendarEventWidgetService.class).onGetViewFactory(adapterIntent);
        factory.onCreate();
        // onDataSetChanged is where a RemoteViewsFactory loads its data, so the count is checked
        // only after it.
        factory.onDataSetChanged();

        assertEquals(2, factory.getCount());
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        // RemoteViews.apply inflates the item into a real view under a throwaway parent, so its
        // texts can be read.
        View first = factory.getViewAt(0).apply(context, new FrameLayout(context));
        assertEquals("Standup", ((TextView) first.findViewById(R.id.schedule_title)).getText().toString());
        // The daily event's occurrence for today as "HH:mm - HH:mm": with now at 09:00 it reads
        // "10:00 - 10:30".
        assertEquals(hm.format(new Date(now + HOUR)) + " - " + hm.format(new Date(now + HOUR + HOUR / 2)),
                ((TextView) first.findViewById(R.id.schedule_duration)).getText().toString());
        View second = factory.getViewAt(1).apply(context, new FrameLayout(context));
        assertEquals("Dentist", ((TextView) second.findViewById(R.id.schedule_title)).getText().toString());
    }
}
