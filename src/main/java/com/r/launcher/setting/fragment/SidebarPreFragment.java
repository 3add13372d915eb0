/*
 * Deprecated settings screen for the sidebar, loaded from its own preference XML. When the sidebar
 * style list entry exists, it attaches a PreferenceChangeHandler with mode 9 to it.
 */
package com.r.launcher.setting.fragment;

import android.os.Bundle;

import com.r.launcher.cool.R;
import com.r.launcher.setting.sub.IconListPreference;

import unnamed.PreferenceChangeHandler;

@Deprecated
public class SidebarPreFragment extends SettingPreFragment {

	@Override
	public final String getTitle() {
		// The title is the application name string, not a sidebar-specific one.
		return getResources().getString(R.string.application_name);
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		
		addPreferencesFromResource(R.xml.preference_sidebar);

        IconListPreference pref_sidebar_style = (IconListPreference) findPreference("pref_sidebar_style");
        if (pref_sidebar_style != null) {
        	pref_sidebar_style.setOnPreferenceChangeListener(new PreferenceChangeHandler(this, 9));
        }
	}
}
