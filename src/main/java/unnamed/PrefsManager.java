package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Writes settings into a named preferences file. The live-effect screens write into the default
 * preferences (getPrefsName) which the effects read back through PreferenceManager.
 */
public final class PrefsManager {
    private static PrefsManager instance;
    private final Context context;

    private PrefsManager(Context context) {
        this.context = context;
    }

    public static synchronized PrefsManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** The name of the default preferences file. */
    public static String getPrefsName(Context context) {
        return PreferenceManager.getDefaultSharedPreferencesName(context);
    }

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String prefsName, String key, String value) {
        prefs(prefsName).edit().putString(key, value).commit();
    }

    /** The value comes first, then the file and the key. */
    public void putInt(int value, String prefsName, String key) {
        prefs(prefsName).edit().putInt(key, value).commit();
    }

    public void putFloat(String prefsName, String key, float value) {
        prefs(prefsName).edit().putFloat(key, value).commit();
    }

    public void putBoolean(String prefsName, String key, boolean value) {
        prefs(prefsName).edit().putBoolean(key, value).commit();
    }

    public String getString(String prefsName, String key, String defValue) {
        return prefs(prefsName).getString(key, defValue);
    }

    public boolean getBoolean(String prefsName, String key, boolean defValue) {
        return prefs(prefsName).getBoolean(key, defValue);
    }
}
