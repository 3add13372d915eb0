/*
 * Connects a widget's text and play/pause views to the active media session. startTracking
 * installs the button's click handler. When the notification listener is enabled and the media
 * session service exists, it also launches BackgroundWorkLambda in the widget's slot scope.
 * registerSessionsListener subscribes one reused SessionsChangedListener to active-session
 * changes. onControllerChanged moves the single ControllerCallback to a newly chosen controller
 * and copies its metadata and playing state into the views, while stopTracking detaches both the
 * callback and the sessions listener.
 */
package unnamed;

import android.content.ComponentName;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.widget.ImageView;
import android.widget.TextView;

import com.collection.widgetbox.widgets.NotificationMonitorService;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;


public final class MediaWidgetController {
    public final ComposeWidgetView activity;
    /**
     * Created once and reused, so stopTracking removes the same instance that
     * registerSessionsListener added.
     */
    public SessionsChangedListener adpt;
    public TextView albumText;
    /**
     * The controller that wl is currently registered on; stopTracking sets it to null.
     */
    public MediaController controller;
    public TextView nextView;
    public ImageView playOrPause;
    /**
     * A single callback instance that onControllerChanged moves from controller to controller.
     */
    public ControllerCallback wl;

    public MediaWidgetController(ComposeWidgetView activity) {
        this.activity = activity;
    }

    /**
     * Removing the listener before adding it keeps repeated calls from registering it twice. The
     * ComponentName names the notification listener service, which the platform checks before
     * allowing active-session access.
     */
    public static final void registerSessionsListener(MediaWidgetController mediaWidgetController, MediaSessionManager mediaSessionManager) {
        mediaWidgetController.getClass();
        if (UiUtils.alwaysTrueFlagL) {
            if (mediaWidgetController.adpt == null) {
                mediaWidgetController.adpt = new SessionsChangedListener(mediaWidgetController);
            }
            SessionsChangedListener sessionsChangedListener = mediaWidgetController.adpt;
            sessionsChangedListener.getClass();
            mediaSessionManager.removeOnActiveSessionsChangedListener(sessionsChangedListener);
            mediaSessionManager.addOnActiveSessionsChangedListener(sessionsChangedListener, new ComponentName(mediaWidgetController.activity.getHostContext(), (Class<?>) NotificationMonitorService.class));
        }
    }

    public final void startTracking() {
        if (UiUtils.alwaysTrueFlagL) {
            // playOrPause must be assigned before this call, or no click handler is attached.
            ImageView imageView = this.playOrPause;
            if (imageView != null) {
                imageView.setOnClickListener(new ClickListener2(7, this, imageView));
            }
            // Without an enabled notification listener for the host, only the click handler is set
            // up.
            if (UiUtils.alwaysTrueFlagL && DeviceUtils.isNotificationListenerEnabled(this.activity.getHostContext())) {
                MediaSessionManager mediaSessionManager = (MediaSessionManager) this.activity.getHostContext().getSystemService("media_session");
                if (mediaSessionManager != null) {
                    BitmapUtils3.launch(this.activity.getSlotScope(), null, null, new BackgroundWorkLambda(this, mediaSessionManager, null), 3);
                }
            }
        }
    }

    public final void stopTracking() {
        if (UiUtils.alwaysTrueFlagL) {
            // Unregisters only when both a callback and a controller exist. wl itself is kept so a
            // later controller can reuse it.
            ControllerCallback controllerCallback = this.wl;
            if (controllerCallback != null) {
                MediaController mediaController = this.controller;
                if (mediaController != null) {
                    mediaController.unregisterCallback(controllerCallback);
                }
            }
            this.controller = null;
            MediaSessionManager mediaSessionManager = (MediaSessionManager) this.activity.getHostContext().getSystemService("media_session");
            if (mediaSessionManager == null) {
                return;
            }
            // Any Throwable from removing the listener is discarded, so this step never throws.
            try {
                if (UiUtils.alwaysTrueFlagL) {
                    SessionsChangedListener sessionsChangedListener = this.adpt;
                    if (sessionsChangedListener != null) {
                        sessionsChangedListener.getClass();
                        mediaSessionManager.removeOnActiveSessionsChangedListener(sessionsChangedListener);
                    }
                }
            } catch (Throwable th) {
            }
        }
    }

    public final void onControllerChanged(MediaController mediaController) {
        if (UiUtils.alwaysTrueFlagL) {
            // A controller with no playback state is ignored, leaving the previous controller and
            // its callback in place.
            PlaybackState playbackState = mediaController.getPlaybackState();
            if (playbackState == null) {
                return;
            }
            // The callback is detached from the old controller before it moves, so only one
            // controller reports to it.
            MediaController mediaController2 = this.controller;
            if (this.wl != null && mediaController2 != null) {
                mediaController2.unregisterCallback(this.wl);
            }
            this.controller = mediaController;
            if (this.wl == null) {
                this.wl = new ControllerCallback(this);
            }
            ControllerCallback controllerCallback = this.wl;
            controllerCallback.getClass();
            mediaController.registerCallback(controllerCallback);
            MediaMetadata metadata = mediaController.getMetadata();
            if (metadata != null) {
                // The artist goes to nextView and the title to albumText. Without metadata, the
                // views and button are left as they were.
                String string = metadata.getString("android.media.metadata.TITLE");
                String string2 = metadata.getString("android.media.metadata.ARTIST");
                TextView textView = this.nextView;
                if (textView != null) {
                    textView.setText(string2);
                }
                TextView textView2 = this.albumText;
                if (textView2 != null) {
                    textView2.setText(string);
                }
                // State 3 is PlaybackState.STATE_PLAYING. While playing, the button is selected;
                // any other state clears the selection.
                if (playbackState.getState() == 3) {
                    ImageView imageView = this.playOrPause;
                    if (imageView != null) {
                        imageView.setSelected(true);
                        return;
                    }
                    return;
                }
                ImageView imageView2 = this.playOrPause;
                if (imageView2 != null) {
                    imageView2.setSelected(false);
                }
            }
        }
    }
}
