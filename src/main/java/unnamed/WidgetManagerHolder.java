package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holder of the window state that the widget screens read: screens tell it when they are
 * created, and it keeps the latest one (weakly, so a finished screen can go).
 */
public final class WidgetManagerHolder {
    public static final WidgetManagerHolder INSTANCE = new WidgetManagerHolder();

    public WeakReference<Activity> currentActivity;

    private WidgetManagerHolder() {
    }

    /** Remembers activity as the current screen. */
    public void onActivityCreate(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }
}
