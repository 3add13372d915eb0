package unnamed;

import java.io.File;

/**
 * File helpers.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes file; a folder goes with everything in it. Returns whether it is gone. */
    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete() || !file.exists();
    }

    /** Writes bitmap to path as a PNG, replacing any file there; failures are only printed. */
    public static void saveBitmap(android.graphics.Bitmap bitmap, String path) {
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    // --- icon pack unpacking (BackgroundWorkLambda kind 3) ---

    /** Copies the bundled icon pack of option (assets, "<name>.zip") to zipFile. */
    public static void copy(android.content.Context context, IconPackOption option, File zipFile) throws java.io.IOException {
        zipFile.getParentFile().mkdirs();
        try (java.io.InputStream in = context.getAssets().open(option.getName() + ".zip");
             java.io.OutputStream out = new java.io.FileOutputStream(zipFile)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
        }
    }

    /** Unpacks zipFile into the folder at dirPath, which is zipFile's path without ".zip". */
    public static void write(File zipFile, String dirPath) throws java.io.IOException {
        com.lib.request.PrefUtils.Companion.unzip(zipFile);
    }
}
