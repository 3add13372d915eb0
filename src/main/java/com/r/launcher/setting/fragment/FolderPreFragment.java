/*
 * Loads the folder page from XML. For each of its three preferences that exists, it shows the
 * current value as the summary and sets a click listener to change it. The grid summary comes from
 * the stored row and column counts, and the other two come from LauncherPrefs scales shown as
 * whole percentages.
 */
package com.r.launcher.setting.fragment;

import android.os.Bundle;
import android.preference.Preference;

import com.r.launcher.cool.R;

import unnamed.LauncherPrefs;
import unnamed.PreferenceDialogClickListener;

/**
 * Folder settings page: the largest folder grid, the folder icon scale and the folder text size.
 */
public class FolderPreFragment extends SettingPreFragment {
    public static final int defaultValue = 0;

    public Preference maxGridSizePref;
    public Preference iconSizePreference;
    public Preference textSizePref;

    @Override
    public String getTitle() {
        return getString(R.string.pref_folder_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_folder);
        maxGridSizePref = findPreference("pref_max_folder_grid_size");
        if (maxGridSizePref != null) {
            // the grid folders use (FolderPagedView), which the dialog also starts from
            android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(mContext);
            // Falls back to defaultGridSpans, with rows at index 0 and columns at index 1. For
            // example, 4 rows and 3 columns would read "4 x 3".
            mProfile.desktopRowCount = prefs.getInt("pref_max_folder_grid_row_size", LauncherPrefs.defaultGridSpans[0]);
            mProfile.desktopColumnCount = prefs.getInt("pref_max_folder_grid_column_size", LauncherPrefs.defaultGridSpans[1]);
            maxGridSizePref.setSummary(mProfile.desktopRowCount + " x " + mProfile.desktopColumnCount);
            maxGridSizePref.setOnPreferenceClickListener(new GridSizeClickListener(this, 2));
        }
        iconSizePreference = findPreference("pref_folder_icon_scale");
        if (iconSizePreference != null) {
            // For example, a scale of 0.9 shows "90%"; the cast drops any fraction of a percent.
            iconSizePreference.setSummary((int) (100 * LauncherPrefs.getFolderIconScale(mContext)) + "%");
            iconSizePreference.setOnPreferenceClickListener(new PreferenceDialogClickListener(this, 0));
        }
        textSizePref = findPreference("pref_folder_text_size");
        if (textSizePref != null) {
            textSizePref.setSummary((int) (100 * LauncherPrefs.getFolderTextSize(mContext)) + "%");
            textSizePref.setOnPreferenceClickListener(new PreferenceDialogClickListener(this, 1));
        }
    }
}
