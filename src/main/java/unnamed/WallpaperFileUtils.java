/*
 * Helpers for resource folders on disk. cacheWallpaperPaths stores the paths of wallpaper PNGs in
 * a folder as an indexed list in the app's default shared preferences. downloadIconPack reads an
 * icon color JSON file from a folder and, if it names an icon pack URL, downloads that pack into a
 * resource directory. Both do nothing when the folder listing or the JSON file is absent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.android.wallpaper.util.IconColorOptionBean;
import com.google.gson.Gson;
import com.lib.request.PrefUtils;
import com.lib.request.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public abstract class WallpaperFileUtils {
    public static final ListViewModel helper = new ListViewModel();

    public static void cacheWallpaperPaths(Context context, String root, String dirName) {
        File folder = new File(root, dirName);
        File[] files = folder.listFiles();

        if (files != null) {
            ArrayList pngFiles = new ArrayList();

            for (File file : files) {
                String name = file.getName();

                // The match is case-sensitive on the prefix "wallpaper" and the suffix "png", so
                // "wallpaper_1.png" passes but "Wallpaper1.PNG" does not.
                if (StringsKt.startsWith(name, "wallpaper", false) & StringsKt.endsWith(name, "png", false)) {
                    pngFiles.add(file);
                }
            }

            // The size argument is only a capacity hint.
            ArrayList paths = new ArrayList(CollectionsKt.collectionSizeOrDefault(pngFiles, 10));

            for (File file : (ArrayList<File>) pngFiles) {
                paths.add(file.getAbsolutePath());
            }

            // Preferences are written only when more than one path was found; with zero or one
            // match, any existing entries stay as they were.
            if (paths.size() > 1) {
                String key = context.getPackageName() + "_preferences";
                // Mode 4 is Context.MODE_MULTI_PROCESS.
                SharedPreferences prefs = context.getSharedPreferences(key, 4);

                SharedPreferences.Editor editor = prefs.edit();

                int index = 0;

                for (String path : (ArrayList<String>) paths) {
                    int thisIndex = index;
                    index = thisIndex + 1;
                    // Guard kept from Kotlin's indexed iteration; indices count up from 0.
                    if (thisIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }

                    // Keys run picPreURL_0, picPreURL_1 and so on. Keys left from a longer earlier
                    // list stay in place, but the size key written below tells readers where the
                    // list ends.
                    editor.putString("picPreURL_" + thisIndex, path);
                }

                editor.putInt("picPreURL_size", paths.size());
                // commit writes synchronously and blocks the calling thread until the write
                // completes.
                editor.commit();
            }
        }
    }

    public static void downloadIconPack(AppCompatActivity activity, String rootDir, String folderName) {
        File inputFile = new File(rootDir + "/" + folderName);
        inputFile.getAbsolutePath();

        File jsonFile = new File(inputFile, "icon_color_adapter.json");
        if (jsonFile.exists()) {
            try {
                Gson gson = new Gson();
                String jsonText = FilesKt.readText(jsonFile, Charsets.UTF_8);
                IconColorOptionBean bean = gson.fromJson(jsonText, IconColorOptionBean.class);

                // A null bean or a null URL leaves url empty, and an empty url skips the download.
                String url = "";
                if (bean != null) {
                    String tmp = bean.getIconpack_url();
                    if (tmp != null) {
                        url = tmp;
                    }
                }

                if (url.length() > 0) {
                    // The file name is the last URL path segment up to its first dot; for example,
                    // ".../packs/blue.theme.zip" gives "blue".
                    List urlParts = StringsKt.split(url, new String[]{"/"}, false, 0);
                    String lastPart = (String) CollectionsKt.last(urlParts);
                    List nameParts = StringsKt.split(lastPart, new String[]{"."}, false, 0);
                    String fileName = (String) nameParts.get(0);

                    PrefUtils.Companion c6 = PrefUtils.Companion;
                    File parentDir = c6.getResFile(activity, "icon_color_adapter_pack");
                    File outputFile = new File(parentDir, fileName);

                    final Request.Companion request = Request.Companion;
                    IconColorPackCallback callback = new IconColorPackCallback(parentDir, outputFile);
                    // The download goes through the request helper, with a callback that receives
                    // the target directory and the output file.
                    request.downloadResource(activity, url, outputFile, callback);
                }
            } catch (Exception ex) {
                AppLogger.tag("IconPackComposeUtils");
                AppLogger.e();
            }
        }
    }
}
