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

    /** Same as makeText. */
    public static Toast makeToast(Context context, int duration, CharSequence text) {
        return Toast.makeText(context, text, duration);
    }
}
