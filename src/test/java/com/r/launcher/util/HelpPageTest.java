package com.r.launcher.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.FragmentManager;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.r.launcher.Launcher;
import com.r.launcher.LauncherStartTest;
import com.r.launcher.setting.SettingsPagesXmlTest;
import com.r.launcher.setting.pref.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From the home screen's settings, the about page's help entry opens the help page, which shows the bundled help file. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsPagesXmlTest.NoWallpaperManager.class)
public class HelpPageTest {

    @Test
    public void aboutPageHelpEntryOpensTheHelpPage() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        launcher.showHomeOptions(launcher.workspace.getCurrentDropLayout()).getChildAt(1).performClick(); // settings
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        FragmentManager fm = settings.getFragmentManager();
        PreferenceFragment main = (PreferenceFragment) fm.findFragmentByTag("SETTINGS_FRAGMENT");
        main.onPreferenceTreeClick(main.getPreferenceScreen(), main.findPreference("about"));
        fm.executePendingTransactions();
        Preference help = ((PreferenceFragment) fm.findFragmentByTag("SETTINGS_FRAGMENT")).findPreference("pref_help");
        help.getOnPreferenceClickListener().onPreferenceClick(help);
        HelpActivity page = Robolectric.buildActivity(HelpActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("file:///android_asset/help.html", shadowOf(page.webView).getLastLoadedUrl());
    }
}
