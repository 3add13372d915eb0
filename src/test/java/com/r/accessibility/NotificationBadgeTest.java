/*
 * Drives the notification listener service directly: one notification from a package listed in the
 * pref_show_badge_app preference, one from a package that is not listed, and then removal of the
 * listed one. After each step the main looper is idled so queued work reaches the home screen. The
 * test then reads both the static count map on Launcher and the bitmap on the icon's top drawable.
 * The plain bitmap taken before posting is the reference: a different object means the dot was
 * drawn, and the same object means the icon went back.
 */
package com.r.accessibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import com.r.launcher.CellLayout;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherStartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ShortcutInfo2;

/**
 * A badge app's posted notification reaches its home icon as a count with the unread dot drawn on the
 * icon; removing it takes the dot away. Other apps' notifications are not counted.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationBadgeTest {

    /**
     * Post and remove both use this builder, so both calls carry identical package, id 1, uid
     * 10001 and the current user.
     */
    private static StatusBarNotification posted(String pkg) {
        return new StatusBarNotification(pkg, pkg, 1, null, 10001, 0, new Notification(), Process.myUserHandle(), null, 0L);
    }

    @Test
    public void postedNotificationBadgesTheHomeIcon() throws Exception {
        // Badge apps are stored as package names, each ended by a semicolon. The preference is
        // committed before the home starts, so it is in place when the launcher starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_show_badge_app", "com.example.mail;").commit();
        Launcher launcher = LauncherStartTest.startHome();
        TextView mail = icon(launcher, "com.example.mail");
        // Kept to compare object identity after posting and after removal.
        Bitmap plain = shown(mail);
        NotificationAccessService service = Robolectric.buildService(NotificationAccessService.class).create().get();

        service.onNotificationPosted(posted("com.example.games"));
        service.onNotificationPosted(posted("com.example.mail"));
        // Idling runs whatever the service posted to the main thread before the counts are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The unlisted package gets no map entry at all, not even a zero.
        assertEquals(null, Launcher.sBadgeCounts.get("com.example.games"));
        assertEquals(1, (int) Launcher.sBadgeCounts.get("com.example.mail"));
        // assertNotSame compares references: the badged icon carries a new bitmap object.
        assertNotSame(plain, shown(mail));

        service.onNotificationRemoved(posted("com.example.mail"));
        shadowOf(Looper.getMainLooper()).idle();
        // After removal the entry stays in the map with the value 0 rather than being dropped,
        // unlike the unlisted package.
        assertEquals(0, (int) Launcher.sBadgeCounts.get("com.example.mail"));
        // The very same bitmap object comes back, so the icon returns to its plain image.
        assertSame(plain, shown(mail));
    }

    private static Bitmap shown(TextView icon) {
        // Index 1 of getCompoundDrawables is the top drawable; the cast throws if that drawable is
        // not a BitmapDrawable.
        return ((BitmapDrawable) icon.getCompoundDrawables()[1]).getBitmap();
    }

    private static TextView icon(Launcher launcher, String pkg) {
        // Searches every workspace screen and then the hotseat, in that order, and returns the
        // first child whose tag is a shortcut for pkg.
        java.util.List<CellLayout> pages = new java.util.ArrayList<>(launcher.workspace.screens.values());
        pages.add(launcher.hotseat);
        for (CellLayout page : pages) {
            for (int i = 0; i < page.getChildCount(); i++) {
                View v = page.getChildAt(i);
                if (v.getTag() instanceof ShortcutInfo2 && pkg.equals(((ShortcutInfo2) v.getTag()).getPackageName())) {
                    return (TextView) v;
                }
            }
        }
        // Fails with a readable message instead of returning null, which would only break later
        // inside shown().
        throw new AssertionError(pkg + " has no home icon");
    }
}
