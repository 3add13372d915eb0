package unnamed;

import android.content.ComponentName;
import android.content.Intent;

import java.util.Collection;

/**
 * Small checks shared by the launcher's widgets.
 */
public final class LauncherUtils3 {
    private LauncherUtils3() {
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** The intent that starts the activity as the home screen starts apps, in a new task. */
    public static Intent createLaunchIntent(String packageName, String className) {
        return new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(packageName, className))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    /** The app's version name, or "" when the package manager does not know it. */
    public static String getVersionName(android.content.Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Prime or ad-free is owned: the launcher shows no ads. */
    public static boolean isAdFree(android.content.Context context) {
        return ArraySetUtils.isPremium(context);
    }

    public static boolean isPremium(android.content.Context context) {
        return ArraySetUtils.isPremium(context);
    }

    /**
     * The ad of a placement ("drawer": on opening the drawer). No ad network is linked into this
     * build, so nothing is ever loaded to show; owners of ad-free never reach this point.
     */
    public static boolean showAd(android.app.Activity activity, String placement, android.view.View anchor) {
        return false;
    }
}
