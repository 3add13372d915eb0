package unnamed;

import android.app.Activity;

import java.util.Optional;
import java.util.function.Consumer;

/**
 * Restores a saved orientation (kind 1, the only kind its callers use): the wallpaper setter's
 * saved orientation is requested again on the activity if it differs, and the saved value is
 * cleared either way.
 */
public final class ActionConsumer implements Consumer {
    public final int kind;
    public final LauncherWidgetManager setter;
    public final Activity activity;

    public ActionConsumer(int kind, LauncherWidgetManager setter, Activity activity) {
        this.kind = kind;
        this.setter = setter;
        this.activity = activity;
    }

    @Override
    public void accept(Object orientation) {
        int value = ((Integer) orientation).intValue();
        if (activity.getRequestedOrientation() != value) {
            activity.setRequestedOrientation(value);
        }
        setter.pendingOrientation = Optional.empty();
    }
}
