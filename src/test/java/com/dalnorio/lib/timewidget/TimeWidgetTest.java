/*
 * Tests of TimeWidget against ShadowAppWidgetManager. createWidget binds a new widget id to a
 * layout. Constructing a TimeWidget pushes its views to the manager, and getViewFor returns the
 * inflated result for reading. One test compares the colorful style's date and weekday texts with
 * values built from local tables. The other taps one emoji widget twice and checks that only its
 * own count changes.
 */
package com.dalnorio.lib.timewidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Calendar;

/** A time widget shows today's date in its style's layout; the emoji style counts taps per widget. */
@RunWith(RobolectricTestRunner.class)

public class TimeWidgetTest {
    /**
     * Indexed by DAY_OF_WEEK - 1 because Calendar numbers Sunday as 1; Wednesday (4) gives "Wed".
     */
    private static final String[] DAYS = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    /**
     * Indexed directly by Calendar.MONTH, which starts at 0; on 5 March the expected date text is
     * "Mar." + 5 = "Mar.5".
     */
    private static final String[] MONTHS = {"Jan.", "Feb.", "Mar.", "Apr.", "May.", "Jun.", "Jul.",
            "Aug.", "Sep.", "Oct.", "Nov.", "Dec."};

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void colorfulStyleShowsTodaysDateAndWeekday() {
        Context context = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        ShadowAppWidgetManager widgets = shadowOf(manager);
        int id = widgets.createWidget(AppWidgetProvider.class, R.layout.time_colorful_widget_small_layout);

        // The object is not kept; the test relies only on the constructor updating the widget's
        // views in the manager.
        new TimeWidget(context, manager, id, "Time1");

        Calendar now = Calendar.getInstance();
        View view = widgets.getViewFor(id);
        assertEquals(MONTHS[now.get(Calendar.MONTH)] + now.get(Calendar.DAY_OF_MONTH), text(view, R.id.date));
        assertEquals(DAYS[now.get(Calendar.DAY_OF_WEEK) - 1], text(view, R.id.week));
    }

    @Test
    public void emojiTapCountsForItsOwnWidgetOnly() {
        Context context = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        ShadowAppWidgetManager widgets = shadowOf(manager);
        int first = widgets.createWidget(AppWidgetProvider.class, R.layout.time_emoji_widget_16_layout);
        int second = widgets.createWidget(AppWidgetProvider.class, R.layout.time_emoji_widget_15_layout);
        new TimeWidget(context, manager, first, "Time16");
        new TimeWidget(context, manager, second, "Time15");

        // The action carries the target widget's id, and the extras name the widget and emoji 2,
        // which the test expects to show in count3.
        Intent tap = new Intent("com.dalnorio.lib.NUM_UPDATE_" + first)
                .setClass(context, TimeWidget.EmojiClickReceiver.class)
                .putExtra("widget_id", first).putExtra("emoji_index", 2);
        // Sending the same tap twice must give a count of 2, not 1.
        context.sendBroadcast(tap);
        context.sendBroadcast(tap);
        // The broadcasts are delivered only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2", text(widgets.getViewFor(first), R.id.count3));
        assertEquals("0", text(widgets.getViewFor(first), R.id.count1));
        // The second widget, of another emoji style, keeps 0, so taps are counted per widget id.
        assertEquals("0", text(widgets.getViewFor(second), R.id.count3));
    }
}
