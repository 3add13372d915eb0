package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.os.Bundle;

/**
 * The launcher's side of the app-widget service: binds allocated widget ids to their providers.
 * widgetListUrl names the list of downloadable widgets of this build (empty when it has none).
 */
public class LauncherWidgetManager {
    public static String widgetListUrl = "";
    private static LauncherWidgetManager instance;

    public final Context context;
    public final AppWidgetManager appWidgetManager;

    private LauncherWidgetManager(Context context) {
        this.context = context;
        appWidgetManager = AppWidgetManager.getInstance(context);
    }

    public static synchronized LauncherWidgetManager getInstance(Context context) {
        if (instance == null) {
            instance = new LauncherWidgetManager(context.getApplicationContext());
        }
        return instance;
    }

    /** True when the id is bound; false when the user still has to allow the binding. */
    public boolean bindWidget(int appWidgetId, AppWidgetProviderInfo info, Bundle options) {
        return appWidgetManager.bindAppWidgetIdIfAllowed(appWidgetId, info.getProfile(), info.provider, options);
    }

    /** Key of the icon picker's themed-icon switch in the default preferences. */
    public static final String KEY_THEMED_ICON = "pref_themed_icon_enabled";

    /** The manager that answers for the customization picker's themed icons. */
    public static synchronized LauncherWidgetManager getThemedInstance(Context context) {
        return getInstance(context);
    }

    /** Whether themed (recoloured) icons are switched on. */
    public boolean isThemedIconEnabled() {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_THEMED_ICON, false);
    }

    // ---- the customization picker's wallpaper setter (IconThemePickerFragment, SetWallpaperDialogFragment) ----

    /** The orientation in force before the set-wallpaper dialog locked it; restored when it closes. */
    public java.util.Optional pendingOrientation = java.util.Optional.empty();
    /** The picker's PrefsManager. */
    public Object wallpaperPrefs;
    /** The WallpaperManager that writes the chosen wallpaper. */
    public Object persister;

    public LauncherWidgetManager(Object wallpaperPrefs, Object persister) {
        this.context = null;
        this.appWidgetManager = null;
        this.wallpaperPrefs = wallpaperPrefs;
        this.persister = persister;
    }
}
