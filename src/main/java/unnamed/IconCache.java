package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * App icons as bitmaps of the launcher's icon size, kept by component so that each is drawn once.
 */
public class IconCache {
    public final Context context;
    public final int density;
    public final int iconSize;
    public final HashMap<ComponentName, Bitmap> entries = new HashMap<>();
    /** App categories by component (ComponentName.toString()), e.g. "calendar"; empty until a category list is loaded. */
    public final HashMap<String, String> categoryMap = new HashMap<>();
    private Bitmap defaultIcon;

    public IconCache(Context context) {
        this.context = context;
        this.density = context.getResources().getDisplayMetrics().densityDpi;
        this.iconSize = Math.round(48 * context.getResources().getDisplayMetrics().density);
        // the icon box that the drawer's and other icons' bounds are sized by (Utilities.setIconBounds)
        Utilities.initIconResources(context);
        this.launcherApps = (android.content.pm.LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
    }

    public synchronized Bitmap getIcon(PackageManager pm, ResolveInfo info) {
        ComponentName cn = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        Bitmap b = entries.get(cn);
        if (b == null) {
            Drawable themed = getThemedIcon(cn);
            b = createIconBitmap(themed != null ? themed : info.loadIcon(pm));
            entries.put(cn, b);
        }
        return b;
    }

    // --- the icon the user gave the app (ChangeIconPreference), else the one the theme or icon
    // pack in use (pref_theme_package_name) maps to it in its appfilter ---
    private LauncherIconTheme iconTheme;
    private String iconThemeName;

    /** The changed or themed icon of cn; null when neither has one, so the app's own is drawn. */
    private Drawable getThemedIcon(ComponentName cn) {
        Bitmap changed = com.welrovan.editlib.ChangeIconPreference.getBitmap(cn.getPackageName() + "_" + cn.getClassName(),
                UserHandleCompat.myUser().toString());
        if (changed != null) {
            return new BitmapDrawable(context.getResources(), changed);
        }
        String themeName = android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_theme_package_name", "com.r.launcher.androidN_1");
        if (!themeName.equals(iconThemeName)) {
            iconThemeName = themeName;
            iconTheme = new LauncherIconTheme(true);
            try {
                iconTheme.setTheme(context, themeName);
            } catch (Exception e) {
                iconTheme = null; // a theme without a readable appfilter maps no icons
            }
        }
        String name = iconTheme == null ? null : iconTheme.findDatedDrawable(cn.toString());
        if (name == null && iconTheme != null) {
            name = iconTheme.getMappedDrawable(cn.toString());
        }
        if (name == null) {
            return null;
        }
        android.content.res.Resources res = iconTheme.context.getResources();
        int id = res.getIdentifier(name, "drawable", iconTheme.packageName);
        return id == 0 ? null : res.getDrawable(id);
    }

    /**
     * The name the user gave the app cn in EditInfoActivity; null when none. ChangeIconPreference
     * keeps it in "change_icon" under the icon file's name (component_user).
     */
    public String getChangedTitle(ComponentName cn) {
        return context.getSharedPreferences("change_icon", Context.MODE_PRIVATE).getString(cn.getPackageName() + "_" + cn.getClassName()
                + "_" + UserHandleCompat.myUser(), null);
    }

    /** Drops the drawn icons, so that they are drawn again with the theme and changed icons now in use. */
    public synchronized void flush() {
        entries.clear();
        iconThemeName = null;
    }

    public synchronized Bitmap getIcon(ComponentName cn, UserHandleCompat user) {
        Bitmap b = entries.get(cn);
        if (b != null) {
            return b;
        }
        PackageManager pm = context.getPackageManager();
        ResolveInfo info = pm.resolveActivity(new Intent(Intent.ACTION_MAIN).setComponent(cn), 0);
        return info == null ? getDefaultIcon(user) : getIcon(pm, info);
    }

    /** Fills the app's title and icon from the activity; useLowResIcon makes no difference here. */
    public void getTitleAndIcon(AppInfo app, AppItem item, boolean useLowResIcon) {
        CharSequence label = item.getLabel();
        app.title = label;
        app.label = label;
        app.iconBitmap = getIcon(item.packageManager, item.resolveInfo);
    }

    public Drawable getFullResIcon(ActivityInfo info) {
        return info.loadIcon(context.getPackageManager());
    }

    public synchronized Bitmap getDefaultIcon(UserHandleCompat user) {
        if (defaultIcon == null) {
            defaultIcon = createIconBitmap(context.getPackageManager().getDefaultActivityIcon());
        }
        return defaultIcon;
    }

    private Bitmap createIconBitmap(Drawable d) {
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null
                && ((BitmapDrawable) d).getBitmap().getWidth() == iconSize) {
            return ((BitmapDrawable) d).getBitmap();
        }
        Bitmap b = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        d.setBounds(0, 0, iconSize, iconSize);
        d.draw(c);
        return b;
    }

