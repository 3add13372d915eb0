/*
 * Backs up and restores the app's databases and shared_prefs folders by plain file copying and
 * zipping. exportBackup rebuilds a temp folder in the external cache with copies of both, then
 * zips it with entry names relative to that folder, so the archive's top level holds databases/
 * and shared_prefs/. unzip can extract such an archive into a folder, which restoreBackup then
 * copies over the data folder. backupTo writes the same layout into any folder. copyDir and zipDir
 * walk directories recursively with a 256 KiB buffer.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Launcher helpers. The backup part: a backup holds the app's databases and shared_prefs folders.
 * exportBackup copies them to externalCacheDir/temp and zips that folder into
 * externalCacheDir/temp.zip; restoreBackup copies such a folder (unzipped) back over the data folder.
 */
public final class LauncherUtils {
    /** Path of the last backup file handed out for sharing; the settings page deletes it after. */
    public static String cachedDataPath;

    /**
     * The only folders exported and restored; every backup and restore path reads this list.
     */
    static final String[] BACKUP_DIRS = {"databases", "shared_prefs"};

    public static boolean exportBackup(Context context) {
        File cache = context.getExternalCacheDir();
        // Without an external cache directory (shared storage unavailable) no backup is made.
        if (cache == null) {
            return false;
        }
        File temp = new File(cache, "temp");
        // Cleared first so that files from an earlier export do not end up in this zip.
        LauncherFileUtils.deleteRecursively(temp.getPath());
        File data = new File(context.getApplicationInfo().dataDir);
        try {
            for (String dir : BACKUP_DIRS) {
                File from = new File(data, dir);
                // A folder the app never created is left out rather than copied empty.
                if (from.exists()) {
                    copyDir(from, new File(temp, dir));
                }
            }
            File zip = new File(cache, "temp.zip");
            zip.delete();
            ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zip)));
            try {
                // An empty prefix keeps the folder names at the archive's root, the layout
                // restoreBackup expects after unzipping.
                zipDir(temp, "", out);
            } finally {
                // Closing writes the zip's central directory; without it the archive cannot be
                // read.
                out.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** dir holds the folders of a backup (databases, shared_prefs); they replace the app's own files. */
    public static void restoreBackup(Context context, File dir) throws IOException {
        File data = new File(context.getApplicationInfo().dataDir);
        for (String name : BACKUP_DIRS) {
            File from = new File(dir, name);
            // Files are overwritten by name, and files in the app's folders that the backup lacks
            // are kept.
            if (from.isDirectory()) {
                copyDir(from, new File(data, name));
            }
        }
    }

    public static void unzip(File zip, File toDir) throws IOException {
        // The trailing separator stops a sibling such as dir2 from passing a prefix test meant for
        // dir.
        String root = toDir.getCanonicalPath() + File.separator;
        ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(zip)));
        try {
            byte[] buffer = new byte[262144];
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File file = new File(toDir, entry.getName());
                // Entries that would land outside toDir are skipped.
                if (!file.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // An archive need not list a directory before its files, so parent folders are
                // created here.
                file.getParentFile().mkdirs();
                FileOutputStream out = new FileOutputStream(file);
                try {
                    // read returns -1 at the end of the current entry, which ends this copy and
                    // leaves the stream open for the next entry.
                    for (int read; (read = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    out.close();
                }
            }
        } finally {
            in.close();
        }
    }

    static void copyDir(File from, File to) throws IOException {
        to.mkdirs();
        File[] files = from.listFiles();
        // listFiles returns null when from is not a folder or cannot be read; the target folder
        // has still been created.
        if (files == null) {
            return;
        }
        byte[] buffer = new byte[262144];
        for (File file : files) {
            File target = new File(to, file.getName());
            if (file.isDirectory()) {
                copyDir(file, target);
                continue;
            }
            FileInputStream in = new FileInputStream(file);
            FileOutputStream out = new FileOutputStream(target);
            try {
                for (int read; (read = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, read);
                }
            } finally {
                in.close();
                out.close();
            }
        }
    }

    static void zipDir(File dir, String prefix, ZipOutputStream out) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        byte[] buffer = new byte[262144];
        for (File file : files) {
            String name = prefix + file.getName();
            if (file.isDirectory()) {
                // A name ending in "/" is what ZipEntry.isDirectory tests, so unzip recreates even
                // empty folders.
                out.putNextEntry(new ZipEntry(name + "/"));
                out.closeEntry();
                zipDir(file, name + "/", out);
                continue;
            }
            out.putNextEntry(new ZipEntry(name));
            FileInputStream in = new FileInputStream(file);
            try {
                for (int read; (read = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, read);
                }
            } finally {
                in.close();
            }
            out.closeEntry();
        }
    }

    // Added for DialogClickHandler2: a named backup in the settings' backups folder,
    // laid out as restoreBackup reads it (the databases and shared_prefs folders).
    public static void backupTo(Context context, File dir) throws IOException {
        // No zip here: the folders are copied straight into dir.
        File data = new File(context.getApplicationInfo().dataDir);
        for (String name : BACKUP_DIRS) {
            File from = new File(data, name);
            if (from.exists()) {
                copyDir(from, new File(dir, name));
            }
        }
    }
}
