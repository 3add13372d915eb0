package com.collection.widgetbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.collection.widgetbox.edit.EditActivity;
import com.collection.widgetbox.widgets.ExtraLargeWidget;
import com.collection.widgetbox.widgets.ExtremelyLargeWidget;
import com.collection.widgetbox.widgets.LargeWidget;
import com.collection.widgetbox.widgets.LiteHorizontalWidget;
import com.collection.widgetbox.widgets.MaximumWidget;
import com.collection.widgetbox.widgets.MediumWidget;
import com.collection.widgetbox.widgets.SmallWidget;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each served category's widget-box face, picked from a new widget's placeholder and saved as it comes, draws its
 * content inside the widget: every text and picture it shows lies within the widget's cells (80dp a cell), has a
 * size to be seen, and together they span a good part of the widget, not a corner.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetBoxFacesTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = WidgetBoxScreensTest.serve();
    }

    @After
    public void stopServer() {
        WidgetBoxScreensTest.stop(server);
    }

    /** The style picked from its size's list: it must save as style and draw inside cols x rows cells; the face drawn. */
    static View assertDrawnInside(Class<? extends AppWidgetProvider> size, String style,
            int cols, int rows) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int[] id = new int[1];
        View face = EditActivityTest.savedAsPicked(size, style, id);
        assertEquals(style, EditActivity.getWidgetInfo(context, id[0]).category);
        float dp = context.getResources().getDisplayMetrics().density;
        int width = Math.round(cols * 80 * dp), height = Math.round(rows * 80 * dp);
        if (face.getParent() != null) {
            ((ViewGroup) face.getParent()).removeView(face);
        }
        face.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        face.layout(0, 0, width, height);
        Rect all = new Rect();
        collect(style, face, face, width, height, all);
        assertTrue(style + " shows nothing", !all.isEmpty());
        assertTrue(style + " draws only in a corner: " + all, all.width() >= width * 0.4f && all.height() >= height * 0.4f);
        return face;
    }

    /** Each shown text and picture under view lies inside width x height of face and is 8dp or more each way. */
    private static void collect(String style, View face, View view, int width, int height, Rect all) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean content = view instanceof TextView ? ((TextView) view).getText().length() > 0
                : view instanceof ImageView && ((ImageView) view).getDrawable() != null;
        if (content) {
            Rect at = new Rect(0, 0, view.getWidth(), view.getHeight());
            ((ViewGroup) face).offsetDescendantRectToMyCoords(view, at);
            String name = style + " " + view.getResources().getResourceEntryName(view.getId());
            float min = 8 * view.getResources().getDisplayMetrics().density;
            assertTrue(name + " is too small: " + at, at.width() >= min && at.height() >= min);
            assertTrue(name + " lies outside the widget: " + at, new Rect(0, 0, width, height).contains(at));
            all.union(at);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(style, face, ((ViewGroup) view).getChildAt(i), width, height, all);
            }
        }
    }

    /** Clock styles (Clock1, Clock6, Clock7, Clock20), the 4x1 Time1 and the countdown. */
    @Test
    public void clockFacesDrawInside() throws Exception {
        assertDrawnInside(SmallWidget.class, "Clock1", 2, 2);
        assertDrawnInside(SmallWidget.class, "Clock6", 2, 2);
        assertDrawnInside(LargeWidget.class, "Clock7", 4, 2);
        assertDrawnInside(ExtremelyLargeWidget.class, "Clock20", 4, 3);
        assertDrawnInside(LiteHorizontalWidget.class, "Time1", 4, 1);
        assertDrawnInside(LargeWidget.class, "CountDown9", 4, 2);
    }

    /** Weather, calendar and the widget set (whose RAM figures need the device's memory, 3G free of 8G). */
    @Test
    public void weatherAndCalendarFacesDrawInside() throws Exception {
        assertDrawnInside(SmallWidget.class, "Weather1", 2, 2);
        assertDrawnInside(SmallWidget.class, "Calendar1", 2, 2);
        android.app.ActivityManager.MemoryInfo memory = new android.app.ActivityManager.MemoryInfo();
        memory.totalMem = 8L << 30;
        memory.availMem = 3L << 30;
        org.robolectric.Shadows.shadowOf((android.app.ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        assertDrawnInside(MaximumWidget.class, "WidgetSet1", 4, 6);
    }

    /** Games, quote, shortcuts, music, photo frame, battery (the device's battery state is posted, as it always is), super folder and app usage. */
    @Test
    public void otherFacesDrawInside() throws Exception {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new android.content.Intent(android.content.Intent.ACTION_BATTERY_CHANGED)
                .putExtra(android.os.BatteryManager.EXTRA_LEVEL, 55).putExtra(android.os.BatteryManager.EXTRA_SCALE, 100));
        assertDrawnInside(SmallWidget.class, "CoinToss1", 2, 2);
        assertDrawnInside(SmallWidget.class, "RollDice1", 2, 2);
        assertDrawnInside(MediumWidget.class, "HuaRongRoad1", 3, 3);
        assertDrawnInside(LargeWidget.class, "Quote1", 4, 2);
        assertDrawnInside(ExtraLargeWidget.class, "Shortcut1", 4, 4);
        assertDrawnInside(LargeWidget.class, "Music1", 4, 2);
        assertDrawnInside(LargeWidget.class, "Frame17", 4, 2);
        assertDrawnInside(SmallWidget.class, "Battery_1", 2, 2);
        assertDrawnInside(SmallWidget.class, "SuperFolder5", 2, 2);
        assertDrawnInside(SmallWidget.class, "Usage1", 2, 2);
    }
}
