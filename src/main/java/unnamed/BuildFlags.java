package unnamed;

import android.os.Build;

/** Build-dependent switches of the settings pages. */
public final class BuildFlags {
    /**
     * Backups go through the system document picker from Android 10 on, where scoped storage
     * keeps the app from writing its own folders on shared storage.
     */
    public static boolean useDocumentPicker = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
}
