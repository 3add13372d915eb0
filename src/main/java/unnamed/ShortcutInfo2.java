package unnamed;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * A shortcut on the desktop, the hotseat or in a folder (itemType 1, or 0 for an app shortcut):
 * the intent it starts, its title and icon.
 */
public class ShortcutInfo2 extends ItemInfo2 {
    public Intent intent;
    public Bitmap iconBitmap;
    public boolean customIcon;

    public ShortcutInfo2() {
        itemType = 1;
    }

    /** A shortcut that launches the app. */
    public ShortcutInfo2(AppInfo info) {
        this();
        title = info.title;
        intent = new Intent(info.intent);
        iconBitmap = info.iconBitmap;
        user = info.user;
        itemType = 0;
    }

    public Intent getIntent() {
        return intent;
    }

    public String getPackageName() {
        ComponentName cn = intent == null ? null : intent.getComponent();
        if (cn != null) {
            return cn.getPackageName();
        }
        return intent == null ? null : intent.getPackage();
    }

    public String getClassName() {
        ComponentName cn = intent == null ? null : intent.getComponent();
        return cn == null ? null : cn.getClassName();
    }

    /** The icon, asking the cache for the app's icon while none is set. */
    public Bitmap getIcon(IconCache iconCache) {
        if (iconBitmap == null) {
            loadIcon(iconCache);
        }
        return iconBitmap;
    }

    public void loadIcon(IconCache iconCache) {
        ComponentName cn = intent == null ? null : intent.getComponent();
        iconBitmap = cn == null ? iconCache.getDefaultIcon(user) : iconCache.getIcon(cn, user);
    }

    @Override
    public void fillContentValues(ContentValues values) {
        super.fillContentValues(values);
        values.put("title", title == null ? null : title.toString());
        values.put("intent", intent == null ? null : intent.toUri(0));
        if (customIcon && iconBitmap != null) {
            values.put("iconType", 1);
            values.put("icon", flattenBitmap(iconBitmap));
        } else {
            values.put("iconType", 0);
        }
    }

    @Override
    public String toString() {
        return "ShortcutInfo(title=" + title + " intent=" + intent + " id=" + id + " container=" + container
                + " screen=" + screenId + " cellX=" + cellX + " cellY=" + cellY + ")";
    }

    // ---- Edit mode (EditModePagedView's ready-made folders): member it calls ----
    /** A shortcut that launches the component, titled with its activity's label, icon from the cache. */
    public ShortcutInfo2(ComponentName component, IconCache iconCache) {
        this();
        itemType = 0;
        intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(component)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        android.content.pm.PackageManager pm = iconCache.context.getPackageManager();
        try {
            title = pm.getActivityInfo(component, 0).loadLabel(pm);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            title = component.getPackageName();
        }
        loadIcon(iconCache);
    }

    // --- set once IconCache has loaded the icon (MultiTaskRunnable2 kind 2) ---
    public boolean iconLoaded;
}
