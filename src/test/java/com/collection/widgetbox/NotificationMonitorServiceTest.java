/*
 * Robolectric tests that feed a StatusBarNotification straight into NotificationMonitorService's
 * callbacks and read what it publishes on the BooleanSettingListener singleton: a MediaInfo for
 * each posted notification and the package name for each removal. Each callback is followed by
 * idling the main looper before the published value is read.
 */
package com.collection.widgetbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.collection.widgetbox.widgets.NotificationMonitorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BooleanSettingListener;
import unnamed.MediaInfo;
import unnamed.StringHolder;

/** The notification listener publishes each posted notification (title, text, app) and each removal for the widgets. */
@RunWith(RobolectricTestRunner.class)
public class NotificationMonitorServiceTest {

    @Test
    public void publishesPostedAndRemoved() {
        Context context = RuntimeEnvironment.getApplication();
        // Created but never bound by the system, so onNotificationPosted and onNotificationRemoved
        // are called directly.
        NotificationMonitorService service = Robolectric.buildService(NotificationMonitorService.class).create().get();
        Notification notification = new Notification.Builder(context, "chat")
                .setContentTitle("Anna").setContentText("See you at 8").build();
        StatusBarNotification sbn = new StatusBarNotification("com.chat.app", "com.chat.app", 1, null, 1000, 0,
                notification, Process.myUserHandle(), null, 0L);

        service.onNotificationPosted(sbn);
        // Runs the queued main-looper work so the published value is in place before getValue
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        MediaInfo info = (MediaInfo) BooleanSettingListener.getInstance().mediaInfoData.getValue();
        assertEquals("Anna", info.title);
        assertEquals("See you at 8", info.text);
        assertEquals("com.chat.app", info.packageName);
        // This notification has no MediaStyle, so it must not be flagged as media.
        assertFalse(info.isMedia);

        service.onNotificationRemoved(sbn);
        shadowOf(Looper.getMainLooper()).idle();
        // A removal publishes only the package, wrapped in a StringHolder.
        assertEquals("com.chat.app", ((StringHolder) BooleanSettingListener.getInstance().removedPackageData.getValue()).value);
    }

    /** A player's notification, its title in bold, posted before its session has a playback state: published as media, stopped. */
    @Test
    public void publishesMusicBeforeItsPlaybackState() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationMonitorService service = Robolectric.buildService(NotificationMonitorService.class).create().get();
        SpannableString song = new SpannableString("Song");
        // Bold over all four characters; assertEquals with a String passes only if the published
        // title is plain text, since a String never equals a SpannableString.
        song.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 4, 0);
        // The MediaStyle's session token is what makes this a player notification; the new session
        // has never been given a playback state.
        Notification notification = new Notification.Builder(context, "music").setContentTitle(song)
                .setStyle(new Notification.MediaStyle().setMediaSession(new MediaSession(context, "player").getSessionToken())).build();
        service.onNotificationPosted(new StatusBarNotification("com.music.app", "com.music.app", 2, null, 1000, 0,
                notification, Process.myUserHandle(), null, 0L));
        shadowOf(Looper.getMainLooper()).idle();
        MediaInfo info = (MediaInfo) BooleanSettingListener.getInstance().mediaInfoData.getValue();
        assertEquals("Song", info.title);
        assertTrue(info.isMedia);
        // STATE_NONE is expected because no state was ever set on the session.
        assertEquals(PlaybackState.STATE_NONE, info.playbackState);
    }
}
