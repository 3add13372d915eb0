/*
 * Walks from the home screen's options to the settings' about page. For each of four entries it
 * fires the entry's click listener, then builds HelpActivity from the intent the settings activity
 * recorded. It checks that the help page's WebView last loaded that file from the app's assets,
 * and that the packaged asset itself contains an h1 heading.
 */
package com.r.launcher.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

/** From the home screen's settings, the about page's help, about and privacy entries open the help page on the file shipped for each. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsPagesXmlTest.NoWallpaperManager.class)
public class HelpPageTest {

    @Test
    public void aboutPageEntriesOpenTheirShippedPages() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        launcher.showHomeOptions(launcher.workspace.getCurrentDropLayout()).getChildAt(1).performClick(); // settings
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        FragmentManager fm = settings.getFragmentManager();
        PreferenceFragment main = (PreferenceFragment) fm.findFragmentByTag("SETTINGS_FRAGMENT");
        // Opening the about page queues a transaction, so executePendingTransactions runs before
        // the about fragment is read back by the same tag.
        main.onPreferenceTreeClick(main.getPreferenceScreen(), main.findPreference("about"));
        fm.executePendingTransactions();
        PreferenceFragment about = (PreferenceFragment) fm.findFragmentByTag("SETTINGS_FRAGMENT");
        for (String[] entry : new String[][] {{"pref_help", "help.html"}, {"pref_about", "about.html"}, {"pref_privacy_policy", "privacy.html"}, {"pref_terms_of_service", "terms.html"}}) {
            Preference pref = about.findPreference(entry[0]);
            // The listener is called directly rather than through a click, so each entry must have
            // an OnPreferenceClickListener or the loop throws.
            pref.getOnPreferenceClickListener().onPreferenceClick(pref);
            HelpActivity page = Robolectric.buildActivity(HelpActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
            assertEquals("file:///android_asset/" + entry[1], shadowOf(page.webView).getLastLoadedUrl());
            // the page ships with the app and has something to read
            try (java.io.InputStream in = page.getAssets().open(entry[1])) {
                // readAllBytes reads the whole asset, and the text is decoded as UTF-8 before the
                // search for the heading.
                assertTrue(entry[1], new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<h1>"));
            }
        }
    }
}
