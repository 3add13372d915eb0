/*
 * Builds a launcher shortcut for the activity named by an intent's component and hands it to the
 * UI thread for placement. invoke resolves the component through model.launcherApps for the
 * current user and fills title and icon from the icon cache. It then rebuilds a clean launch
 * intent, derives appFlags from the package's application flags and posts an AddShortcutRunnable
 * carrying the constructor's cell layout, ids, position and span. Each failure path logs and
 * returns null, and every path returns null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.r.launcher.CellLayout;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherModel;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class AppLaunchTask implements Function0 {
    public final int[] position;
    public final int spanX;
    public final int spanY;
    public final CellLayout cellLayout;
    public final Launcher launcher;
    public final long itemId;
    public final long containerId;
    public final Intent intent;

    public AppLaunchTask(Launcher launcher, Intent intent, CellLayout cellLayout, long itemId, long containerId, int[] position, int spanX, int spanY) {
        this.launcher = launcher;
        this.intent = intent;
        this.cellLayout = cellLayout;
        this.itemId = itemId;
        this.containerId = containerId;
        this.position = position;
        this.spanX = spanX;
        this.spanY = spanY;
    }

    @Override
    public final Object invoke() {
        Launcher launcher = this.launcher;
        LauncherModel model = launcher.model;
        launcher.getPackageManager();
        model.getClass();
        UserHandleCompat myUser = UserHandleCompat.myUser();
        IconCache iconCache = model.iconCache;
        Intent intent = this.intent;
        ComponentName component = intent.getComponent();
        ShortcutInfo2 shortcutInfo2 = null;
        // With no component nothing can be resolved, so shortcutInfo2 stays null and the not-found
        // log below is written.
        if (component == null) {
            Objects.toString(component);
        } else {
            // The lookup intent carries only the original action, the launcher category and the
            // component, not the caller's data or extras.
            Intent intent2 = new Intent(intent.getAction(), null);
            intent2.addCategory("android.intent.category.LAUNCHER");
            intent2.setComponent(component);
            AppItem itemInfo = model.launcherApps.resolveActivity(intent2, myUser);
            if (itemInfo != null) {
                shortcutInfo2 = new ShortcutInfo2();
                // Title and icon are filled from the icon cache for the current user; the class
                // name is the fallback title if the cache leaves it null.
                model.iconCache.fillShortcutInfo(shortcutInfo2, component, itemInfo, myUser, false);
                iconCache.isDefaultIcon(shortcutInfo2.getIcon(iconCache), myUser);
                if (shortcutInfo2.title == null) {
                    shortcutInfo2.title = component.getClassName();
                }
                shortcutInfo2.itemType = 0;
            } else {
                component.toString();
            }
        }
        if (shortcutInfo2 != null) {
            ComponentName component2 = intent.getComponent();
            // The stored intent is rebuilt as a fresh main/launcher intent for the same component
            // instead of reusing the caller's intent.
            shortcutInfo2.intent = new Intent("android.intent.action.MAIN");
            shortcutInfo2.intent.addCategory("android.intent.category.LAUNCHER");
            shortcutInfo2.intent.setComponent(component2);
            shortcutInfo2.intent.setFlags(270532608);
            shortcutInfo2.itemType = 0;
            String packageName = shortcutInfo2.intent.getComponent().getPackageName();
            PackageInfo packageInfo = null;
            try {
                packageInfo = launcher.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("Launcher", "Couldn't find package for selected application: " + intent, e);
                return null;
            }
            int i = packageInfo.applicationInfo.flags;
            // Bit 1 set gives 0; otherwise bit 128 set gives 3, else 1. Flags 129 give 0, flags
            // 128 give 3, and flags 0 give 1.
            shortcutInfo2.appFlags = (i & 1) == 0 ? (i & 128) != 0 ? 3 : 1 : 0;
            shortcutInfo2.id = -1;
            // Placement is handed to the UI thread with the constructor's layout, ids, position
            // and span passed through as given.
            launcher.runOnUiThread(new AddShortcutRunnable(launcher, shortcutInfo2, this.cellLayout, this.itemId, this.containerId, this.position, this.spanX, this.spanY));
            return null;
        } else {
            Log.e("Launcher", "Couldn't find ActivityInfo for selected application: " + intent);
            return null;
        }
    }
}
