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

    /**
     * Saves the bitmap as a PNG file of its own among the app's private files and returns the
     * file's name (what Context.deleteFile takes); null when it cannot be written.
     */
    public static String saveBitmap(Context context, android.graphics.Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        String name = "photo_" + System.currentTimeMillis() + ".png";
        try (java.io.FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            return name;
        } catch (java.io.IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Decodes a file saved by saveBitmap (a bare name) or at a full path; null when it is missing or no image. */
    public static android.graphics.Bitmap loadBitmap(Context context, String path) {
        if (path == null) {
            return null;
        }
        java.io.File file = path.indexOf(java.io.File.separatorChar) < 0 ? context.getFileStreamPath(path) : new java.io.File(path);
        return android.graphics.BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /** The built-in widgets' source the application sets at start (a LauncherDataHelper of type 16). */
    public static BuiltinWidgetSource widgetSource;

    /**
     * The colour a widget's "font_color" index picks from the widgets' palette; -1 (unset) gives
     * -1, which callers read as "keep the theme's colour".
     */
    public static int getPaletteColor(int index) {
        return index < 0 ? -1 : new com.collection.widgetbox.widgets.BaseWidgets().colorPalette[index];
    }

    // --- added for AppsCustomizePagedView: when an app was last launched from the drawer ---
    public static long lastLaunchTime;

    // --- IconLoadTask2 kind 8 copies the picked pictures ---
    /** A stream on uri (null when it cannot be opened) and the uri's MIME type. */
    public static android.util.Pair<java.io.InputStream, String> openUriStream(Context context, android.net.Uri uri) {
        java.io.InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
        } catch (Exception e) {
            // unreadable uri: no stream
        }
        return android.util.Pair.create(in, context.getContentResolver().getType(uri));
    }
}
