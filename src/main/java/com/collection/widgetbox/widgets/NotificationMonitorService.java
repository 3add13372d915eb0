/*
 * Watches posted notifications and turns each one into a MediaInfo holding title, text, source
 * package, artwork, whether it looks like media, and playback state. It posts that to the shared
 * mediaInfoData that music widgets observe. When a notification carries a media session token, it
 * keeps a MediaController for it, and onStartCommand uses the latest controller to carry out the
 * control actions the widgets send. title, text and albumArt hold the values of the last posted
 * notification, which publishState reuses to answer ACTION_CHECK_STATUS. Removed notifications are
 * reported by package name on removedPackageData.
 */
package com.collection.widgetbox.widgets;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.BooleanSettingListener;
import unnamed.ListViewModel;
import unnamed.MediaInfo;
import unnamed.StringHolder;
import unnamed.TaskRunnable3;

@SuppressLint("NewApi")
public class NotificationMonitorService extends NotificationListenerService {
    /**
     * These three fields are overwritten by every onNotificationPosted call. A later non-media
     * notification therefore replaces them even though mediaController still points at the earlier
     * session.
     */
    public String title;
    public String text;
    public Bitmap albumArt;
    /**
     * Replaced only when a posted notification has a session token. It stays null until then, and
     * onStartCommand ignores every action while it is null.
     */
    public MediaController mediaController;

    /**
     * Rebuilds a MediaInfo from the stored fields and the controller's live state, always flagged
     * as media. It needs mediaController to be set, which onStartCommand checks before calling it.
     */
    public final void publishState() {
        PlaybackState currentState = mediaController.getPlaybackState();
        int state = currentState != null ? currentState.getState() : PlaybackState.STATE_NONE;
        String packageName = mediaController.getPackageName();
        MediaInfo mediaInfo = new MediaInfo(title, text, packageName, albumArt, true, state);
        ((ListViewModel) BooleanSettingListener.getInstance().mediaInfoData).postValue(mediaInfo);
    }

