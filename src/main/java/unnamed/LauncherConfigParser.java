package unnamed;

import com.android.customization.picker.data.config.LauncherResetConfig;
import com.google.gson.Gson;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * Reads the launcher config a theme ships (ThemeWidgetSync): which widgets the theme puts on the
 * home screen. The file is <parent>/<theme dir>/launcher_config.json; a theme without one gives the
 * default config (no widgets), so ThemeWidgetSync falls back to icon_color_adapter.json. Read and
 * parse errors are thrown to the caller.
 */
public final class LauncherConfigParser {
    public static final Gson gson = new Gson();

    private LauncherConfigParser() {
    }

    public static LauncherResetConfig parse(String parentPath, String themeDirName) {
        File file = new File(new File(parentPath, themeDirName), "launcher_config.json");
        if (!file.isFile()) {
            return new LauncherResetConfig();
        }
        LauncherResetConfig config = gson.fromJson(FilesKt.readText(file, Charsets.UTF_8), LauncherResetConfig.class);
        // An empty file parses to null: the same as no config.
        return config != null ? config : new LauncherResetConfig();
    }
}
