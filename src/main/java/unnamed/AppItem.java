/*
 * Wraps a ResolveInfo together with the package manager that listed it and the user it belongs to.
 * Each getter reads from that ResolveInfo, so the label and icon are loaded again on every call.
 * The install time comes from a fresh package lookup.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

/**
 * One launchable activity of an installed package for a user, as the package manager lists it.
 */
public class AppItem extends LauncherActivityInfo2 {
    public final ResolveInfo resolveInfo;
    public final PackageManager packageManager;
    public final UserHandleCompat user;

    public AppItem(PackageManager pm, ResolveInfo info, UserHandleCompat user) {
        this.packageManager = pm;
        this.resolveInfo = info;
        this.user = user;
    }

    public ComponentName getComponentName() {
        // Builds a new ComponentName on each call from the activity's package and class name.
        return new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
    }

    public ComponentName getComponent() {
        return getComponentName();
    }

    public ApplicationInfo getApplicationInfo() {
        return resolveInfo.activityInfo.applicationInfo;
    }

    public UserHandleCompat getUserInfo() {
        return user;
    }

    @Override
    public UserHandleCompat getUser() {
        return user;
    }

    public CharSequence getLabel() {
        return resolveInfo.loadLabel(packageManager);
    }

    /** The activity's icon; the density is the one the caller draws at, which the icon scales to. */
    public Drawable getIcon(int density) {
        // loadIcon takes no density, so the argument has no effect on the icon returned here.
        return resolveInfo.loadIcon(packageManager);
    }

    @Override
    public Drawable getIcon(int density, android.content.Context context) {
        // The context is not used; this only delegates to the one-argument form.
        return getIcon(density);
    }

    public long getFirstInstallTime() {
        try {
            return packageManager.getPackageInfo(resolveInfo.activityInfo.packageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup fails for a package removed after the ResolveInfo was listed, and 0 then
            // stands for an unknown install time.
            return 0L;
        }
    }
}
