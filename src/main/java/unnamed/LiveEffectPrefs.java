package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

/**
 * The live-effect settings kept in the default preferences: the chosen effect, the breath-light
 * and marquee colours, and the per-effect picture settings that PictureEffectTask writes.
 */
public final class LiveEffectPrefs {

    /** The effect drawn over the home screen; border effects go to pref_edge_effect_name. */
    public static void setSelectedEffect(Context context, String name) {
        PrefsManager.getInstance(context).putString(PrefsManager.getPrefsName(context), "pref_live_effect_name", name);
    }

    public static int[] loadBreathLightColors(Context context) {
        return parseColors(prefs(context).getString("pref_breath_light_colors", ""),
                new int[]{0xffe39da4, 0xfff347d7, 0xff89d9e7, 0xff6535fe});
    }

    /** The marquee colours, stored the same way as the breath-light ones. */
    public static int[] getColors(Context context) {
        return parseColors(prefs(context).getString("pref_marquee_colors", ""),
                new int[]{0xfffd0000, 0xffffff01, 0xff01ff01, 0xff01ffff, 0xff0101fe, 0xffff01fe, 0xfffd0000});
    }

    /** "c1;c2;...;" as written by the setting screens; fallback when empty or unreadable. */
    static int[] parseColors(String value, int[] fallback) {
        if (TextUtils.isEmpty(value)) {
            return fallback;
        }
        String[] parts = value.split(";");
        int[] colors = new int[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) {
                colors[i] = Integer.parseInt(parts[i].trim());
            }
        } catch (NumberFormatException e) {
            return fallback;
        }
        return colors;
    }

    /** The real size of the screen in pixels, width then height. */
    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    /** The processed pictures of a picture effect, or null when none were saved. */
    public static String[] getImagePaths(Context context, String key) {
        String value = prefs(context).getString("pref_picture_effect_picture_path_" + key, "");
        return TextUtils.isEmpty(value) ? null : value.split(";");
    }

    /** 0 small, 1 medium, 2 large; under the key PictureEffectTask writes ("..._size_paper" + key). */
    public static int getImageMode(Context context, String key) {
        return prefs(context).getInt("pref_picture_effect_size_paper" + key, 1);
    }

    /** The screen the effect shows on; -1 every screen, -2 the home screen only. */
    public static int getLoadState(Context context, String key) {
        return prefs(context).getInt("pref_picture_effect_display_screen_" + key, -1);
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
