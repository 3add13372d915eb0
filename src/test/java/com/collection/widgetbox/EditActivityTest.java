package com.collection.widgetbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.collection.widgetbox.edit.EditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import model.WidgetInfo;

/** A widget tap opens the edit screen; saving stores the widget's info and lists its id once. */
@RunWith(RobolectricTestRunner.class)

public class EditActivityTest {

    @Test
    public void saveStoresWidgetInfo() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(EditActivity.getWidgetInfo(context, 7));
        Intent intent = new Intent(context, EditActivity.class)
                .putExtra("need_update_widget_id", 7).putExtra("widget_name", "X_Panel5")
                .putExtra("widget_size", "4x2").putExtra("CATEGORY", "Battery_3");
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        activity.saveWidget();
        activity.saveWidget();

        WidgetInfo info = EditActivity.getWidgetInfo(7, context);
        assertEquals("X_Panel5", info.getName());
        assertEquals("Battery_3", info.category);
        assertEquals("7", context.getSharedPreferences("WidgetConfigPreferences", 0).getString("savedWidgetId", ""));
    }
}
