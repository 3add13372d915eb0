package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Photo lists of the roll-photos widget (kept in the default preferences, joined with ";"), the wallpaper-id
 * cache of WallpaperColorProvider, and the recommend server's answer.
 */
public final class LauncherUtils2 {
    private static final String SELECTED_PICTURES = "selected_pictures";
    private static final String PAST_YEAR_TODAY_PHOTOS = "past_year_today_photos";

    private LauncherUtils2() {
    }

    private static ArrayList<String> readList(Context context, String key) {
        String joined = PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(joined)) {
            for (String path : joined.split(";")) {
                if (!TextUtils.isEmpty(path)) {
                    list.add(path);
                }
            }
        }
        return list;
    }

    /** The photos the user picked for the roll-photos widget. */
    public static ArrayList<String> getSelectedPictures(Context context) {
        return readList(context, SELECTED_PICTURES);
    }

    public static ArrayList<String> getSelectedPhotos(Context context) {
        return getSelectedPictures(context);
    }

    /** Stores the picked photos the same way BroadcastDispatcher stores the past-year ones: each followed by ";". */
    public static void saveSelectedPictures(Context context, List<String> paths) {
        StringBuilder builder = new StringBuilder();
        if (paths != null) {
            for (String path : paths) {
                builder.append(path).append(";");
            }
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SELECTED_PICTURES, builder.toString()).apply();
    }

    /** The "this day in past years" photos that BroadcastDispatcher stored under "past_year_today_photos". */
    public static ArrayList<String> getPastYearTodayPhotos(Context context) {
        return readList(context, PAST_YEAR_TODAY_PHOTOS);
    }

    /**
     * Records the current home-screen wallpaper id in "wallpaper_color_cache_v2". Returns true when it differs
     * from the recorded one (the colour kept for the old wallpaper no longer holds), false when the wallpaper is
     * unchanged.
     */
    public static boolean updateWallpaperIdCache(Context context) {
        int id;
        try {
            id = WallpaperManager.getInstance(context).getWallpaperId(WallpaperManager.FLAG_SYSTEM);
        } catch (Exception e) {
            return true;
        }
        SharedPreferences sp = context.getSharedPreferences("wallpaper_color_cache_v2", Context.MODE_PRIVATE);
        if (id >= 0 && sp.getInt("wallpaper_id", Integer.MIN_VALUE) == id) {
            return false;
        }
        sp.edit().putInt("wallpaper_id", id).apply();
        return true;
    }

    /**
     * The recommend server hides its answer; by the project's rule no decoder of hidden strings is written
     * (README "Needs a decoder of hidden strings"). This refuses and returns null, so RecommendTask treats the
     * answer as empty and asks again on a later run.
     */
    public static String decryptConfig(byte[] data) {
        return null;
    }
}
