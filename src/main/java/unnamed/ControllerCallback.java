/*
 * Track changes and play-state changes both go through refresh, which hands the controller's
 * current session back to MediaWidgetController.onControllerChanged so the widget redraws.
 */
package unnamed;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

/** Redraws the media widget when the tracked session's track or play state changes. */
public final class ControllerCallback extends MediaController.Callback {
    public final MediaWidgetController controller;

    public ControllerCallback(MediaWidgetController controller) {
        this.controller = controller;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        refresh();
    }

    @Override
    public void onMetadataChanged(MediaMetadata metadata) {
        refresh();
    }

    private void refresh() {
        // The field is read when the callback fires. If it is null, the redraw is skipped.
        MediaController current = controller.controller;
        if (current != null) {
            controller.onControllerChanged(current);
        }
    }
}
