/*
 * Robolectric tests that click PermissionActivity's toggles and check the intents it starts and
 * the toasts it shows, reading the shadow activity's queue of started intents, which
 * getNextStartedActivity empties one at a time.
 */
package com.collection.widgetbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The permission screen opens the notification-access settings and says when access is on. */
@RunWith(RobolectricTestRunner.class)

public class PermissionActivityTest {

    /** Without the overlay grant, the floating-window toggle opens this app's grant page, and nothing covers it. */
    @Test
    public void overlayToggleOpensTheAppsGrantPage() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // MODE_DEFAULT for this uid and package leaves the overlay op without a grant, so the
        // toggle must ask for it.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                android.os.Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_DEFAULT);
        activity.findViewById(R.id.iv_floating_window_permission).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.getAction());
        // The package: URI makes the settings screen open on this app's own entry.
        assertEquals("package:" + activity.getPackageName(), started.getDataString());
        // Null after the first pop proves exactly one activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void notificationToggleOpensSettings() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        activity.findViewById(R.id.iv_notification_permission).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", started.getAction());
        // No toast yet, because the secure setting does not list this package.
        assertNull(ShadowToast.getLatestToast());

        // With this package listed among the enabled listeners, the screen also says so.
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                "other.pkg/.L:" + activity.getPackageName() + "/com.collection.widgetbox.widgets.NotificationMonitorService");
        // The setting now holds two entries split by ':', this app's component second, so the
        // listing must be found past the first entry.
        activity.findViewById(R.id.iv_notification_permission).performClick();
        // The same click that only opened settings now also shows the toast.
        assertEquals("Notification permissions is on.", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
