/*
 * Observes two kinds of theme changes for the Launcher, chosen by the type given at construction.
 * Type 0 takes a WidgetApplyInfo, broadcasts that applying has started and hands it to a
 * WidgetApplier, broadcasting a failure with the widget's type and name if that throws. Any other
 * type takes ThemeDataBeans, sets folder preview prefs for known built-in package names, stores
 * the icon-shape flag, theme file name, app name and package name, and reports and posts
 * THEME_APPLY_SUC.
 */
package unnamed;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.welrovan.lib.theme.widget.model.WidgetApplyInfo;
import com.r.launcher.Launcher;

public final class ThemeWidgetObserver implements ValueObserver {
    /**
     * 0 selects widget application; every other value selects theme application.
     */
    public final int type;
    public final Launcher launcher;

    public ThemeWidgetObserver(Launcher launcher, int i) {
        this.type = i;
        this.launcher = launcher;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                WidgetApplyInfo widgetApplyInfo = (WidgetApplyInfo) obj;
                // A null widget info is ignored without logging or broadcasting.
                if (widgetApplyInfo != null) {
                    AppLogger.instance.log("WidgetApply");
                    CallbackHolder.broadcastApplyStart();
                    try {
                        new WidgetApplier(launcher).applyWidgetInfo(widgetApplyInfo);
                        return;
                    } catch (Exception e) {
                        AppLogger.instance.log("Launcher");
                        CallbackHolder.broadcastApplyFailed(widgetApplyInfo.widgetType, widgetApplyInfo.widgetName);
                        return;
                    }
                }
                return;
            default:
                ThemeDataBeans themeDataBeans = (ThemeDataBeans) obj;
                try {
                    String themePackageName = themeDataBeans.mThemePackageName;
                    String themeName = themeDataBeans.mThemeName;
                    String themeFileName = "";
                    // The file name is whatever follows the first 19 characters; for example, a
                    // 25-character package name gives a 6-character file name, and 19 or fewer
                    // characters give an empty one.
                    if (themePackageName.length() > 19) {
                        themeFileName = themePackageName.substring(19);
                    }
                    // Folder preview style for the built-in themes
                    if (TextUtils.equals("com.r.launcher.androidN_1", themePackageName)) {
                        LauncherPrefs.setFolderPreviewStyle(launcher, "clip");
                    } else if (TextUtils.equals("com.r.launcher.squre", themePackageName)) {
                        LauncherPrefs.setFolderPreviewStyle(launcher, "grid3");
                        LauncherPrefs.setFolderPreviewBackground(launcher, "2");
                    } else if (TextUtils.equals("com.r.launcher.rounded.squre", themePackageName)) {
                        LauncherPrefs.setFolderPreviewStyle(launcher, "grid3");
                        LauncherPrefs.setFolderPreviewBackground(launcher, "8");
                    } else if (TextUtils.equals("com.r.launcher.androidS10", themePackageName)) {
                        LauncherPrefs.setFolderPreviewStyle(launcher, "grid2");
                        LauncherPrefs.setFolderPreviewBackground(launcher, "6");
                    } else if (TextUtils.equals("native", themePackageName)) {
                        LauncherPrefs.setFolderPreviewStyle(launcher, "grid2");
                        LauncherPrefs.setFolderPreviewBackground(launcher, "2");
                    } else if (TextUtils.equals("com.r.launcher.androidL", themePackageName) && Utilities.enableHardwareIcon) {
                        LauncherPrefs.setFolderPreviewStyle(launcher, "clip");
                    }
                    // An empty package name always yields an empty file name, so in practice this
                    // stores androidL as the theme package whenever the package name is empty.
                    if (TextUtils.isEmpty(themePackageName) && TextUtils.isEmpty(themeFileName)) {
                        themePackageName = "com.r.launcher.androidL";
                    }
                    // With hardware icons on, the icon-shape pref is true only for androidL, and
                    // only then is mIconShapeChanged raised on the launcher.
                    if (Utilities.enableHardwareIcon) {
                        boolean equals = TextUtils.equals("com.r.launcher.androidL", themePackageName);
                        PrefsManager.getInstance(launcher).putBoolean(PrefsManager.getPrefsName(launcher), "use_icon_shape", equals);
                        if (equals) {
                            launcher.mIconShapeChanged = true;
                        }
                    }
                    // The success is reported and posted before any of the theme preferences below
                    // are written.
                    EventReporter.report("SUC", "THEME_APPLY_SUC");
                    // The store screens (ThemeDownloadActivity) wait for this event.
                    ThemeEvents.post("THEME_APPLY_SUC", themeName);
                    PrefsManager.getInstance(launcher).putBoolean(PrefsManager.getPrefsName(launcher), "pref_had_change_theme", true);
                    // commit() writes the file name synchronously to the default shared
                    // preferences.
                    PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("theme_file_name", themeFileName).commit();
                    LauncherPrefs.setThemeAppName(launcher, themeName);
                    LauncherPrefs.setThemePackageName(launcher, themePackageName);
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
