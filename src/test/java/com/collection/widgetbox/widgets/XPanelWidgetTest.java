/*
 * Sets battery, Wi-Fi and memory state through the platform and Robolectric shadows, draws an
 * X-Panel widget with the static XPanelWidget.update into a plain provider's widget, and reads the
 * texts back from the drawn view. A Wi-Fi state broadcast must then redraw the Wi-Fi switch text.
 */
package com.collection.widgetbox.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** An X-Panel home-screen widget shows battery, Wi-Fi and device state, and redraws when Wi-Fi changes. */
@RunWith(RobolectricTestRunner.class)

public class XPanelWidgetTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(context);
    private final ShadowAppWidgetManager widgets = shadowOf(manager);

    /**
     * Text of the TextView with the given id under root; a missing or non-text view throws.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void panelTwoShowsStateAndFollowsWifi() {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 30);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 50);
        // Sent sticky, so a later read of the battery state gets it: 30 on a scale of 50 must show
        // as 60%.
        context.sendStickyBroadcast(battery);
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        android.app.ActivityManager.MemoryInfo memory = new android.app.ActivityManager.MemoryInfo();
        // 8L << 30 is 8 GiB in all, and (38L << 30) / 10 below is 3.8 GiB free, shown as
        // "3.8G/8.0G".
        memory.totalMem = 8L << 30;
        memory.availMem = (38L << 30) / 10;
        shadowOf(context.getSystemService(android.app.ActivityManager.class)).setMemoryInfo(memory);
        // A bare AppWidgetProvider only supplies the id; the drawing comes from
        // XPanelWidget.update.
        int id = widgets.createWidget(AppWidgetProvider.class, R.layout.xpanel_larger_widget_layout);

        XPanelWidget.update(id, manager, context, "X-Panel2");
        View view = widgets.getViewFor(id);
        assertEquals("60%", text(view, R.id.battery_tv));
        assertEquals("Off", text(view, R.id.wifi_switch));
        assertEquals(Build.MANUFACTURER, text(view, R.id.Manufacturers));
        assertEquals("3.8G/8.0G", text(view, R.id.RAM_tv));

        wifi.setWifiEnabled(true);
        // The broadcast uses the Wi-Fi state action string, and the receiver must redraw with
        // Wi-Fi now enabled.
        new XPanelWidget(id, manager, context, "X_Panel2").onReceive(context, new Intent("android.net.wifi.WIFI_STATE_CHANGED"));
        assertEquals("On", text(widgets.getViewFor(id), R.id.wifi_switch));
    }
}
