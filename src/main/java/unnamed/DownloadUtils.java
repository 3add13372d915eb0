package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Where the app keeps what it downloads for itself. */
public final class DownloadUtils {
    private DownloadUtils() {
    }

    /** The app's own Downloads folder on external storage, or null while that storage is absent. */
    public static String getDownloadDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            return null;
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
