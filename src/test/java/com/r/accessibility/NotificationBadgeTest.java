package com.r.accessibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Process;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The notification listener turns a badge app's notifications into badge add/remove broadcasts; other apps get none. */
@RunWith(RobolectricTestRunner.class)
public class NotificationBadgeTest {

    private static StatusBarNotification posted(String pkg) {
        Notification n = new Notification();
        return new StatusBarNotification(pkg, pkg, 1, null, 10001, 0, n, Process.myUserHandle(), null, 0L);
    }

    @Test
    public void badgeAppNotificationsAddAndRemoveItsBadge() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_show_badge_app", "com.example.mail;").commit();
        NotificationAccessService service = Robolectric.buildService(NotificationAccessService.class).create().get();

        service.onNotificationPosted(posted("com.example.games"));
        assertTrue(badges(app).isEmpty());

        service.onNotificationPosted(posted("com.example.mail"));
        service.onNotificationRemoved(posted("com.example.mail"));
        List<Intent> sent = badges(app);
        assertEquals(2, sent.size());
        assertEquals("com.example.mail", sent.get(0).getStringExtra("extra_package_name"));
        assertTrue(sent.get(0).getBooleanExtra("extra_add_badge", false));
        assertTrue(sent.get(1).getBooleanExtra("extra_remove_badge", false));
    }

    private static List<Intent> badges(Application app) {
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> (app.getPackageName() + ".update_app_badge_action").equals(i.getAction())).toList();
    }
}
