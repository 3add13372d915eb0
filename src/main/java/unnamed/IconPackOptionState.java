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

    // ---- added for IconPackCallback, IconPackDownloadCallback, SwitchableHolder, IconThemePickerFragment (upD) ----
    // handleJson and downloadZip need knot classes (IconPackOptionItem, Request): they are in IconPackOptionStates.kt.
    /** Runs the pack's background work (loading an extracted pack). */
    public static final java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();
    public final com.google.gson.Gson gson = new com.google.gson.Gson();
    /** When set, a response carrying a zip_url is downloaded and extracted before it is loaded. */
    public boolean zipEnabled;
    /** While set, a choice is only previewed, not applied. */
    public boolean preview = true;
    /** The option picked in the picker, and the one in use (ActionRunnable kind 24 copies the first to the second). */
    public Object selectedOption;
    public Object appliedOption;

    /** Tells the loader that the options could not be had; it hears of it on the main thread. */
    public void handleFailure(ListResultCallback callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(
                () -> callback.onError(new IllegalStateException("icon pack options could not be loaded")));
    }

    /** The downloaded zip of the pack with the given version. */
    public static java.io.File zipFile(Context context, int version) {
        return com.lib.request.PrefUtils.Companion.getResFile(context, "color_iconpack_" + version + ".zip");
    }

    /** Extracts the pack zip of the given version next to it (into color_iconpack_&lt;version&gt;/). */
    public static void extractZip(IconPackOptionState state, Context context, int index) {
        com.lib.request.PrefUtils.Companion.unzip(zipFile(context, index));
    }

    /**
     * Applies the picker's choice (IconThemePickerFragment's apply): the first of options becomes the
     * selected option and, as in ActionRunnable kind 24, the one in use, and its colours the custom icon
     * colours; then callback hears of it.
     */
    public void applyOptions(java.util.List options, ApplyCallback callback) {
        if (!options.isEmpty()) {
            selectedOption = options.get(0);
        }
        appliedOption = selectedOption;
        // The choice becomes the user's icon colours; "None" (a bean with id "0") clears them.
        com.android.wallpaper.util.IconColorOptionBean colors =
                selectedOption instanceof OptionItem ? ((OptionItem) selectedOption).iconColors() : null;
        customIconColors = colors == null || "0".equals(colors.getId()) ? null : colors;
        useCustom = true;
        callback.onSuccess();
    }
}
