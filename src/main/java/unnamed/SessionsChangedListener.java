/*
 * Follows the system's active media session list and forwards only its first entry to the
 * controller.
 */
package unnamed;

import android.media.session.MediaController;
import android.media.session.MediaSessionManager;

import java.util.List;

/** Hands the first active media session to the widget's MediaWidgetController. */
public final class SessionsChangedListener implements MediaSessionManager.OnActiveSessionsChangedListener {
    public final MediaWidgetController controller;

    public SessionsChangedListener(MediaWidgetController controller) {
        this.controller = controller;
    }

    @Override
    public void onActiveSessionsChanged(List<MediaController> controllers) {
        // A null or empty list leaves the controller on whatever session it had before.
        if (controllers != null && !controllers.isEmpty()) {
            controller.onControllerChanged(controllers.get(0));
        }
    }
}
