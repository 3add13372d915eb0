package com.dalnorio.lib.widgetset;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.r.launcher.cool.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The widget set's calendar grid: one cell per day of this month after the leading blanks, drawn by the widget host. */
@RunWith(RobolectricTestRunner.class)

public class DateServiceTest {

    @Test
    public void gridHoldsBlanksThenEveryDayOfTheMonth() {
        DateService service = Robolectric.setupService(DateService.class);
        Context host = service.getApplicationContext();
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int blanks = first.get(Calendar.DAY_OF_WEEK) - 1;
        int expected = blanks + first.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The sets whose grid WidgetSetBuilder fills through this service, with the set number as "widgetIds".
        for (int set : new int[] {2, 3, 4, 6}) {
            RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(new Intent().putExtra("widgetIds", set));
            factory.onCreate();
            assertEquals(expected, factory.getCount());
            // The host applies each cell: the day's number, today's marker on today's cell only.
            View last = factory.getViewAt(expected - 1).apply(host, new FrameLayout(host));
            assertEquals(String.valueOf(expected - blanks), ((TextView) last.findViewById(R.id.date_text)).getText().toString());
            int today = blanks + Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;
            View todayCell = factory.getViewAt(today).apply(host, new FrameLayout(host));
            assertEquals(View.VISIBLE, todayCell.findViewById(R.id.current_date_iv).getVisibility());
            View other = factory.getViewAt(today == 0 ? 1 : 0).apply(host, new FrameLayout(host));
            assertEquals(View.INVISIBLE, other.findViewById(R.id.current_date_iv).getVisibility());
        }
    }
}
