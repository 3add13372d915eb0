package com.r.launcher;

import android.content.Intent;

import com.welrovan.lib.theme.ThemeInstalledView;
import com.welrovan.lib.theme.ThemeTabActivity;
import com.welrovan.lib.theme.beans.ThemeDataBeans;

import unnamed.PrefsManager;
import unnamed.ThemeBeanRegistry;

/** Posted work shared by several screens; type decides what owner is. */
public final class ApplyThemeTask implements Runnable {
    public final Object owner;
    public final int type;

    public ApplyThemeTask(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 16: {
                // Applies the theme picked in ThemeTabActivity's installed tab: it is stored as
                // the theme in use and the launcher is told by ACTION_APPLY_THEME.
                ThemeTabActivity activity = (ThemeTabActivity) owner;
                ThemeInstalledView view = activity.installedView;
                ThemeDataBeans theme = view.pendingTheme;
                String pkg = view.selectedThemePackage;
                String name = theme != null ? theme.mThemeName : "";
                // a downloaded theme's folder (ThemeOnlineView) holds its files
                String fileName = theme != null && theme.mIsZipTheme ? theme.mThemeName.trim() : "";
                PrefsManager prefs = PrefsManager.getInstance(activity);
                String prefsName = PrefsManager.getPrefsName(activity);
                prefs.putString(prefsName, "pref_theme_package_name", pkg);
                prefs.putString(prefsName, "theme_name", name);
                prefs.putString(prefsName, "theme_file_name", fileName);
                Intent intent = new Intent("ACTION_APPLY_THEME");
                intent.putExtra("EXTRA_THEME_FILE_NAME", fileName);
                intent.putExtra("EXTRA_THEME_PKG", pkg);
                intent.putExtra("EXTRA_THEME_NAME", name);
                intent.setPackage(activity.getPackageName());
                activity.sendBroadcast(intent);
                // as every theme screen does after the broadcast: the launcher (ThemeWidgetObserver) takes the theme
                ThemeBeanRegistry.applyThemeBeans(theme);
                view.currentThemePackage = pkg;
                return;
            }
            default:
        }
    }
}
