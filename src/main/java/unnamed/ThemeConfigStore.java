package unnamed;

import android.text.TextUtils;

import com.welrovan.lib.theme.KKStoreTabHostActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Keeps the online wallpaper configs: the main one (its "wallpapers" list) and the flower,
 * samsung, rose and fold ones, each saved as a file under wallpaperBasePath.
 */
public final class ThemeConfigStore {
    /** Where the wallpaper store keeps its files, ending with a separator; set by LauncherApplication. */
    public static String wallpaperBasePath;
    public static String defaultConfig = "";

    private ThemeConfigStore() {
    }

    private static File configFile(String name) {
        String base = wallpaperBasePath;
        if (TextUtils.isEmpty(base)) {
            base = KKStoreTabHostActivity.getBasePath().concat("/wallpaper/");
        }
        return new File(base, name);
    }

    private static void save(String name, String text) {
        File file = configFile(name);
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String read(String name) {
        File file = configFile(name);
        if (!file.exists()) {
            return defaultConfig;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return defaultConfig;
        }
    }

    public static void applyConfig(String json) {
        save("wallpaper_cfg.txt", json);
    }

    /** The config last applied, or defaultConfig when none was. */
    public static String getCurrentConfig() {
        return read("wallpaper_cfg.txt");
    }

    public static void applyFlowerConfig(String json) {
        save("flower_wallpaper_cfg.txt", json);
    }

    public static void applySamsungConfig(String json) {
        save("samsung_wallpaper_cfg.txt", json);
    }

    public static void applyRoseConfig(String json) {
        save("rose_wallpaper_cfg.txt", json);
    }

    public static void applyFoldConfig(String json) {
        save("fold_wallpaper_cfg.txt", json);
    }
}
