/*
 * Builds the dock settings screen: the background and icon size entries get
 * DockPreferenceClickListener with codes 0 and 1, and the dock icon count list gets a
 * PreferenceChangeHandler with code 4. Summaries and defaults come from the device profile and
 * stored dock settings. The dock icon gesture entry is locked for users without isCharge and
 * otherwise gets its summary.
 */
package com.r.launcher.setting.fragment;

import android.os.Bundle;
import android.preference.Preference;

import com.r.launcher.cool.R;
import com.r.launcher.setting.pref.CheckBoxPreference;
import com.r.launcher.setting.pref.SettingsActivity;
import com.r.launcher.setting.sub.IconListPreference;

import unnamed.DockPreferenceClickListener;
import unnamed.LauncherPrefs;
import unnamed.PreferenceChangeHandler;

public class DockPreFragment extends SettingPreFragment {

	public static final int DEFAULT_VALUE = 0;

	public Preference dockIconSizePreference;
	public Preference dockIconGesturePreference;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_dock);

        Preference pref = findPreference("pref_dock_background");
        if (pref != null) {
            pref.setOnPreferenceClickListener(new DockPreferenceClickListener(this, 0));
        }     


        pref = (CheckBoxPreference) findPreference("pref_dock_allow_widgets_in_dock");

		IconListPreference iconListPref = (IconListPreference) findPreference("pref_dock_icons");
		if (iconListPref != null) {
			// hotseatCount is cast to int, so 5.0 becomes "5"; a default value only matters while
			// nothing is stored for the key.
			String val = "" + (int) mProfile.hotseatCount;
			iconListPref.setDefaultValue(val);
			iconListPref.setOnPreferenceChangeListener(new PreferenceChangeHandler(this, 4));
		}
        
		dockIconSizePreference = findPreference("pref_dock_icon_size");
		if (dockIconSizePreference != null) {
			// A stored size factor of 0.9 shows as "90%"; the cast truncates rather than rounds.
			int currentscale = (int) (100 * LauncherPrefs.getDockIconSize(mContext));
			dockIconSizePreference.setSummary(String.valueOf(currentscale) + "%");
			dockIconSizePreference.setOnPreferenceClickListener(new DockPreferenceClickListener(this, 1));
		}

		dockIconGesturePreference = findPreference("pref_dock_allow_dock_icon_gesture");
		// dockIconGesturePreference is used without a null check in both branches.
		if (!isCharge) {
			dockIconGesturePreference.setLayoutResource(R.layout.preference_layout_pro);
			SettingsActivity.applyPremiumLock(getActivity(), dockIconGesturePreference);
		} else {
			dockIconGesturePreference.setSummary(R.string.pref_dock_allow_dock_icon_gesture_summary);
		}
    }
	
}
