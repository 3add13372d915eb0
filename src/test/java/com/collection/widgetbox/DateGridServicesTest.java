/*
 * Builds the calendar grid service, asks for a factory with data "7" and calendar_id 4, and runs
 * onCreate then onDataSetChanged. It works out the expected cell count from a Calendar for the
 * current month and compares it with the factory's count. It also checks that the last cell's
 * RemoteViews carry this app's package.
 */
package com.collection.widgetbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.collection.widgetbox.widgets.DateGridServices;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The calendar widget's grid service lays out this month: seven weekday headers, blanks, then one cell a day. */
@RunWith(RobolectricTestRunner.class)

public class DateGridServicesTest {

    @Test
    public void gridHoldsHeadersBlanksAndEveryDayOfTheMonth() {
        DateGridServices service = Robolectric.buildService(DateGridServices.class).create().get();
        Intent intent = new Intent().setData(Uri.parse("7")).putExtra("calendar_id", 4);
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(intent);
        factory.onCreate();
        factory.onDataSetChanged();

        Calendar first = Calendar.getInstance();
        // Only the day is moved, so this is the first day of the current month in the default time
        // zone.
        first.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK counts from SUNDAY as 1, so a month starting on Sunday has no blanks and one
        // starting on Saturday has six.
        int blanks = first.get(Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        // For example, a 31-day month starting on a Wednesday (DAY_OF_WEEK 4) gives 7 + 3 + 31 =
        // 41 cells.
        assertEquals(7 + blanks + days, factory.getCount());
        // The last cell is the month's last day.
        RemoteViews lastDay = factory.getViewAt(factory.getCount() - 1);
        assertTrue(lastDay != null && lastDay.getPackage().equals(service.getPackageName()));
    }
}
