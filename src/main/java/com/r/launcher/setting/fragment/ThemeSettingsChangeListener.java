/*
 * Turns a chosen theme size index (0 to 3, sent as a string) into an icon scale, a text scale, a
 * two-line label flag and drawer grid sizes. The grid sizes are offsets from four stored default
 * sizes. applySettings commits each value to the default shared preferences. It also updates the
 * summaries and two-line switch on the owning ThemePreFragment and copies the grid sizes into that
 * fragment's mProfile. The listener returns true for every value, so the preference always keeps
 * the new choice.
 */
package com.r.launcher.setting.fragment;

import android.content.Context;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.r.launcher.setting.pref.SettingsActivity;

import unnamed.LauncherPrefs;

public final class ThemeSettingsChangeListener implements Preference.OnPreferenceChangeListener {
    public final ThemePreFragment themeFragment;

    public ThemeSettingsChangeListener(ThemePreFragment themePreFragment) {
        this.themeFragment = themePreFragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        final int DEFAULT_INDEX = SettingsActivity.DEFAULT_INDEX;
        // newValue must be a String holding an integer; any other object fails the cast, and a
        // non-numeric string makes parseInt throw.
        int value = Integer.parseInt((String) newValue);
        Context context = themeFragment.mContext;
        final int columns, landscapeColumns, rows, landscapeRows;
        // These four stored sizes are the base that each case below adjusts. For example, a
        // default of 4 columns becomes 5 in case 0.
        columns = LauncherPrefs.getIntPref(context, "pref_drawer_grid_cloumn_sizepref_default_size");
        landscapeColumns = LauncherPrefs.getIntPref(context, "pref_drawer_landscape_grid_cloumn_sizepref_default_size");
        rows = LauncherPrefs.getIntPref(context, "pref_drawer_grid_row_sizepref_default_size");
        landscapeRows = LauncherPrefs.getIntPref(context, "pref_drawer_landscape_grid_row_sizepref_default_size");
        switch (value) {
            case 0:
                // Smallest option: icons at 80%, text at 90%, labels on two lines, and one extra
                // column in each orientation.
                applySettings(context, 0.8f, 0.9f, true, rows, columns + 1, landscapeRows, landscapeColumns + 1);
                return true;
            case 1:
                applySettings(context, 1.0f, 1.0f, false, rows, columns, landscapeRows, landscapeColumns);
                return true;
            case 2:
                // Only the landscape column count drops by one here; portrait keeps its stored
                // defaults.
                applySettings(context, 1.235f, 1.235f, false, rows, columns, landscapeRows, landscapeColumns - 1);
                return true;
            case 3:
                // Largest option: every row and column count drops by one. For example, 5 rows by
                // 4 columns becomes 4 by 3.
                applySettings(context, 1.4f, 1.4f, false, rows - 1, columns - 1, landscapeRows - 1, landscapeColumns - 1);
                return true;
        }
        // An index outside 0 to 3 changes no settings, yet the preference still accepts the new
        // value.
        return true;
    }

    /**
     * Every write uses commit(), so each value is stored synchronously before the next step. The
     * summaries truncate the percentage: 1.235 times 100 is shown as "123%".
     */
    public final void applySettings(Context context,
            float iconScale, float textScale, boolean isTwoLine, final int portrailRow,
            final int portrailCloumn, final int landRow, final int landCloumn) {
        int[] defaultGridSpans = LauncherPrefs.defaultGridSpans;
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putFloat("pref_icon_scale", iconScale).commit();
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putFloat("pref_theme_all_text_size", textScale).commit();
        themeFragment.iconScalePref.setSummary((int) (100 * iconScale) + "%");
        themeFragment.textSizePref.setSummary((int) (100 * textScale) + "%");
        PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("pref_drawer_display_label_as_two_lines", isTwoLine);
        // This fragment may not hold the two-line preference, so the switch is only updated when
        // it exists.
        if (themeFragment.drawerTwoLinesPref != null) {
            themeFragment.drawerTwoLinesPref.setChecked(isTwoLine);
        }
        // The profile is set alongside the stored preferences so the in-memory grid matches what
        // was written.
        themeFragment.mProfile.drawerRows = portrailRow;
        themeFragment.mProfile.drawerColumns = portrailCloumn;
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("pref_drawer_grid_row_size", portrailRow).commit();
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putInt("pref_drawer_grid_cloumn_size", portrailCloumn).commit();
        themeFragment.mProfile.drawerLandscapeRows = landRow;
        themeFragment.mProfile.drawerLandscapeColumns = landCloumn;
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("pref_drawer_landscape_grid_row_size", landRow).commit();
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putInt("pref_drawer_landscape_grid_cloumn_size", landCloumn).commit();
    }
}
