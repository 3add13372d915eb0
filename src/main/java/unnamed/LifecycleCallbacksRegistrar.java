/*
 * Registers a new ActivityCallbacksHolder.LifecycleCallbacks on the activity, throwing
 * NullPointerException first if it is null.
 */
package unnamed;

import android.app.Activity;

import java.util.Objects;

/* Registers the lifecycle callbacks on an activity */
public final class LifecycleCallbacksRegistrar {
    public static void registerCallbacks(Activity activity) {
        Objects.requireNonNull(activity);
        activity.registerActivityLifecycleCallbacks(new ActivityCallbacksHolder.LifecycleCallbacks());
    }
}
