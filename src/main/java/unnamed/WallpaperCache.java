/*
 * Records a color under the key str plus "_light" in two places. One is the static in-memory map;
 * the other is a JSON object stored in the "cache_data" entry of the "wallpaper_color_cache"
 * preferences. Each entry keeps the color, the time it was saved and isDarkMode set to false.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public abstract class WallpaperCache {
    public static final LinkedHashMap cache = new LinkedHashMap();

    public static void saveColor(Context context, int i, String str) {
        String concat = str.concat("_light");
        long timestamp = System.currentTimeMillis();
        CachedColor cachedColor = new CachedColor(timestamp, i, false);
        // The in-memory map is updated before the preference write, so it keeps the new entry even
        // if the JSON step below fails.
        cache.put(concat, cachedColor);
        SharedPreferences sp = context.getSharedPreferences("wallpaper_color_cache", Context.MODE_PRIVATE);
        sp.getClass();
        // The "{}" default yields an empty object on first use, so the first color starts a fresh
        // JSON map.
        String string = sp.getString("cache_data", "{}");
        try {
            JSONObject jSONObject = new JSONObject(string);
            JSONObject json = new JSONObject();
            json.put("color", i);
            json.put("timestamp", timestamp);
            json.put("isDarkMode", false);
            jSONObject.put(concat, json);
            // apply writes the preferences asynchronously; the merged JSON replaces the whole
            // stored string.
            sp.edit().putString("cache_data", jSONObject.toString()).apply();
        } catch (Exception unused) {
        }
    }
}
