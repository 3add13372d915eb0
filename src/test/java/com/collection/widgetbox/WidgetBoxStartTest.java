package com.collection.widgetbox;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.collection.widgetbox.widgets.CointossWidget;
import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The program's start sets up the widget box: a day change marks its widgets for a fresh draw. */
@RunWith(RobolectricTestRunner.class)
public class WidgetBoxStartTest {

    @Test
    public void dateChangeMarksWidgets() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(context, CointossWidget.class);
        // Lists the coin-toss provider among the manager's installed providers, under no user
        // profile.
        widgets.addInstalledProvidersForProfile(null, info);
        int id = widgets.createWidget(CointossWidget.class, R.layout.coin_toss_widget);
        // Each widget's preferences file is named "widget_data_" plus its id, so this reads only
        // the new widget's flag.
        assertFalse(context.getSharedPreferences("widget_data_" + id, 0).getBoolean("date_change", false));

        context.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        // Broadcast receivers run on the main looper, so it is idled before the flag is read
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(context.getSharedPreferences("widget_data_" + id, 0).getBoolean("date_change", false));
    }
}
