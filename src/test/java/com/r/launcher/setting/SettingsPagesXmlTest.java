/*
 * Checks the settings screens. A helper inflates one page's preference XML into a bare fragment
 * hosted in a plain activity. Two tests reach the settings the way a user does, through the
 * launcher's home options popup, and then drive the settings activity's fragment manager. Every
 * check reads the fragment tagged "SETTINGS_FRAGMENT", which the settings activity replaces as
 * pages open and close. The wallpaper shadow is registered for the whole class through Config, so
 * it covers every test here.
 */
package com.r.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.preference.Preference;

import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.r.launcher.setting.pref.SettingsActivity;

import unnamed.BasePreferenceFragment;
import unnamed.MainSettingsFragment;

/**
 * The settings pages' XMLs inflate, hold every key their page looks up without a null check, and
 * the main page opens each page by its fragment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsPagesXmlTest.NoWallpaperManager.class)

public class SettingsPagesXmlTest {
    /** Robolectric 4.18.1's WallpaperManager shadow cannot load on SDK 35; this one answers "no live wallpaper". */
    @org.robolectric.annotation.Implements(android.app.WallpaperManager.class)
    public static class NoWallpaperManager {
        @org.robolectric.annotation.Implementation
        protected android.app.WallpaperInfo getWallpaperInfo() {
            return null;
        }
    }

    /**
     * Adds a fresh BasePreferenceFragment to a newly set-up Activity, then inflates the given XML
     * resource into it. The order matters: a PreferenceFragment creates its preference manager in
     * onCreate, so inflating before the fragment is attached would throw.
     */
    private BasePreferenceFragment load(int xml) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BasePreferenceFragment fragment = new BasePreferenceFragment();
        // commitNow runs the add synchronously, so the fragment is created before the next line.
        // android.R.id.content is the activity's own content frame, so no layout is needed.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.addPreferencesFromResource(xml);
        return fragment;
    }

    /** The home options open the settings; each page of the main page opens, and back returns to the main page. */
    @Test
    public void mainPageOpensEachPage() throws Exception {
        com.r.launcher.Launcher launcher = com.r.launcher.LauncherStartTest.startHome();
        // The home options popup's settings entry.
        launcher.showHomeOptions(launcher.workspace.getCurrentDropLayout()).getChildAt(1).performClick();
        // The popup's settings entry only records the intent it starts. Building SettingsActivity
        // from that intent opens the settings exactly as the launcher requested.
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(launcher).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        android.app.FragmentManager fm = settings.getFragmentManager();
        String[][] pages = {{"desktop", "DesktopPreFragment"}, {"dock", "DockPreFragment"},
                {"drawer", "DrawerPreFragment"}, {"theme", "ThemePreFragment"},
                {"color_mode", "ColorModePreFragment"}, {"counter", "NotificationPreFragment"},
                {"sidebar", "SidebarInLauncherPreFragment"}, {"more", "MorePreFragment"},
                {"about", "AboutPreFragment"}, {"gesture", "GesturePreFragment"}};
        for (String[] page : pages) {
            // The fragment is looked up again on every pass, because opening a page and pressing
            // back replace the tagged fragment each time.
            android.preference.PreferenceFragment main = (android.preference.PreferenceFragment) fm.findFragmentByTag("SETTINGS_FRAGMENT");
            assertEquals(MainSettingsFragment.class, main.getClass());
            // On the Go edition the main page has no sidebar entry. The test checks that it is
            // absent and skips the click, which would otherwise be given a null preference.
            if (page[0].equals("sidebar") && unnamed.UiUtils.isGoEdition) {
                assertEquals(null, main.findPreference("sidebar"));
                continue;
            }
            // The click only queues a fragment transaction. executePendingTransactions makes the
            // swap happen before the tag lookup; without it the lookup would still return the main
            // page.
            main.onPreferenceTreeClick(main.getPreferenceScreen(), main.findPreference(page[0]));
            fm.executePendingTransactions();
            assertEquals(page[0], "com.r.launcher.setting.fragment." + page[1],
                    fm.findFragmentByTag("SETTINGS_FRAGMENT").getClass().getName());
            settings.onBackPressed();
        }
    }

    /** A page open when the settings screen is made again (a rotation) stays the page shown. */
    @Test
    public void openPageStaysAfterRotation() throws Exception {
        com.r.launcher.Launcher launcher = com.r.launcher.LauncherStartTest.startHome();
        launcher.showHomeOptions(launcher.workspace.getCurrentDropLayout()).getChildAt(1).performClick();
        // The ActivityController is kept, not just the activity, because recreate() is called on
        // the controller. After it, get() returns the new instance.
        org.robolectric.android.controller.ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class,
                org.robolectric.Shadows.shadowOf(launcher).getNextStartedActivity()).setup();
        android.preference.PreferenceFragment main = (android.preference.PreferenceFragment) settings.get().getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT");
        main.onPreferenceTreeClick(main.getPreferenceScreen(), main.findPreference("dock"));
        // The Dock page must be committed before the recreate; otherwise no open page would exist
        // to be restored.
        settings.get().getFragmentManager().executePendingTransactions();
        settings.recreate();
        assertEquals("com.r.launcher.setting.fragment.DockPreFragment",
                settings.get().getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT").getClass().getName());
    }

    @Test
    public void notificationPageHoldsItsCounters() {
        BasePreferenceFragment page = load(R.xml.preference_notify);
        for (String key : new String[]{"pref_more_missed_call_count", "pref_more_unread_sms_count", "pref_gmail_unread",
                "pref_more_unread_k9mail_count", "pref_more_unread_samsung_email_count",
                "pref_more_unread_whatsapp_count", "pref_more_apps_count"}) {
            // The key is the assertion message, so a failure names the missing preference.
            assertNotNull(key, page.findPreference(key));
        }
    }
}
