/*
 * Starts home and reads the settings pages through HomeIconSettingsTest.openSettings. The folder
 * grid entry must show the default folder grid as its summary. The set-default switch must be on
 * and must name this launcher. The last test walks every listed sub page and gathers each title,
 * summary and toolbar title. It fails on any label that equals a string resource's name written as
 * words.
 */
package com.r.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceGroup;

import com.r.launcher.Launcher;
import com.r.launcher.LauncherStartTest;
import com.r.launcher.cool.R;
import com.r.launcher.setting.pref.SettingsActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What the settings pages show: the set-default switch knows this launcher, and the labels are words, not resource names. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsPagesXmlTest.NoWallpaperManager.class)
public class SettingsLabelsTest {

    @Test
    public void folderGridEntryShowsTheGridFoldersUse() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        // No folder grid has been picked yet, so the summary must show the default.
        Preference grid = HomeIconSettingsTest.openSettings(launcher, "folder").findPreference("pref_max_folder_grid_size");
        // none picked yet: folders (FolderPagedView) lay out in the default grid
        int[] spans = unnamed.LauncherPrefs.defaultGridSpans;
        // The summary takes the form "rows x columns" from defaultGridSpans, so spans of {4, 5}
        // would read "4 x 5".
        assertEquals(spans[0] + " x " + spans[1], grid.getSummary().toString());
    }

    @Test
    public void setDefaultSwitchIsOnWhileThisLauncherIsHome() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        CheckBoxPreference setDefault = (CheckBoxPreference) HomeIconSettingsTest.openSettings(launcher, null).findPreference("pref_set_default_launcher");
        // This test started home, so the switch must read as checked.
        assertTrue(setDefault.isChecked());
        assertEquals("Current: " + launcher.getString(R.string.app_name), setDefault.getSummary().toString());
    }

    /** The resource names a label would read as: "pref_drawer_title" reads "Pref drawer title". */
    private static Set<String> resourceNameLabels() {
        Set<String> names = new HashSet<>();
        // Every R.string field is read by reflection, and only names that hold one of the listed
        // words count.
        for (Field f : R.string.class.getFields()) {
            String name = f.getName();
            if (name.matches(".*(pref|kk|title|summary|string|btn|msg|menu|setting|shortcut|prime|dialog|tip|suc|guesture|context).*")) {
                // Underscores become spaces and the first letter is upper-cased, so "menu_sort"
                // gives "Menu sort".
                String words = name.replace('_', ' ');
                names.add(Character.toUpperCase(words.charAt(0)) + words.substring(1));
            }
        }
        return names;
    }

    /**
     * Adds a preference's title and summary, nulls included, and recurses into groups so nested
     * entries are collected too.
     */
    private static void labels(Preference p, List<CharSequence> out) {
        out.add(p.getTitle());
        out.add(p.getSummary());
        if (p instanceof PreferenceGroup) {
            for (int i = 0; i < ((PreferenceGroup) p).getPreferenceCount(); i++) {
                labels(((PreferenceGroup) p).getPreference(i), out);
            }
        }
    }

    @Test
    public void settingsPagesShowWordsNotResourceNames() throws Exception {
        // The flag is set before home starts, so the settings are built with it off.
        unnamed.UiUtils.isGoEdition = false;
        Launcher launcher = LauncherStartTest.startHome();
        PreferenceFragment main = HomeIconSettingsTest.openSettings(launcher, null);
        SettingsActivity settings = (SettingsActivity) main.getActivity();
        List<CharSequence> shown = new ArrayList<>();
        shown.add(settings.toolbar.getTitle());
        labels(main.getPreferenceScreen(), shown);
        // Each page is opened from the main page, its labels and toolbar title are added, and back
        // returns to the main page for the next one.
        for (String page : new String[] {"desktop", "dock", "drawer", "folder", "theme", "color_mode", "counter", "gesture", "sidebar", "more", "about"}) {
            main.onPreferenceTreeClick(main.getPreferenceScreen(), main.findPreference(page));
            settings.getFragmentManager().executePendingTransactions();
            labels(((PreferenceFragment) settings.getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT")).getPreferenceScreen(), shown);
            shown.add(settings.toolbar.getTitle());
            // Going back restores the main page, so main.findPreference still finds the next
            // entry.
            settings.onBackPressed();
        }
        Set<String> names = resourceNameLabels();
        for (CharSequence label : shown) {
            // Null labels pass, and the failure message shows the label that read as a resource
            // name.
            assertFalse(String.valueOf(label), label != null && names.contains(label.toString()));
        }
    }
}
