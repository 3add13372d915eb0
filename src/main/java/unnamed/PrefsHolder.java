package unnamed;

import android.content.SharedPreferences;

/** The wallpaper picker's preferences (pending_wallpaper_set_status and the like). */
public final class PrefsHolder {
    public final SharedPreferences prefs;

    public PrefsHolder(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
