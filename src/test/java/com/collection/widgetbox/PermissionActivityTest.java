package com.collection.widgetbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    @Test
    public void notificationToggleOpensSettings() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        activity.findViewById(R.id.iv_notification_permission).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", started.getAction());
        assertNull(ShadowToast.getLatestToast());

        // With this package listed among the enabled listeners, the screen also says so.
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                "other.pkg/.L:" + activity.getPackageName() + "/com.collection.widgetbox.widgets.NotificationMonitorService");
        activity.findViewById(R.id.iv_notification_permission).performClick();
        assertEquals("Notification permissions is on.", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
