/*
 * Registers activity lifecycle callbacks on a given activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import kotlin.jvm.JvmStatic;

public abstract class LifecycleCallbackRegistrar {

    @JvmStatic
    public static final void registerCallbacks(final Activity activity, final Application.ActivityLifecycleCallbacks callbacks) {
        // The getClass calls throw NullPointerException for a null activity or callbacks before
        // anything is registered.
        activity.getClass();
        callbacks.getClass();
        activity.registerActivityLifecycleCallbacks(callbacks);
    }
}
