/*
 * Static file helpers for the launcher: a one-time legacy data migration gated by shared
 * preferences, a recursive copy that never overwrites, a recursive delete that swallows every
 * error, path helpers and two readers for zipped assets. Each asset reader opens an asset as a zip
 * stream and decodes its file entries as GBK text. Each returns a raw ArrayList of strings, which
 * is empty or partly filled when reading fails.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.r.launcher.Launcher;
import com.r.launcher.LauncherApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

public abstract class LauncherFileUtils {
    /**
     * Absolute path made by appending the package directory to the platform data directory.
     */
    public static final String dataDir = Environment.getDataDirectory() + "/data/com.r.launcher.cool";

    public static int cachedVersion = -1;

    public static void migrateLegacyData(Launcher launcher) {

        // Stops when the migration flag is already recorded or storage permission is missing; both
        // preferences come from the default shared preferences.
        if (PreferenceManager.getDefaultSharedPreferences(launcher)
                .getBoolean("migrate_android_11", false)
                || !CompatHelper.hasStoragePermission(launcher)) return;

        int lastVersion = PreferenceManager.getDefaultSharedPreferences(launcher).
                getInt("key_primary_version",
                        -1);

        // Only stored versions 1 to 61 go on: a missing key reads as -1 and returns, as does 62 or
        // above.
        if (lastVersion <= 0 || lastVersion >= 62) return;

        if (!Utilities.enableHardwareIcon) return;

        // Versions 1 to 11 start the asynchronous work and mark the migration done; versions 12 to
        // 61 return without setting the flag, so each later call repeats these checks.
        if (lastVersion <= 11) {
            // start migrate data operation
            AnimatedView.runAsync(new DelayedAdInit(4),
                    new GifBitmapProvider(16)::consume);
            // commit() writes the flag synchronously before returning, so an immediate second call
            // already sees it.
            PreferenceManager.getDefaultSharedPreferences(launcher)
                    .edit().putBoolean("migrate_android_11", true).commit();
        }
    }

    /**
     * 递归复制文件或目录，已存在的文件不覆盖
     */
    public static void copyRecursively(File from, File to) {
        // Directories are walked depth first, and each child maps to the same name under the
        // target.
        if (from.isDirectory()) {
            if (!to.exists()) {
                to.mkdirs();
                from.toString();
                to.toString();
            }
            File[] files = from.listFiles();
            // listFiles() returns null for an unreadable directory, which is then skipped with
            // nothing copied.
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    File file = files[i];
                    File target = new File(to, file.getName());
                    copyRecursively(file, target);
                }
            }
        } else {
            // A target that exists is left untouched, so a second run copies only the missing
            // files.
            if (!to.exists()) {
                try {
                    // createNewFile() returns false if the file appeared meanwhile, and then no
                    // copy is made.
                    if (to.createNewFile()) {
                        try (FileInputStream fis = new FileInputStream(from);
                             FileOutputStream fos = new FileOutputStream(to)) {
                            // 256 KiB buffer; the loop ends when read() returns -1 at end of
                            // stream.
                            byte[] data = new byte[256 * 1024];
                            int length = 0;
                            while ((length = fis.read(data)) > 0) {
                                fos.write(data, 0, length);
                            }
                            from.toString();
                            to.toString();
                            fis.close();
                            fos.flush();
                            fos.close();
                        } catch (IOException e) {
                            // A failed copy deletes the partial target, since the exists check
                            // above would otherwise skip it on every later run; the rethrow
                            // reaches the outer handler, which only prints it.
                            to.delete();
                            throw e;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void deleteRecursively(final String pathDir) {
        try {
            File path = new File(pathDir);
            // A missing path is a no-op.
            if (!path.exists()) {
                return;
            }
            try {
                File f = new File(pathDir);
                File[] files = f.listFiles();
                if (files != null) {
                    for (File file : files) {
                        // Files are deleted directly and directories recursively, so each
                        // directory is emptied before its own delete below.
                        if (file.isFile()) {
                            file.delete();
                        } else {
                            deleteRecursively(file.getAbsolutePath());
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            // A directory delete only succeeds once it is empty; a child that could not be removed
            // leaves it in place with no error raised.
            path.delete();
        } catch (Exception ignored) {
        }
    }

    /**
     * 取得Launcher文件夹的主目录
     */
    public static String getLauncherDirPath() {
        // The name is appended with no separator, so the result is a subdirectory only if the
        // external files path ends with one.
        return LauncherApplication.getExternalFilesPath() + "r_launcher";
    }


    public static boolean fileExists(final String path) {
        final File file = new File(path);
        return file.exists();
    }



    /**
     * Reads the zipped asset rank_100 as one JSON object keyed by upper-case country code. It
     * returns the keys of the current country's object, then, for any country other than CN, the
     * CN keys not already present. For example, country US with keys a, b and CN keys b, c gives
     * a, b, c.
     */
    public static ArrayList loadRankList(Context context) {
        ArrayList list = new ArrayList();
        AssetManager assets = context.getAssets();
        if (assets != null) {
            InputStream fileInputStream = null;
            try {
                fileInputStream = assets.open("rank_100");
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            if (fileInputStream != null) {
                // Closing the zip stream at the end of the try also closes the asset stream; any
                // exception, from I/O or JSON parsing, is swallowed and the list built so far is
                // returned.
                try (ZipInputStream zipInputStream = new ZipInputStream(fileInputStream)) {
                    ZipEntry entry = zipInputStream.getNextEntry();
                    BufferedReader in;
                    StringBuffer buffer = new StringBuffer();
                    while (entry != null) {
                        if (!entry.isDirectory()) {
                            in = new BufferedReader(new InputStreamReader(zipInputStream, "GBK"));
                            String str;
                            while ((str = in.readLine()) != null) {
                                // Lines are joined with no separator, so line breaks inside the
                                // JSON text are dropped before parsing.
                                buffer.append(str);
                            }
                        }
                        entry = zipInputStream.getNextEntry();
                    }
                    String result = new String(buffer);
                    String country = IntentUtils.getCountryCode().toUpperCase();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject json = new JSONObject(result);
                        JSONObject jsonCountry = json.optJSONObject(country);
                        String appName;
                        if (jsonCountry != null) {
                            Iterator<String> iterator = jsonCountry.keys();
                            while (iterator.hasNext()) {
                                appName = iterator.next();
                                list.add(appName);
                            }
                        }
                        // For CN itself the merge is skipped, as its keys are already in the list.
                        if (!TextUtils.equals(country, "CN")) {
                            jsonCountry = json.optJSONObject("CN");
                            Iterator<String> iteratorCN = jsonCountry.keys();
                            while (iteratorCN.hasNext()) {
                                appName = iteratorCN.next();
                                if (!list.contains(appName)) {
                                    list.add(appName);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        return list;
    }

    /**
     * Reads the zipped asset social and returns every text line of its file entries in order,
     * keeping duplicates and blank lines.
     */
    public static ArrayList loadSocialList(Context context) {
        ArrayList list = new ArrayList();
        AssetManager assets = context.getAssets();
        if (assets != null) {
            InputStream fileInputStream = null;
            try {
                fileInputStream = assets.open("social");
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            if (fileInputStream != null) {
                try (ZipInputStream zipInputStream = new ZipInputStream(fileInputStream)) {
                    ZipEntry entry = zipInputStream.getNextEntry();
                    BufferedReader in;
                    while (entry != null) {
                        if (!entry.isDirectory()) {
                            in = new BufferedReader(new InputStreamReader(zipInputStream, "GBK"));
                            String str;
                            while ((str = in.readLine()) != null) {
                                list.add(str);
                            }
                        }
                        entry = zipInputStream.getNextEntry();
                    }
                } catch (Exception e) {
                }
            }
        }
        return list;
    }
}
