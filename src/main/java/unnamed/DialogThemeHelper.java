package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.r.launcher.cool.R;

/**
 * Picks the overlay theme of the settings' Material dialogs from the colour mode: dark mode gets
 * the dark dialog, every other mode the light one.
 */
public final class DialogThemeHelper {
    private DialogThemeHelper() {}

    public static int getDialogTheme(Context context) {
        return TextUtils.equals("dark", LauncherPrefs.getColorMode(context))
                ? R.style.Lib_M3_Dark_Dialog : R.style.Lib_M3_Light_Dialog;
    }
}
