package unnamed;

import android.content.Context;

/**
 * The icon-pack colour options of the theme: which theme it is for and where its adapter config is
 * fetched from (both set once by the application), one instance per process.
 */
public class IconPackOptionState implements OptionState {
    public static String themeName = "";
    public static String configUrl = "";
    private static IconPackOptionState instance;

    public final Context context;

    public IconPackOptionState(Context context) {
        this.context = context;
    }

    public static synchronized IconPackOptionState getInstance(Context context) {
        if (instance == null) {
            instance = new IconPackOptionState(context.getApplicationContext());
        }
        return instance;
    }

    // ---- added for IconPackOptionItem (upA) ----
    /** Whether the user's own icon colours are in use instead of the pack's defaults. */
    public boolean useCustom;
    /** The user's own icon colours, when set. */
    public com.android.wallpaper.util.IconColorOptionBean customIconColors;
    /** The pack's default icon colours, when loaded. */
    public com.android.wallpaper.util.IconColorOptionBean defaultIconColors;
}
