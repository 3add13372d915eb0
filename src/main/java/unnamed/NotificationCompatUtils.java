/*
 * Two static helpers that clear a view's render effect and an action's authentication flag; both
 * framework calls need API 31.
 */
package unnamed;

import android.app.Notification;
import android.view.View;

public abstract class NotificationCompatUtils {
    public static void clearRenderEffect(final View view) {
        view.setRenderEffect(null);
    }

    public static void clearAuthenticationRequired(final Notification.Action.Builder action) {
        action.setAuthenticationRequired(false);
    }
}
