package com.welrovan.lib.theme;

import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Host of the store tabs. Its static fields hold where the store keeps downloaded themes,
 * wallpapers and configs; LauncherApplication sets them at start.
 */
public class KKStoreTabHostActivity extends AppCompatActivity {
    /** Root of the store's files; set by LauncherApplication to the external files dir. */
    public static String basePath;
    public static String launcherFlavor = "";
    public static boolean themeTabEnabled = true;
    public static boolean storeReady;

    /** basePath, or a folder on external storage while nothing set it. */
    public static String getBasePath() {
        if (basePath == null) {
            basePath = Environment.getExternalStorageDirectory().getPath() + "/." + launcherFlavor + "launcher";
        }
        return basePath;
    }

    /** Folder that holds the downloaded themes, one sub-folder each, ending with a separator. */
    public static String getThemePath() {
        return getBasePath().concat("/.theme/");
    }

    /** File name prefix of the wallpapers saved from the store. */
    public static String getWallpaperName() {
        return getBasePath().concat("/wallpaper/");
    }

    // ---- open the store on a tab (ThemeClickListener) ----

    /**
     * Opens the theme store of this package on the given tab ("THEME", "WALLPAPER"), the way
     * the wallpaper picker does; a failed start is only printed.
     */
    public static void openTab(android.content.Context context, String tab) {
        android.content.Intent intent = new android.content.Intent("Theme_Store_ACTION");
        intent.setPackage(context.getPackageName());
        intent.putExtra("EXTRA_TAB_STRING", tab);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Opened by openTab (the Theme_Store_ACTION filter): shows the tab EXTRA_TAB_STRING names, "WALLPAPER" or else the themes. */
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean wallpaper = "WALLPAPER".equals(getIntent().getStringExtra("EXTRA_TAB_STRING"));
        startActivity(new android.content.Intent(this, wallpaper ? WallpaperTabActivity.class : ThemeTabActivity.class));
        finish();
    }

    /** Log tag of the theme store screens. */
    public static final String tag = "KKStoreTabHostActivity";
}
