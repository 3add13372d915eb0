/*
 * Opens the desktop settings page, picks entries in the dialogs of the folder preview background
 * and style preferences, then reads the stored strings. pick works on whatever dialog was shown
 * last, so each showDialog must come right before its pick. The style dialog is shown a third time
 * and laid out, to check that its radio rows mark the stored entry.
 */
package com.r.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.r.launcher.cool.R;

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

    /**
     * Both AlertDialog classes are handled, since the two preferences may show different ones.
     */
    static void pick(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getListView() : ((android.app.AlertDialog) dialog).getListView();
        list.performItemClick(null, index, index);
        // Idling the main looper lets the work posted by the item click run, so the value is
        // stored before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedEntriesAreStored() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        android.app.FragmentManager fm = settings.getFragmentManager();
        PreferenceFragment main = (PreferenceFragment) fm.findFragmentByTag("SETTINGS_FRAGMENT");
        // The desktop entry replaces the main page under the same tag, so the page is fetched
        // again once the transaction has run.
        main.onPreferenceTreeClick(main.getPreferenceScreen(), main.findPreference("desktop"));
        fm.executePendingTransactions();
        PreferenceFragment desktop = (PreferenceFragment) fm.findFragmentByTag("SETTINGS_FRAGMENT");

        ((IconListPreference2) desktop.findPreference("pref_key_folder_preview_background")).showDialog(null);
        // Background row 3 is stored as the string "3".
        pick(3);
        IconListPreference style = (IconListPreference) desktop.findPreference("pref_key_folder_preview_style");
        style.showDialog(null);
        // Style row 2 is stored as "stack".
        pick(2);
        // Drawn again, the dialog's rows check the stored entry.
        style.showDialog(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View decor = dialog.getWindow().getDecorView();
        // The dialog is measured at 1080 wide and at most 2400 high and then laid out; without a
        // layout the list would have no child rows to check.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 1080, decor.getMeasuredHeight());
        ListView list = ((androidx.appcompat.app.AlertDialog) dialog).getListView();
        // Row 2, the one just picked, is checked and row 0 is not.
        assertTrue(((RadioButton) list.getChildAt(2).findViewById(R.id.checkboxId)).isChecked());
        assertFalse(((RadioButton) list.getChildAt(0).findViewById(R.id.checkboxId)).isChecked());

        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        // The fallbacks "1" and "line" differ from the expected values, so a value that was never
        // stored fails.
        assertEquals("3", prefs.getString("pref_key_folder_preview_background", "1"));
        assertEquals("stack", prefs.getString("pref_key_folder_preview_style", "line"));
    }
}
