/*
 * Installed-theme view that uses MineThemeListAdapter and adds the app's built-in themes to the
 * loaded theme list. A stored preference for the initial theme tab picks one of two fixed theme
 * sets or none at all. Each added entry is appended to the caller's list and also recorded by
 * package name in the view's themePositions map. Each entry's apply flag comes from
 * isThemeApplied. Entry positions are taken from the list size in one branch but are fixed
 * constants in the other.
 */
package com.r.launcher.theme

import android.content.Context
import android.preference.PreferenceManager
import android.util.AttributeSet
import com.welrovan.lib.theme.ThemeInstalledView
import com.welrovan.lib.theme.beans.ThemeDataBeans
import com.r.launcher.cool.R
import unnamed.LauncherPrefs
import unnamed.MineThemeListAdapter
import unnamed.ThemeListAdapter
import unnamed.Utilities

class MineThemeInstallView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : ThemeInstalledView(context, attrs, defStyle) {
    override fun getAdapter(): ThemeListAdapter {
        // A new adapter is created on every call, and it holds no state from earlier calls.
        return MineThemeListAdapter(context)
    }

    /**
     * Changes the passed list and themePositions in place and returns nothing, so the caller sees
     * the added entries in its own list.
     */
    override fun loadThemes(beans: ArrayList<ThemeDataBeans>) {
        val isAndroid12OrLater = Utilities.isAndroid12OrLater
        val gridSpans = LauncherPrefs.defaultGridSpans
        // A missing key reads as 0, which leads to the fixed-position branch below.
        val initType: Int = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_theme_tab_init_type", 0)
        // Keyed by package name, so adding a theme whose package is already present replaces its
        // stored position.
        val positions: HashMap<String, Int> = this.themePositions
        // This branch appends five themes, and each one's position is the list size just before it
        // is added.
        if (initType == 2) {
            // Positions follow the current list size.
            var data = ThemeDataBeans()
            // The string resource is a format pattern, and "Rich" is inserted into it.
            data.mThemeName = String.format(context.getString(R.string.android_S8_theme_unity), "Rich")
            data.mThemePackageName = "com.r.launcher.androidS8.unity"
            data.mIsApply = isThemeApplied(data.mThemePackageName, data)
            // The position equals the index the entry gets in the list. For example, if the list
            // starts with 4 beans, these five entries get positions 4, 5, 6, 7 and 8.
            data.mPosition = beans.size
            data.launcherTag = ""
            beans.add(data)
            positions.put(data.mThemePackageName, data.mPosition)

            data = ThemeDataBeans()
            data.mThemeName = context.getString(R.string.android_n_theme)
            data.mThemePackageName = "com.r.launcher.androidN_1"
            data.mIsApply = isThemeApplied(data.mThemePackageName, data)
            data.mPosition = beans.size
            data.launcherTag = ""
            beans.add(data)
            positions.put(data.mThemePackageName, data.mPosition)

            data = ThemeDataBeans()
            data.mThemeName = context.getString(R.string.native_theme)
            data.mThemePackageName = "native"
            data.mIsApply = isThemeApplied(data.mThemePackageName, data)
            data.mPosition = beans.size
            data.launcherTag = ""
            beans.add(data)
            positions.put(data.mThemePackageName, data.mPosition)

            data = ThemeDataBeans()
            data.mThemeName = context.getString(R.string.android_square_theme)
            data.mThemePackageName = "com.r.launcher.squre"
            data.mIsApply = isThemeApplied(data.mThemePackageName, data)
            data.mPosition = beans.size
            data.launcherTag = ""
            beans.add(data)
            positions.put(data.mThemePackageName, data.mPosition)

            data = ThemeDataBeans()
            data.mThemeName = context.getString(R.string.android_rounded_square)
            data.mThemePackageName = "com.r.launcher.rounded.squre"
            data.mIsApply = isThemeApplied(data.mThemePackageName, data)
            data.mPosition = beans.size
            data.launcherTag = ""
            beans.add(data)
            positions.put(data.mThemePackageName, data.mPosition)
        } else {
            // Only types 0, 1 and 3 fall through. Any other value except 2 leaves both the list
            // and the map unchanged.
            if (initType != 0 && initType != 1 && initType != 3) return
            var data = ThemeDataBeans()
            data.mThemeName = String.format(context.getString(R.string.android_l_theme), "Rich")
            data.mThemePackageName = "com.r.launcher.androidL"
            data.mIsApply = isThemeApplied(data.mThemePackageName, data)
            // The position is fixed at 1 whatever the list already holds. If 2 beans were present,
            // this entry sits at index 2 but records position 1.
            data.mPosition = 1
            data.launcherTag = ""
            beans.add(data)
            positions.put(data.mThemePackageName, 1)

            data = ThemeDataBeans()
            data.mThemeName = context.getString(R.string.android_n_theme)
            data.mThemePackageName = "com.r.launcher.androidN_1"
            data.mIsApply = isThemeApplied(data.mThemePackageName, data)
            data.mPosition = 2
            data.launcherTag = ""
            beans.add(data)
            positions.put(data.mThemePackageName, 2)

            data = ThemeDataBeans()
            data.mThemeName = context.getString(R.string.native_theme)
            data.mThemePackageName = "native"
            data.mIsApply = isThemeApplied(data.mThemePackageName, data)
            data.mPosition = 3
            data.launcherTag = ""
            beans.add(data)
            positions.put(data.mThemePackageName, 3)

            data = ThemeDataBeans()
            // This branch adds the S10 theme and the L theme, while the type 2 branch adds the S8
            // theme instead of both.
            data.mThemeName = context.getString(R.string.android_S10_theme)
            data.mThemePackageName = "com.r.launcher.androidS10"
            data.mIsApply = isThemeApplied(data.mThemePackageName, data)
            data.mPosition = 4
            data.launcherTag = ""
            beans.add(data)
            positions.put(data.mThemePackageName, 4)

            data = ThemeDataBeans()
            data.mThemeName = context.getString(R.string.android_square_theme)
            data.mThemePackageName = "com.r.launcher.squre"
            data.mIsApply = isThemeApplied(data.mThemePackageName, data)
            data.mPosition = 5
            data.launcherTag = ""
            beans.add(data)
            positions.put(data.mThemePackageName, 5)

            data = ThemeDataBeans()
            data.mThemeName = context.getString(R.string.android_rounded_square)
            data.mThemePackageName = "com.r.launcher.rounded.squre"
            data.mIsApply = isThemeApplied(data.mThemePackageName, data)
            // The six fixed positions run from 1 to 6 in the order the entries are added.
            data.mPosition = 6
            data.launcherTag = ""
            beans.add(data)
            positions.put(data.mThemePackageName, 6)
        }
    }
}
