/*
 * Settings screen for the in-launcher sidebar, built from its preference XML in onCreate. It wires
 * the swipe-left checkbox to a PreferenceClickListener. While isCharge is false, it replaces the
 * background colour preference's layout and applies the premium lock to it. A static helper checks
 * whether a search app can be launched and unchecks a given checkbox when none can.
 */
package com.r.launcher.setting.fragment;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.widget.Toast;

import com.android.colorpicker.ColorPickerPreference;
import com.r.launcher.cool.R;
import com.r.launcher.setting.pref.CheckBoxPreference;
import com.r.launcher.setting.pref.SettingsActivity;

import unnamed.PreferenceClickListener;

public class SidebarInLauncherPreFragment extends SettingPreFragment {
    private ColorPickerPreference pref_side_bar_inlauncher_background_color;

    /**
     * This starts false and nothing in this class changes it, so setupPremiumFeature always locks
     * the colour preference.
     */
    private boolean isCharge = false;

    private void initPref() {
        pref_side_bar_inlauncher_background_color = (ColorPickerPreference) findPreference("pref_side_bar_inlauncher_background_color");

        CheckBoxPreference checkBoxPreference = (CheckBoxPreference) findPreference("pref_enable_allow_swipe_left");
        if (checkBoxPreference != null) checkBoxPreference.setOnPreferenceClickListener(new PreferenceClickListener(this, checkBoxPreference, 3));

    }

    /**
     * This needs initPref to have run first, since it dereferences the colour preference field
     * that initPref looks up.
     */
    private void setupPremiumFeature() {
        if (!isCharge) {
            pref_side_bar_inlauncher_background_color.setLayoutResource(
                    R.layout.preference_layout_pro
            );
            SettingsActivity.applyPremiumLock(getActivity(), pref_side_bar_inlauncher_background_color);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.preference_sidebar_launcher);

        initPref();
        setupPremiumFeature();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference to the preference so the destroyed fragment no longer holds it.
        pref_side_bar_inlauncher_background_color = null;
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        if (preference == pref_side_bar_inlauncher_background_color) {
            preference.getKey();
            preference.getContext();
        }

        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }


    /**
     * Despite its name, this returns true when searching is available: either the launch-intent
     * lookup finds the search package, or the global search activity resolves to at least one
     * activity. Any exception during the check counts as unavailable. When search is unavailable,
     * the checkbox is unchecked and a short toast is shown before false is returned.
     */
    public static boolean haveNotGoogleNowOrGoogleSearch(Context mContext, CheckBoxPreference checkBoxPreference) {
        boolean haveGoogleNow;

        try {
            Intent intent = mContext.getPackageManager().getLaunchIntentForPackage("com.google.android.googlequicksearchbox");
            haveGoogleNow = true;
            // Without the Google app, fall back to whatever global search activity is installed
            if (intent == null) {
                SearchManager manager = (SearchManager) mContext
                        .getSystemService(Context.SEARCH_SERVICE);
                ComponentName globalSearchActivity = manager
                        .getGlobalSearchActivity();

                Intent googleSerachIntent = new Intent();
                googleSerachIntent.setComponent(globalSearchActivity);
                if (mContext.getPackageManager().queryIntentActivities(googleSerachIntent, PackageManager.GET_ACTIVITIES).size() <= 0) {
                    haveGoogleNow = false;
                }
            }
        } catch (Exception e) {
            haveGoogleNow = false;
        }
        if (!haveGoogleNow) {
            checkBoxPreference.setChecked(false);
            Toast.makeText(mContext, mContext.getString(R.string.no_googlenow_and_googlesearch), Toast.LENGTH_SHORT).show();
        }
        return haveGoogleNow;
    }
}
