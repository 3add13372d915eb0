package com.collection.widgetbox;

import com.collection.widgetbox.widgets.LargeWidget;
import com.collection.widgetbox.widgets.LiteHorizontalWidget;
import com.collection.widgetbox.widgets.SmallWidget;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        for (int n = 2; n <= 16; n++) {
            WidgetBoxFacesTest.assertDrawnInside(LiteHorizontalWidget.class, "Time" + n, 4, 1);
        }
    }
}
