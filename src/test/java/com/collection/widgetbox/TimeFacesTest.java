/*
 * Robolectric tests that pick clock and 4x1 time faces and check, through WidgetBoxFacesTest's
 * helpers, that each draws inside its widget's cells. The last test also moves the default time
 * zone to fix the local hour. A local HTTP server from WidgetBoxScreensTest is started before and
 * stopped after each test, so every picking and saving flow runs with it up.
 */
package com.collection.widgetbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.ImageView;

import com.collection.widgetbox.edit.EditActivity;
import com.collection.widgetbox.widgets.LargeWidget;
import com.collection.widgetbox.widgets.LiteHorizontalWidget;
import com.collection.widgetbox.widgets.SmallWidget;
import com.r.launcher.cool.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/**
 * The clock faces Clock3, Clock4, Clock8, Clock16, Clock17 and the 4x1 faces Time2-Time16, each picked from a new
 * widget's placeholder and saved as it comes, draw their time, dates and pictures inside the widget.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeFacesTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = WidgetBoxScreensTest.serve();
    }

    @After
    public void stopServer() throws Exception {
        // Runs after each test even when it fails, so the server never outlives its test.
        WidgetBoxScreensTest.stop(server);
    }

    @Test
    public void clockFacesDrawInside() throws Exception {
        for (String style : new String[] {"Clock3", "Clock4", "Clock16", "Clock17"}) {
            WidgetBoxFacesTest.assertDrawnInside(SmallWidget.class, style, 2, 2);
        }
        WidgetBoxFacesTest.assertDrawnInside(LargeWidget.class, "Clock8", 4, 2);
    }

    @Test
    public void timeFacesDrawInside() throws Exception {
        // Time2 through Time16, fifteen faces, each on 4x1 cells.
        for (int n = 2; n <= 16; n++) {
            WidgetBoxFacesTest.assertDrawnInside(LiteHorizontalWidget.class, "Time" + n, 4, 1);
        }
    }

    /** At 00:05 and at 21:05 Clock15's page and face show the 24-hour ring's picture for the hour (the 24th for hour 0, the 21st for 21), and Clock17's face its day arc. */
    @Test
    public void eachHourShowsTheDaysRingAndArc() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        int[] rings = {R.drawable.clock_scale_24_24, R.drawable.clock_scale_24_21};
        try {
            for (int hour : new int[] {0, 21}) {
                // Minutes to add to UTC so the local clock reads hour:05: the wanted minute of the
                // day minus the current UTC minute, modulo a day. At 10:00 UTC with hour 21, 1265
                // - 600 = 665.
                int offset = (int) Math.floorMod(hour * 60 + 5 - System.currentTimeMillis() / 60000, 1440L);
                // Folds the value into -719..720, so the offset is at most 12 hours either way:
                // 900 becomes -540.
                offset = offset > 720 ? offset - 1440 : offset;
                // 665 gives GMT+11:05 and -540 gives GMT-09:00.
                TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
                int[] id = new int[1];
                EditActivity editor = EditActivityTest.editPicked(id, "Clock15");
                ImageView page = EditSectionsTest.page(editor).findViewById(R.id.clock_scale_24);
                // hour / 21 picks index 0 for hour 0 and index 1 for hour 21.
                assertEquals(rings[hour / 21], shadowOf(page.getDrawable()).getCreatedFromResId());
                editor.findViewById(R.id.tv_save).performClick();
                View face = shadowOf(AppWidgetManager.getInstance(editor)).getViewFor(id[0]);
                assertEquals(rings[hour / 21], shadowOf(((ImageView) face.findViewById(R.id.clock_scale_24)).getDrawable()).getCreatedFromResId());
                assertNotNull(((ImageView) EditActivityTest.savedAsPicked(SmallWidget.class, "Clock17").findViewById(R.id.clock_circle_scale)).getDrawable());
            }
        } finally {
            // Puts the zone back so later tests see the original default.
            TimeZone.setDefault(zone);
        }
    }
}
