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

import unnamed.BasePreferenceFragment;

/**
 * The settings pages' XMLs inflate, hold every key their page looks up without a null check, and
 * the main page opens each page by its fragment.
 */
@RunWith(RobolectricTestRunner.class)

public class SettingsPagesXmlTest {

    private BasePreferenceFragment load(int xml) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BasePreferenceFragment fragment = new BasePreferenceFragment();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.addPreferencesFromResource(xml);
        return fragment;
    }

    @Test
    public void mainPageOpensEachPage() {
        BasePreferenceFragment main = load(R.xml.preference_headers);
        assertNotNull(main.findPreference("pref_common_security_and_privacy"));
        String[][] pages = {{"desktop", "DesktopPreFragment"}, {"dock", "DockPreFragment"},
                {"drawer", "DrawerPreFragment"}, {"theme", "ThemePreFragment"},
                {"color_mode", "ColorModePreFragment"}, {"counter", "NotificationPreFragment"},
                {"sidebar", "SidebarInLauncherPreFragment"}, {"more", "MorePreFragment"},
                {"about", "AboutPreFragment"}, {"gesture", "GesturePreFragment"}};
        for (String[] page : pages) {
            Preference pref = main.findPreference(page[0]);
            assertEquals("com.r.launcher.setting.fragment." + page[1], pref.getFragment());
        }
    }

    @Test
    public void notificationPageHoldsItsCounters() {
        BasePreferenceFragment page = load(R.xml.preference_notify);
        for (String key : new String[]{"pref_more_missed_call_count", "pref_more_unread_sms_count", "pref_gmail_unread",
                "pref_more_unread_k9mail_count", "pref_more_unread_samsung_email_count",
                "pref_more_unread_whatsapp_count", "pref_more_apps_count"}) {
            assertNotNull(key, page.findPreference(key));
        }
    }
}
