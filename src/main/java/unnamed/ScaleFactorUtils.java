package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helpers of the settings screens: duration first, then the text.
 */
public final class ScaleFactorUtils {
    private ScaleFactorUtils() {
    }

    /** A toast of text lasting duration (Toast.LENGTH_SHORT or LENGTH_LONG); the caller shows it. */
    public static Toast makeText(Context context, int duration, CharSequence text) {
        return Toast.makeText(context, text, duration);
    }

    /** A toast of the string resId lasting duration, in the order the widget list's loader passes them. */
    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    /** Same as makeText. */
    public static Toast makeToast(Context context, int duration, CharSequence text) {
        return Toast.makeText(context, text, duration);
    }

    // --- the video wallpaper's choice (ItemClickDispatcher, SwitchClickListener) ---
    /**
     * Saves the video that the video wallpaper plays, under "video_path" in the "video_path_name"
     * preferences (mode 4, MODE_MULTI_PROCESS, as the wallpaper reads them).
     */
    public static void saveVideoPath(Context context, String path) {
        context.getSharedPreferences("video_path_name", 4).edit().putString("video_path", path).commit();
    }

    /** Saves the name of that video beside its path. */
    public static void saveVideoName(Context context, String name) {
        context.getSharedPreferences("video_path_name", 4).edit().putString("video_name", name).commit();
    }
}