    /**
     * Runs a TaskRunnable3 on the main thread after the delay. The play and pause actions call
     * this with 300 ms; next and previous never call it.
     */
    public final void refreshAfterDelay(long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable3(this, 25), delayMillis);
    }


    /**
     * Looks only at the direct children of view, not deeper, and stops at the first ImageView
     * holding a BitmapDrawable. If none is found, albumArt keeps the large-icon bitmap or null.
     */
    public final void extractArtwork(ViewGroup view) {
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child instanceof ImageView) {
                ImageView imageView = (ImageView) child;
                Drawable drawable = imageView.getDrawable();
                if (drawable instanceof BitmapDrawable) {
                    albumArt = ((BitmapDrawable) drawable).getBitmap();
                    return;
                }
            }
        }
    }

    // The first non-empty text found becomes the title, the second one the text.
    public final void extractTexts(ViewGroup view) {
        // The walk is depth first in layout order. A field already filled from the notification
        // extras counts as filled, so when EXTRA_TEXT was present only the title gets set.
        // Example: texts "", "Song", "Artist" and "Album" give title Song and text Artist, and the
        // walk returns at Album. The return leaves only the current group, but each outer level
        // also returns at its next non-empty text.
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child instanceof TextView) {
                TextView tv = (TextView) child;
                String text = tv.getText().toString().trim();
                if (text.isEmpty()) {
                    continue;
                }
                if (title == null || title.isEmpty()) {
                    title = text;
                } else if (this.text == null || this.text.isEmpty()) {
                    this.text = text;
                } else {
                    return;
                }
            } else if (child instanceof ViewGroup) {
                extractTexts((ViewGroup) child);
            }
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;

        boolean isMediaNotification = false;
        String packageName = sbn.getPackageName();
        // A missing extra leaves the field null, and a null or blank title later sends the service
        // into the custom view.
        title = java.util.Objects.toString(extras.getCharSequence(Notification.EXTRA_TITLE), null);
        text = java.util.Objects.toString(extras.getCharSequence(Notification.EXTRA_TEXT), null);

        Notification notif = sbn.getNotification();
        // Reset first so artwork from an earlier notification cannot carry over into this one.
        albumArt = null;

        if (notif.getLargeIcon() != null) {
            Drawable icon = notif.getLargeIcon().loadDrawable(getApplicationContext());
            if (icon instanceof BitmapDrawable) {
                albumArt = ((BitmapDrawable) icon).getBitmap();
            }
        }


        int playbackState = PlaybackState.STATE_NONE;
        notification.toString();
        // A session token or any custom content view marks the notification as media, so a
        // non-media notification with a custom view also counts.
        if (extras.getParcelable(Notification.EXTRA_MEDIA_SESSION) != null
                || notification.contentView != null
                || notification.bigContentView != null) {
            isMediaNotification = true;

            if (extras.getParcelable(Notification.EXTRA_MEDIA_SESSION) != null) {
                MediaSession.Token token = extras.getParcelable(Notification.EXTRA_MEDIA_SESSION);
                mediaController = new MediaController(this, token);
                PlaybackState currentState = mediaController.getPlaybackState();
                playbackState = currentState != null ? currentState.getState() : PlaybackState.STATE_NONE;
            }

            // Only a missing or blank title leads into the custom views. contentView is used
            // first, and bigContentView only when there is no contentView.
            if (title == null || "".equals(title.trim())) {
                if (notification.contentView != null) {
                    try {
                        // The RemoteViews are applied with the posting package's context so their
                        // resources resolve. If that package is not found, the stack trace is
                        // printed and the values from the extras stand.
                        Context remoteContext = getBaseContext().createPackageContext(packageName, 0);
                        ViewGroup wrapper = (ViewGroup) notification.contentView.apply(remoteContext, null);
                        extractTexts(wrapper);
                        extractArtwork(wrapper);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else if (notification.bigContentView != null) {
                    try {
                        Context remoteContext = getBaseContext().createPackageContext(packageName, 0);
                        ViewGroup wrapper = (ViewGroup) notification.bigContentView.apply(remoteContext, null);
                        extractTexts(wrapper);
                        extractArtwork(wrapper);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        }


        java.util.Objects.toString(albumArt);
        // Posted for every notification, media or not, with isMediaNotification telling the two
        // apart.
        MediaInfo mediaInfo = new MediaInfo(title, text, packageName, albumArt, isMediaNotification, playbackState);
        ((ListViewModel) BooleanSettingListener.getInstance().mediaInfoData).postValue(mediaInfo);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;
        String packageName = sbn.getPackageName();
        // Only the package name is reported; the removed notification's extras are not used.
        StringHolder stringHolder = new StringHolder(packageName);
        ((ListViewModel) BooleanSettingListener.getInstance().removedPackageData).postValue(stringHolder);

    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every action, ACTION_CHECK_STATUS included, is dropped until a media session has been
        // seen. Unknown actions do nothing.
        if (intent != null && intent.getAction() != null && mediaController != null) {
            String action = intent.getAction();
            switch (action) {
                case "ACTION_PLAY_PAUSE":
                    // Pauses only when the session reports STATE_PLAYING. Any other state, or no
                    // state, sends play.
                    PlaybackState currentState = mediaController.getPlaybackState();
                    if (currentState != null && currentState.getState() == PlaybackState.STATE_PLAYING) {
                        mediaController.getTransportControls().pause();
                    } else {
                        mediaController.getTransportControls().play();
                    }
                    refreshAfterDelay(300);
                    break;

                case "ACTION_PLAY":
                    mediaController.getTransportControls().play();
                    refreshAfterDelay(300);
                    break;

                case "ACTION_PAUSE":
                    mediaController.getTransportControls().pause();
                    refreshAfterDelay(300);
                    break;

                case "ACTION_NEXT":
                    mediaController.getTransportControls().skipToNext();
                    break;

                case "ACTION_PREVIOUS":
                    mediaController.getTransportControls().skipToPrevious();
                    break;

                case "ACTION_CHECK_STATUS":
                    publishState();
                    break;
            }
        }
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

}
