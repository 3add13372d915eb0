package storage;

import com.welrovan.lib.theme.KKStoreTabHostActivity;

public final class StoragePaths {
    /** Folder of the wallpapers saved from the store, ending with a separator. */
    public static String rootPath = KKStoreTabHostActivity.getBasePath().concat("/wallpaper/");

    private StoragePaths() {
    }
}
