package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;

/**
 * An installed app as the drawer and the model list it (itemType 0): its launch intent, label and
 * icon, with the install and update times that the drawer sorts by.
 */
public class AppInfo extends ItemInfo2 {
    public ComponentName componentName;
    public Intent intent;
    public CharSequence label;
    public Bitmap iconBitmap;
    public int flags;
    public long installTime;
    public long lastUpdateTime;
    /** For launcher-made entries (edit-mode folders, launcher shortcuts): the action they stand for. */
    public int actionId;
    /** Set on entries that start a launcher screen rather than an installed app. */
    public boolean isInternalShortcut;

    /**
     * A launcher-made entry (edit mode's folders and shortcuts, the gesture chooser's actions):
     * itemType 1, which EditModePagedView dispatches on actionId instead of placing it as an app.
     */
    public AppInfo() {
        itemType = 1;
    }

    public AppInfo(PackageManager pm, ResolveInfo info, IconCache iconCache) {
        itemType = 0;
        String packageName = info.activityInfo.applicationInfo.packageName;
        componentName = new ComponentName(packageName, info.activityInfo.name);
        intent = makeLaunchIntent(componentName);
        try {
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            installTime = pi.firstInstallTime;
            lastUpdateTime = pi.lastUpdateTime;
            if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                flags |= 1;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        label = info.loadLabel(pm);
        String changed = iconCache.getChangedTitle(componentName);
        title = changed != null ? changed : label;
        iconBitmap = iconCache.getIcon(pm, info);
    }

    public AppInfo(ResolveInfo info, IconCache iconCache) {
        this(iconCache.context.getPackageManager(), info, iconCache);
    }

    /** An app of the activity list; getTitleAndIcon fills its title and icon. */
    public AppInfo(Context context, AppItem item, UserHandleCompat user, IconCache iconCache) {
        itemType = 0;
        componentName = item.getComponentName();
        intent = makeLaunchIntent(componentName);
        this.user = user;
        int appFlags = item.getApplicationInfo().flags;
        if ((appFlags & ApplicationInfo.FLAG_SYSTEM) == 0) {
            flags |= 1;
        }
        installTime = item.getFirstInstallTime();
    }

    public static Intent makeLaunchIntent(ComponentName cn) {
        return new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(cn)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    /** A workspace shortcut that launches this app. */
    public ShortcutInfo2 makeShortcut() {
        ShortcutInfo2 s = new ShortcutInfo2();
        s.title = title;
        s.intent = new Intent(intent);
        s.iconBitmap = iconBitmap;
        s.user = user;
        return s;
    }

    @Override
    public String toString() {
        return "AppInfo(title=" + title + " component=" + componentName + ")";
    }

    // ---- member LauncherTask4 calls ----

    @Override
    public Intent getIntent() {
        return intent;
    }
}
