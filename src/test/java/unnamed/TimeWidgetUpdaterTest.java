/*
 * Checks that TimeWidgetUpdater, in style Time6, fills a schedule widget from a fake calendar
 * provider. The widget must show the title and start–end time of the next event of today, with its
 * point visible. Times are offsets from a shared minute-rounded now, so the HH:mm text can be
 * compared exactly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;

import com.dalnorio.lib.calendar.CalendarWidgetTest;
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

/** The schedule time widget (Time6) shows the next of today's events, repeating ones expanded by their rule. */
@RunWith(RobolectricTestRunner.class)

public class TimeWidgetUpdaterTest {

    @Test
    public void scheduleStyleShowsTheNextEventOfToday() {
        Context context = RuntimeEnvironment.getApplication();
        // Rounds down to a whole minute, so 12:34:56.789 becomes 12:34:00.000. It is stored before
        // the provider is set up, and the expected times below are offsets from it.
        CalendarWidgetTest.now = System.currentTimeMillis() / 60000 * 60000;
        long now = CalendarWidgetTest.now;
        Robolectric.setupContentProvider(CalendarWidgetTest.FakeCalendarProvider.class, CalendarContract.AUTHORITY);
        // Without READ_CALENDAR the updater could not query the provider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CALENDAR);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        ShadowAppWidgetManager widgets = shadowOf(manager);
        // Creates a widget whose view is inflated from this layout, so updates sent to it can be
        // read back with getViewFor.
        int id = widgets.createWidget(AppWidgetProvider.class, R.layout.time_simple_widget_2_layout);

        // The constructor itself performs the update; no further call is needed.
        new TimeWidgetUpdater(id, manager, context, "Time6");

        View view = widgets.getViewFor(id);
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        assertEquals("Standup", ((TextView) view.findViewById(R.id.schedule_title)).getText().toString());
        // The event runs from now + 1 h to now + 1 h 30 min. With now 12:34 the expected text is
        // "13:34 - 14:04".
        assertEquals(hm.format(new Date(now + 3600_000L)) + " - " + hm.format(new Date(now + 5400_000L)),
                ((TextView) view.findViewById(R.id.schedule_time)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.schedule_point).getVisibility());
    }
}