    // ---- lookups IconFactory uses ----

    /**
     * The title and icon of the activity cn for user. The activity info, when known, and the
     * package-icon and low-res flags make no difference here.
     */
    public synchronized IconEntry getEntry(ComponentName cn, LauncherActivityInfo info, UserHandleCompat user, boolean usePackageIcon, boolean useLowResIcon) {
        IconEntry entry = new IconEntry();
        entry.icon = getIcon(cn, user);
        PackageManager pm = context.getPackageManager();
        try {
            entry.title = pm.getActivityInfo(cn, 0).loadLabel(pm);
        } catch (PackageManager.NameNotFoundException e) {
            entry.title = "";
        }
        return entry;
    }

    /** Gives info the icon of the application whose package name info.uri holds, or the default icon. */
    public synchronized void loadPackageIcon(ShortcutItemInfo info) {
        try {
            info.icon = createIconBitmap(context.getPackageManager().getApplicationIcon(info.uri));
        } catch (PackageManager.NameNotFoundException e) {
            info.icon = getDefaultIcon(info.user);
        }
    }

    // --- AppsCustomizePagedView (update badge of drawer icons) ---
    /** Says which apps have an update waiting; null when none is known (then no icon is marked). */
    public UpdateChecker updateChecker;

    // --- icon updates in the background (BubbleTextView.refreshLongPressCallback, MultiTaskRunnable2 kind 2) ---
    /** Hands finished updates back to the main thread. */
    public final java.util.concurrent.Executor executor = new android.os.Handler(android.os.Looper.getMainLooper())::post;
    public final android.content.pm.LauncherApps launcherApps;
    /** Reloads the app's title and icon; the activity info and low-res flag make no difference here. */
    public synchronized void updateAppIcon(AppInfo app, LauncherActivityInfo info, boolean useLowResIcon) {
        IconEntry entry = getEntry(app.componentName, info, app.user, false, useLowResIcon);
        app.title = entry.title;
        app.iconBitmap = entry.icon;
        app.needsIconUpdate = false;
    }

    /** Puts the cached icon of cn into entry; entry keeps its own icon when none is cached. */
    public synchronized void fillIconEntry(IconEntry entry, boolean useLowResIcon, ComponentName cn) {
        Bitmap cached = entries.get(cn);
        if (cached != null) {
            entry.icon = cached;
        }
    }

    /**
     * The shortcut's icon and title from the activity it starts; without one, the package icon
     * when usePackageIcon is set, else the default icon.
     */
    public synchronized void updateShortcutIcon(ShortcutInfo2 info, ComponentName cn, LauncherActivityInfo activityInfo, UserHandleCompat user, boolean usePackageIcon) {
        if (activityInfo != null) {
            info.iconBitmap = createIconBitmap(activityInfo.getIcon(density));
            info.title = activityInfo.getLabel();
        } else {
            Bitmap icon = null;
            if (usePackageIcon) {
                try {
                    icon = createIconBitmap(context.getPackageManager().getApplicationIcon(cn.getPackageName()));
                } catch (PackageManager.NameNotFoundException e) {
                    // falls back to the default icon
                }
            }
            info.iconBitmap = icon != null ? icon : getDefaultIcon(user);
        }
        info.iconLoaded = true;
        info.needsIconUpdate = false;
    }

    /** The item's icon from the application packageName names (info.uri), or the default icon. */
    public synchronized void updateItemIcon(String packageName, UserHandleCompat user, ShortcutItemInfo info) {
        loadPackageIcon(info);
        info.needsIconUpdate = false;
    }

    // --- LoadThemeOverlayTask reloads the previewed theme overlays ---
    /** The overlay packages of the theme being previewed. */
    public final java.util.ArrayList overlayPackages = new java.util.ArrayList();

    /** Adds the packages of a JSON object of category -> overlay package; unreadable text adds none. */
    public void applyOverlayPackages(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            java.util.Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                overlayPackages.add(object.getString(keys.next()));
            }
        } catch (org.json.JSONException e) {
            // not a JSON object: no overlays
        }
    }
}
