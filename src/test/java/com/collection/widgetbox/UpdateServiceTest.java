/*
 * Robolectric tests that save widgets through EditActivity, then start UpdateService and read its
 * private fields by reflection. Those fields are the panel5 and panel6 id lists it sorts saved
 * X_Panel5 and X_Panel6 widgets into, and iconIndex, a counter the tests expect to rise once per
 * 20 ms of main-looper time while the service runs and to stop rising after destroy.
 */
package com.collection.widgetbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.collection.widgetbox.edit.EditActivity;
import com.collection.widgetbox.widgets.UpdateService;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** UpdateService runs in the foreground and, every 20 ms, sorts the saved X_Panel5/X_Panel6 widgets into its lists. */
@RunWith(RobolectricTestRunner.class)

public class UpdateServiceTest {

    /**
     * Saves a widget as the editor would: builds EditActivity with the widget id, name and
     * category extras and calls saveWidget directly, with no click.
     */
    private static void save(Context context, int id, String name, String style) {
        Intent intent = new Intent(context, EditActivity.class)
                .putExtra("need_update_widget_id", id).putExtra("widget_name", name).putExtra("CATEGORY", style);
        Robolectric.buildActivity(EditActivity.class, intent).setup().get().saveWidget();
    }

    @Test
    public void sortsPanelWidgetsWhileRunning() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Three MediumWidget ids, each showing the loading layout until saved.
        int[] ids = shadowOf(android.appwidget.AppWidgetManager.getInstance(context))
                .createWidgets(com.collection.widgetbox.widgets.MediumWidget.class, com.r.launcher.cool.R.layout.widget_loading, 3);
        com.sun.net.httpserver.HttpServer server = WidgetBoxScreensTest.serve();
        try {
            save(context, ids[0], "X_Panel5", "X-Panel5");
            save(context, ids[1], "X_Panel6", "X-Panel6");
            // The Quote widget is the control and must land in neither panel list.
            save(context, ids[2], "Quote", "Quote1");
        } finally {
            // The server is needed only while saving, and it is stopped even if a save throws.
            WidgetBoxScreensTest.stop(server);
        }

        ServiceController<UpdateService> controller = Robolectric.buildService(UpdateService.class).create().startCommand(0, 1);
        UpdateService service = controller.get();
        assertEquals("Widget Update Service",
                shadowOf(service).getLastForegroundNotification().extras.getString("android.title"));

        // Runs the tasks already due; the lists are checked only after this.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(ids[0]), ReflectionHelpers.getField(service, "panel5WidgetIds"));
        assertEquals(Arrays.asList(ids[1]), ReflectionHelpers.getField(service, "panel6WidgetIds"));
        // The counter's value after startup is taken as the base rather than assumed.
        int ticks = ReflectionHelpers.getField(service, "iconIndex");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        // 40 ms at 20 ms a tick is exactly two ticks.
        assertEquals(ticks + 2, (int) ReflectionHelpers.getField(service, "iconIndex"));

        controller.destroy();
        // Had the ticks survived destroy, 100 ms would add five; the unchanged count shows they
        // stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(ticks + 2, (int) ReflectionHelpers.getField(service, "iconIndex"));
    }

    /** A widget stands when the start's reload of the widget box's widgets (5 s after it) saves their ids; one configured after it is sorted. */
    @Test
    public void sortsAPanelConfiguredAfterTheStartsReload() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowAppWidgetManager widgets = shadowOf(android.appwidget.AppWidgetManager.getInstance(context));
        widgets.createWidget(com.collection.widgetbox.widgets.SmallWidget.class, com.r.launcher.cool.R.layout.widget_loading);
        // Moves the clock 5 s past the first widget's creation, so the panel below is created and
        // saved after that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        int panel = widgets.createWidget(com.collection.widgetbox.widgets.MediumWidget.class, com.r.launcher.cool.R.layout.widget_loading);
        com.sun.net.httpserver.HttpServer server = WidgetBoxScreensTest.serve();
        try {
            save(context, panel, "X_Panel5", "X-Panel5");
        } finally {
            WidgetBoxScreensTest.stop(server);
        }

        ServiceController<UpdateService> controller = Robolectric.buildService(UpdateService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the panel appears, because the SmallWidget was never saved with a style.
        assertEquals(Arrays.asList(panel), ReflectionHelpers.getField(controller.get(), "panel5WidgetIds"));
        controller.destroy();
    }
}
