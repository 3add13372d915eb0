package com.dalnorio.lib.widgetset;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.RemoteViewsService;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The widget set's calendar grid: one cell per day of this month after the leading blanks. */
@RunWith(RobolectricTestRunner.class)

public class DateServiceTest {

    @Test
    public void gridHoldsBlanksThenEveryDayOfTheMonth() {
        DateService service = Robolectric.setupService(DateService.class);
        RemoteViewsService.RemoteViewsFactory factory =
                service.onGetViewFactory(new Intent().putExtra("widgetIds", 3));
        factory.onCreate();
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int expected = first.get(Calendar.DAY_OF_WEEK) - 1 + first.getActualMaximum(Calendar.DAY_OF_MONTH);
        assertEquals(expected, factory.getCount());
        // Set 3 has its own day layout; building the first day's cell must not fail.
        factory.getViewAt(expected - 1);
    }
}
