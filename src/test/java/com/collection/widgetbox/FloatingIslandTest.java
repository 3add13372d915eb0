package com.collection.widgetbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.WindowManager;

import com.collection.widgetbox.widgets.FloatingWindowService;
import com.collection.widgetbox.widgets.NotificationMonitorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * With the island switched on and both permissions granted, the widget box's main screen starts the
 * floating island, which puts its shape window where the stored size and place say and follows the
 * function switches.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingIslandTest {

    @Test
    public void mainScreenStartsIslandWindow() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("PermissionSwitch", 0).edit().putBoolean("aSwitch4", true).commit();
        context.getSharedPreferences("AdjustView", 0).edit().putInt("widthValue", 40).putInt("xValue", 100).commit();
        ShadowSettings.setCanDrawOverlays(true);
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                context.getPackageName() + "/" + NotificationMonitorService.class.getName());
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FloatingWindowService.class.getName(), started.getComponent().getClassName());

        FloatingWindowService service = Robolectric.buildService(FloatingWindowService.class, started).create().get();
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(service.windowManager)).getViews().contains(service.shapeContainerView));
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) service.shapeContainerView.getLayoutParams();
        assertEquals(service.screenWidth * 40 / 100, params.width);
        assertEquals(service.screenWidth - params.width, params.x);

        context.sendBroadcast(new Intent("SwitchValues").setPackage(context.getPackageName()).putExtra("aSwitch2", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.switchTwo);
    }
}
