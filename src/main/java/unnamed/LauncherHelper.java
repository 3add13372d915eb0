package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide things the application sets up once (the scope that background work runs in, the
 * shared widget/wallpaper manager), and, per process, the list of launchable activities.
 */
public final class LauncherHelper {
    public static Object cachedScope;
    public static WidgetManager sharedInstance;
    private static LauncherHelper instance;

    public final Context context;

    private LauncherHelper(Context context) {
        this.context = context;
    }

    public static WidgetManager getSharedInstance() {
        return sharedInstance;
    }

    public static synchronized LauncherHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LauncherHelper(context.getApplicationContext());
        }
        return instance;
    }

    /** The launcher activities of the package for the user; all packages when it is null. */
    public List<AppItem> getShortcutsForPackage(String packageName, UserHandleCompat user) {
        PackageManager pm = context.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (packageName != null) {
            main.setPackage(packageName);
        }
        ArrayList<AppItem> items = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            items.add(new AppItem(pm, info, user));
        }
        return items;
    }
}
