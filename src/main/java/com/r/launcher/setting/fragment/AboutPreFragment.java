/*
 * Builds the About settings screen from its XML resource and gives each entry found there a click
 * listener of the same AboutPreferenceListener type, told apart only by the integer code passed
 * with the fragment. The version entry also gets a title built from the installed version name.
 * markAppRated is a static helper that opens the store page for this package and records the
 * rating in two places: a boolean default preference and a marker file in the launcher directory.
 */
package com.r.launcher.setting.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.r.launcher.cool.R;

import java.io.File;
import java.io.IOException;

import unnamed.AboutPreferenceListener;
import unnamed.ActivityUtil;
import unnamed.LauncherFileUtils;

public class AboutPreFragment extends SettingPreFragment {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.preference_about);

        // Every lookup below is null-checked, so a key that is missing from preference_about
        // leaves that entry without a listener instead of throwing.
        Preference pref = findPreference("pref_about");

        if (pref != null) {
            pref.setOnPreferenceClickListener(new AboutPreferenceListener(this, 0));
        }

        Preference pref_version = findPreference("pref_version");
        if (pref_version != null) {
            // The version name is fed into the format string, so the title shows the current build
            // rather than a fixed text.
            pref_version.setTitle(getString(R.string.pref_version_title, ActivityUtil.getVersionName(mContext)));
            pref_version.setOnPreferenceClickListener(new AboutPreferenceListener(this, 8));
        }

        pref = findPreference("pref_help");

        if (pref != null) {
            pref.setOnPreferenceClickListener(new AboutPreferenceListener(this, 1));
        }

        pref = findPreference("pref_terms_of_service");
        if (pref != null) {
            pref.setOnPreferenceClickListener(new AboutPreferenceListener(this, 2));
        }

        pref = findPreference("pref_privacy_policy");
        if (pref != null) {
            pref.setOnPreferenceClickListener(new AboutPreferenceListener(this, 3));
        }

        pref = findPreference("pref_user_guide");
        if (pref != null) {
            pref.setOnPreferenceClickListener(new AboutPreferenceListener(this, 4));
        }

        pref = findPreference("pref_rate");
        if (pref != null) {
            pref.setOnPreferenceClickListener(new AboutPreferenceListener(this, 5));
        }
        
        pref = findPreference("pref_share");
		if (pref != null)
			pref.setOnPreferenceClickListener(new AboutPreferenceListener(this, 6));

        pref = findPreference("pref_feedback");

        if (pref != null) {
            pref.setOnPreferenceClickListener(new AboutPreferenceListener(this, 7));
        }
    }

    /**
     * Opening the store page does not wait for the user, so the app counts as rated as soon as the
     * page is launched, whether or not a rating is left.
     */
    public static void markAppRated(Activity activity) {
        ActivityUtil.openMarketDetails(activity, activity.getPackageName());

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        // commit() writes synchronously and runs before the file step, so the flag is stored even
        // when the marker file cannot be created.
        pref.edit().putBoolean("key_already_rate", true).commit();

        // Marker file recording that the app has been rated
        File file = new File(LauncherFileUtils.getLauncherDirPath().concat("/.rate/"));
        // java.io.File drops the trailing separator, so this creates an empty plain file named
        // .rate; the existence check makes repeat calls no-ops, and an IOException is only
        // printed.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
