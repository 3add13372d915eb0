package unnamed;

import android.graphics.Bitmap;

/**
 * Ad configuration and the bitmap helpers the ad screens share. configUrl names the remote ad
 * config of this build; adConfig holds the last config text read, guarded by configLock.
 */
public final class AdUtils {
    public static String configUrl = "";
    public static final Object configLock = new Object();
    public static String adConfig = "";
    /** Screen density, set by the screen that shows the wallpaper grid; item sizes are scaled by it. */
    public static float scaleFactor = 1f;

    private AdUtils() {
    }

    /**
     * Blurs the bitmap by running a box blur of the given radius across rows and then columns.
     * With canReuseInBitmap the source is blurred in place, else a copy is.
     */
    public static Bitmap fastBlur(Bitmap source, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        boxBlur(pix, w, h, radius, true);
        boxBlur(pix, w, h, radius, false);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void boxBlur(int[] pix, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int[] out = new int[len];
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = pix[horizontal ? line * w + k : k * w + line];
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[i] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
            for (int i = 0; i < len; i++) {
                pix[horizontal ? line * w + i : i * w + line] = out[i];
            }
        }
    }

    /**
     * A blurred copy of source: shrunk by sampling, box-blurred with radius and grown back to the
     * source size. Null when the source is empty.
     */
    public static Bitmap blurBitmap(android.content.Context context, Bitmap source, int radius, int sampling) {
        int w = Math.max(1, source.getWidth() / Math.max(1, sampling));
        int h = Math.max(1, source.getHeight() / Math.max(1, sampling));
        if (source.getWidth() == 0 || source.getHeight() == 0) {
            return null;
        }
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        Bitmap blurred = fastBlur(small, radius, small != source);
        if (blurred == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(blurred, source.getWidth(), source.getHeight(), true);
    }

    /**
     * The colour the theme's group gives a widget role (primary, secondary, accent, time, date,
     * temperature, base). A role the group leaves unset takes the group's base colour; no group, an
     * empty or unknown role, or no base colour gives defaultColor.
     */
    public static int resolveRoleColor(ColorGroup group, String role, int defaultColor) {
        if (group == null || role == null) {
            return defaultColor;
        }
        Integer color;
        switch (role) {
            case "primary": color = group.primaryColor; break;
            case "secondary": color = group.secondaryColor; break;
            case "accent": color = group.accentColor; break;
            case "time": color = group.timeColor; break;
            case "date": color = group.dateColor; break;
            case "temperature": color = group.temperatureColor; break;
            case "base": color = group.baseColor; break;
            default: return defaultColor;
        }
        if (color == null) {
            color = group.baseColor;
        }
        return color != null ? color : defaultColor;
    }

    // --- AdManager's show rules.
    /**
     * Whether today's shows and clicks are still under their caps (ad_show_max, default 80;
     * ad_click_max, default 20: the caps AdManager reads from damixgg_pref).
     */
    public static boolean canShowAd(android.content.Context context) {
        android.content.SharedPreferences sp = context.getSharedPreferences("damixgg_pref", android.content.Context.MODE_PRIVATE);
        return sp.getInt("daily_show_ad", 0) < sp.getInt("ad_show_max", 80)
                && sp.getInt("daily_click_ad", 0) < sp.getInt("ad_click_max", 20);
    }

    /**
     * Told after AdManager shows a unit. The ad callbacks already count each show
     * (daily_show_ad); what else was recorded here can't be told from the callers, so nothing is.
     */
    public static void onAdShown(android.content.Context context) {
    }

    // --- AppAdManager (app-open shows count against the daily show cap) ---
    /** False once today's shown ads ("daily_show_ad") have reached the stored show cap (80 by default, as AdManager reads it). */
    public static boolean isAppOpenAllowed(android.app.Application application) {
        android.content.SharedPreferences prefs = application.getSharedPreferences("damixgg_pref", android.content.Context.MODE_PRIVATE);
        return prefs.getInt("daily_show_ad", 0) < prefs.getInt("ad_show_max", 80);
    }

    /** Counts an app-open show in today's shown ads. */
    public static void recordAppOpenShown(android.app.Application application) {
        android.content.SharedPreferences prefs = application.getSharedPreferences("damixgg_pref", android.content.Context.MODE_PRIVATE);
        prefs.edit().putInt("daily_show_ad", prefs.getInt("daily_show_ad", 0) + 1).apply();
    }

    // --- search screen lists read from downloaded files (TaskRunner3 kinds 7 and 8) ---
    /** A JSON array of objects with "text" and "keyword"; an unreadable file gives an empty list. */
    public static java.util.ArrayList<com.example.search.model.HotWordInfo> parseHotWords(String content) {
        java.util.ArrayList<com.example.search.model.HotWordInfo> words = new java.util.ArrayList<>();
        try {
            org.json.JSONArray array = new org.json.JSONArray(content);
            for (int i = 0; i < array.length(); i++) {
                org.json.JSONObject item = array.getJSONObject(i);
                com.example.search.model.HotWordInfo word = new com.example.search.model.HotWordInfo();
                word.text = item.optString("text");
                word.keyword = item.optString("keyword", word.text);
                words.add(word);
            }
        } catch (org.json.JSONException ignored) {
        }
        return words;
    }

    /** A JSON array of objects with "title", "description" (icon url) and "subtitle" (site url). */
    public static java.util.ArrayList<TitledText> parseTopSites(String content) {
        java.util.ArrayList<TitledText> sites = new java.util.ArrayList<>();
        try {
            org.json.JSONArray array = new org.json.JSONArray(content);
            for (int i = 0; i < array.length(); i++) {
                org.json.JSONObject item = array.getJSONObject(i);
                TitledText site = new TitledText();
                site.title = item.optString("title");
                site.description = item.optString("description");
                site.subtitle = item.optString("subtitle");
                sites.add(site);
            }
        } catch (org.json.JSONException ignored) {
        }
        return sites;
    }

    // --- AppAdManager's reload throttle ---
    /**
     * Seconds a slot waits after a load (and an app-open slot after a show) before the next load: the ad interval
     * ("ad_interval_min", minutes) kept in damixgg_pref; none stored gives 0, no wait.
     */
    public static long getLoadIntervalSeconds(android.content.Context context) {
        return context.getSharedPreferences("damixgg_pref", android.content.Context.MODE_PRIVATE).getInt("ad_interval_min", 0) * 60L;
    }

    // --- folders (C): LauncherTask2 kind 0 (sponsored ad item asked for) ---
    /**
     * Told after the launcher asked AdManager for a sponsored item, whether or not one came. The
     * request itself is already counted by the ad callbacks (daily_req_ad_filled / _no_filled),
     * so nothing more is recorded here.
     */
    public static void recordAdAttempt(android.content.Context context) {
    }
}
