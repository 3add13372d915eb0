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

    private static void save(Context context, int id, String name) {
        Intent intent = new Intent(context, EditActivity.class)
                .putExtra("need_update_widget_id", id).putExtra("widget_name", name);
        Robolectric.buildActivity(EditActivity.class, intent).setup().get().saveWidget();
    }

    @Test
    public void sortsPanelWidgetsWhileRunning() {
        Context context = RuntimeEnvironment.getApplication();
        save(context, 7, "X_Panel5");
        save(context, 8, "X_Panel6");
        save(context, 9, "Quote");

        ServiceController<UpdateService> controller = Robolectric.buildService(UpdateService.class).create().startCommand(0, 1);
        UpdateService service = controller.get();
        assertEquals("Widget Update Service",
                shadowOf(service).getLastForegroundNotification().extras.getString("android.title"));

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(7), ReflectionHelpers.getField(service, "panel5WidgetIds"));
        assertEquals(Arrays.asList(8), ReflectionHelpers.getField(service, "panel6WidgetIds"));
        int ticks = ReflectionHelpers.getField(service, "iconIndex");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        assertEquals(ticks + 2, (int) ReflectionHelpers.getField(service, "iconIndex"));

        controller.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(ticks + 2, (int) ReflectionHelpers.getField(service, "iconIndex"));
    }
}
