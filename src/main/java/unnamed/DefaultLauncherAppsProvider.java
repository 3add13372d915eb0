package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher-apps source for platforms without LauncherApps: it asks the PackageManager for the
 * launcher activities of a package.
 */
public final class DefaultLauncherAppsProvider extends CommonUtils2 {
    public ArrayList callbacks;
    public PackageManager packageManager;
    public Context context;

    @Override
    public List queryItems(String packageName, UserHandleCompat user) {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(packageName);
        return this.packageManager.queryIntentActivities(intent, 0);
    }
}
