package com.r.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.r.launcher.setting.pref.SettingsActivity;
import com.r.launcher.setting.sub.IconListPreference;
import com.r.launcher.setting.sub.IconListPreference2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The desktop page's icon lists: the folder preview background and style picked in their dialogs are stored under the keys the folder icons read. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsPagesXmlTest.NoWallpaperManager.class)
public class IconListPreferenceTest {

    static void pick(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getListView() : ((android.app.AlertDialog) dialog).getListView();
        list.performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedEntriesAreStored() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        android.app.FragmentManager fm = settings.getFragmentManager();
        PreferenceFragment main = (PreferenceFragment) fm.findFragmentByTag("SETTINGS_FRAGMENT");
        main.onPreferenceTreeClick(main.getPreferenceScreen(), main.findPreference("desktop"));
        fm.executePendingTransactions();
        PreferenceFragment desktop = (PreferenceFragment) fm.findFragmentByTag("SETTINGS_FRAGMENT");

        ((IconListPreference2) desktop.findPreference("pref_key_folder_preview_background")).showDialog(null);
        pick(3);
        ((IconListPreference) desktop.findPreference("pref_key_folder_preview_style")).showDialog(null);
        pick(2);

        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        assertEquals("3", prefs.getString("pref_key_folder_preview_background", "1"));
        assertEquals("stack", prefs.getString("pref_key_folder_preview_style", "line"));
    }
}
