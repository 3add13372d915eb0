package unnamed;

import android.app.ProgressDialog;

import java.util.Optional;

/**
 * Sets a wallpaper from the picker: while it runs the progress dialog shows and the preferences hold
 * pending_wallpaper_set_status; pendingCallback is what to tell once the set ends (empty when nobody waits).
 */
public final class WallpaperSetter {
    public PrefsHolder prefsHolder;
    public ProgressDialog progressDialog;
    public Optional<Object> pendingCallback = Optional.empty();

    public WallpaperSetter(PrefsHolder prefsHolder) {
        this.prefsHolder = prefsHolder;
    }
}
