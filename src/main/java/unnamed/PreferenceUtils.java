package unnamed;

import android.app.Activity;

import com.r.prime.PrimeActivity;

/** Click handling of settings entries that only premium users may open. */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    /**
     * A premium user's click goes on to the entry (false: not handled here); anyone else is sent
     * to the purchase screen and the click counts as handled.
     */
    public static boolean handleClick(Activity activity) {
        if (activity == null || LauncherUtils3.isPremium(activity)) {
            return false;
        }
        PrimeActivity.launch(activity);
        return true;
    }
}
