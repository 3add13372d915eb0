package unnamed;

import android.app.Activity;

/**
 * Gives a screen the app's AppCompat theme without an action bar; the screens that call it set
 * their own Toolbar, and call it before they set their content view.
 */
public final class ThemeHelper {
    private ThemeHelper() { }

    public static void apply(Activity activity) {
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
    }
}
