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
}
