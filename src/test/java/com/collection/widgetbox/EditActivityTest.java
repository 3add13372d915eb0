package com.collection.widgetbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Looper;

import com.collection.widgetbox.widgets.MediumWidget;
import com.r.launcher.cool.R;
import org.robolectric.shadows.ShadowBuild;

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

    /** On the brands whose launcher answers a pin with the new widget's options, the edit screen saves the style to that widget. */
    @Test
    public void pinAnswerSavesWidget() throws Exception {
        ShadowBuild.setBrand("Xiaomi");
        Context context = RuntimeEnvironment.getApplication();
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, new Intent(context, EditActivity.class)
                .putExtra("widget_name", "Quote").putExtra("widget_size", "3x3").putExtra("CATEGORY", "Quote1")).setup().get();
        int id = shadowOf(AppWidgetManager.getInstance(context)).createWidget(MediumWidget.class, R.layout.widget_loading);
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)
                .setComponent(new ComponentName(context, MediumWidget.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id).putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, new Bundle()));
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals("Quote1", EditActivity.getWidgetInfo(context, id).category);
    }
}
