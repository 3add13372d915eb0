package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

/**
 * Abstract launchable activity. The icon is requested for a given screen density in dpi.
 */
public abstract class LauncherActivityInfo2 {
    public abstract ApplicationInfo getApplicationInfo();

    public abstract ComponentName getComponentName();

    public abstract Drawable getIcon(int densityDpi, Context context);

    public abstract CharSequence getLabel();

    /** The user whose profile holds the activity (the current user unless a subclass knows better). */
    public UserHandleCompat getUser() {
        return UserHandleCompat.myUser();
    }
}
