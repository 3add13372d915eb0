package com.r.switchwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.r.kkwidget.ClockWidgetTest;
import com.r.launcher.Launcher;
import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The switch widget's "more" button, on the home screen, opens its settings for that widget. */
@RunWith(RobolectricTestRunner.class)
public class SwitchWidgetMoreTest {
    @Test
    public void moreOpensTheSwitchSettingsOfThatWidget() throws Exception {
        Launcher launcher = ClockWidgetTest.home();
        View widget = ClockWidgetTest.place(launcher, 8089, 41);

        widget.findViewById(R.id.more).performClick();

        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SettingSwitchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(((unnamed.AppWidgetItem) widget.getTag()).id, started.getIntExtra("WidgetId", -1));
    }

    /** With brightness high, a tap on the brightness switch (the fourth by default) turns on automatic brightness and leaves the window no brightness of its own. */
    @Test
    public void brightnessSwitchToAutomaticLeavesTheWindowUnforced() throws Exception {
        Launcher launcher = ClockWidgetTest.home();
        android.content.ContentResolver resolver = launcher.getContentResolver();
        android.provider.Settings.System.putInt(resolver, "screen_brightness_mode", 0);
        android.provider.Settings.System.putInt(resolver, "screen_brightness", 192);
        // the user has let the app change system settings
        shadowOf(launcher.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_WRITE_SETTINGS,
                android.os.Process.myUid(), launcher.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        View widget = ClockWidgetTest.place(launcher, 8089, 42);

        widget.findViewById(R.id.position_4).performClick();

        assertEquals(1, android.provider.Settings.System.getInt(resolver, "screen_brightness_mode"));
        assertEquals(android.view.WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, launcher.getWindow().getAttributes().screenBrightness, 0f);
    }

    /** A switch widget ordered with the screen timeout first: from 10 minutes a tap turns to "never" (shown as such), the next back to 10 s. */
    @Test
    public void screenTimeoutSwitchGoesFromNeverBackToTenSeconds() throws Exception {
        Launcher launcher = ClockWidgetTest.home();
        android.content.ContentResolver resolver = launcher.getContentResolver();
        android.provider.Settings.System.putInt(resolver, "screen_off_timeout", 600000);
        shadowOf(launcher.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_WRITE_SETTINGS,
                android.os.Process.myUid(), launcher.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        View widget = ClockWidgetTest.place(launcher, 8089, 43);
        // the widget's switches reordered with the screen timeout first
        int id = (int) ((unnamed.AppWidgetItem) widget.getTag()).id;
        launcher.getSharedPreferences("switch_order", 0).edit().putString("" + id, "ScreenTimeout,Wifi,Data,Sound").commit();
        launcher.sendBroadcast(new Intent("com.r.switchwidget.ACTION_SWITCH_WIDGET_UPDATE").setPackage(launcher.getPackageName()).putExtra("WidgetId", id));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.ImageView timeout = widget.findViewById(R.id.position_1);
        assertEquals(R.drawable.switch_screentimeout_10m, shadowOf(timeout.getDrawable()).getCreatedFromResId());

        timeout.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(R.drawable.switch_screentimeout_infinity, shadowOf(timeout.getDrawable()).getCreatedFromResId());
        timeout.performClick();

        assertEquals(10000, android.provider.Settings.System.getInt(resolver, "screen_off_timeout"));
    }
}
