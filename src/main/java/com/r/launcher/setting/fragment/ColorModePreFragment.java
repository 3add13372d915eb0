/*
 * Loads the color settings screen and, when the resource defines the color mode list, attaches a
 * PreferenceChangeHandler with code 1 to it.
 */
package com.r.launcher.setting.fragment;

import android.os.Bundle;

import com.r.launcher.cool.R;
import com.r.launcher.setting.sub.IconListPreference;

import unnamed.PreferenceChangeHandler;

public class ColorModePreFragment extends SettingPreFragment {

	public static final int DEFAULT_VALUE = 0;
	/**
	 * Public so other classes can reach it; null before onCreate runs and when the key is absent
	 * from the resource.
	 */
	public IconListPreference modePreference = null;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preference_color);

		modePreference = (IconListPreference) findPreference("pref_color_mode_switch");
		if (modePreference != null) {
			modePreference.setOnPreferenceChangeListener(new PreferenceChangeHandler(this, 1));
		}
	}
}
