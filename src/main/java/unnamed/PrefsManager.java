package unnamed;

import java.util.HashMap;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Reads and writes values in a named SharedPreferences file; the file name comes first, then the
 * key (ints and versions take the value first).
 */
public final class PrefsManager {
    private static PrefsManager instance;
    public final Context context;

    private PrefsManager(Context context) {
        this.context = context;
    }

    public static synchronized PrefsManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new PrefsManager(app);
        }
        return instance;
    }

    /** The launcher activities of one package. */
    public static List<ResolveInfo> queryLauncherActivities(Context context, String packageName) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        return context.getPackageManager().queryIntentActivities(main, 0);
    }

    /** The file that PreferenceManager.getDefaultSharedPreferences reads. */
    public static String getPrefsName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putInt(int value, String prefsName, String key) {
        prefs(prefsName).edit().putInt(key, value).commit();
    }

    public void putVersion(int version, String prefsName, String key) {
        putInt(version, prefsName, key);
    }

    public void putString(String prefsName, String key, String value) {
        prefs(prefsName).edit().putString(key, value).commit();
    }

    public String getString(String prefsName, String key, String defValue) {
        return prefs(prefsName).getString(key, defValue);
    }

    public void putFloat(String prefsName, String key, float value) {
        prefs(prefsName).edit().putFloat(key, value).commit();
    }

    public void putBoolean(String prefsName, String key, boolean value) {
        prefs(prefsName).edit().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String prefsName, String key, boolean defValue) {
        return prefs(prefsName).getBoolean(key, defValue);
    }

    /** The icon shape name that setInternalIconShape stores ("" while none is chosen). */
    public String getIconShape(String prefsName) {
        return getString(prefsName, "internal_icon_shape", "");
    }

    // --- PreferenceChangeHandler2 (edits posted to the main thread) ---

    /** Edits counted per preference file since they were last applied. */
    public final HashMap<String, Integer> editCounts = new HashMap<>();
    /** Applies posted edits on the main thread. */
    public final MainHandler handler = new MainHandler();

    public SharedPreferences.Editor getEditor(String prefsName) {
        return prefs(prefsName).edit();
    }
}
