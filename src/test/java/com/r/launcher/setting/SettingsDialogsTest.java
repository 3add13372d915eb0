/*
 * Uses touch from HideAppsTest to work three settings dialogs the way a finger would, then checks
 * what each one stores. The drawer's menu leads to the sorting screen and its Quick A-Z switch.
 * The drawer settings lead to the groups list and its editor, whose result is handed back with
 * receiveResult. The wallpaper picker's colour button opens a colour dialog whose choice is stored
 * as an int preference.
 */
package com.r.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.android.wallpaperpicker.WallpaperPickerTest;
import com.r.launcher.AppsCustomizeTabHost;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherStartTest;
import com.r.launcher.cool.R;
import com.r.launcher.setting.pref.DrawerSortingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DockGestureActionTest;
import unnamed.FolderEvent;

import static com.r.launcher.HideAppsTest.touch;

/** The dialogs the launcher's settings open from home, used by touch. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDialogsTest {
    /** Drawer, its menu, Sort: a finger on the Quick A-Z bar row turns the bar off. */
    @Test
    public void sortingDialogTurnsTheAzBarOff() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        // An upward fling on the dock opens the drawer, whose menu button then shows a popup list.
        DockGestureActionTest.flingOnDock(launcher, 0, -1);
        AppsCustomizeTabHost drawer = (AppsCustomizeTabHost) launcher.appsView;
        touch(drawer.menuButton);
        ListView menu = drawer.menuButton.popup.getListView();
        // Every visible row is checked, and only the one whose FolderEvent has id 307 is touched.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((FolderEvent) menu.getItemAtPosition(i)).id == 307) { // Sort
                touch(menu.getChildAt(i));
            }
        }
        // The launcher starts the sorting screen, so its intent is taken from there and then used
        // to build it.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(DrawerSortingActivity.class.getName(), started.getComponent().getClassName());
        DrawerSortingActivity sorting = Robolectric.buildActivity(DrawerSortingActivity.class, started).setup().get();
        CompoundButton box = sorting.findViewById(R.id.enable_a_z_box);
        // The A-Z bar starts on.
        assertTrue(box.isChecked());
        // The touch lands on the row's text, not on the box, and must still toggle the box.
        touch(sorting.findViewById(R.id.enable_a_z_tv));
        assertFalse(box.isChecked());
        // With true as the fallback, the test only passes if false was actually written.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(sorting).getBoolean("pref_drawer_enable_quick_A_Z_bar", true));
    }

    /** Drawer settings, Group applications: a group renamed "Work;Play" keeps its name and leaves the other groups as they were. */
    @Test
    public void renamedGroupKeepsTheOtherGroups() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        com.r.launcher.setting.fragment.DrawerPreFragment page =
                (com.r.launcher.setting.fragment.DrawerPreFragment) HomeIconSettingsTest.openSettings(launcher, "drawer");
        // The group preference's click listener starts AppsDrawerGroupsActivity from the settings
        // activity.
        page.groupPref.getOnPreferenceClickListener().onPreferenceClick(page.groupPref);
        com.r.launcher.AppsDrawerGroupsActivity groups = Robolectric.buildActivity(com.r.launcher.AppsDrawerGroupsActivity.class,
                shadowOf(page.getActivity()).getNextStartedActivity()).setup().get();
        ListView rows = groups.findViewById(R.id.groups_list);
        // Row 0, the first group, is tapped, which starts its editor for a result.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent edit = shadowOf(groups).getNextStartedActivityForResult().intent;
        com.r.launcher.AppsDrawerGroupSelectAppsActivity group = Robolectric.buildActivity(
                com.r.launcher.AppsDrawerGroupSelectAppsActivity.class, edit).setup().get();
        ((android.widget.TextView) group.findViewById(R.id.group_name)).setText("Work;Play");
        // Done ends the editor with a result code, which is then delivered to the groups screen
        // with the same intent.
        touch(group.findViewById(R.id.group_done));
        shadowOf(groups).receiveResult(edit, shadowOf(group).getResultCode(), null);
        // The list still holds four groups after the rename.
        assertEquals(4, groups.groups.size());
        // The ";" is dropped from the stored name, so "Work;Play" comes back as "WorkPlay".
        assertEquals("WorkPlay", groups.groups.get(0).title);
        // The second group keeps its name, Group2.
        assertEquals("Group2", groups.groups.get(1).title);
    }

    /** Wallpaper, Colour: its palette with no transparency slider; a finger on a swatch, then Done, is the colour wallpaper. */
    @Test
    public void colourDialogPicksBySwatch() throws Exception {
        WallpaperPickerActivity picker = WallpaperPickerTest.openPicker();
        touch(picker.findViewById(R.id.color_wallpaper_button));
        // The colour dialog is found by its fragment tag, which carries the key of the preference
        // it writes.
        DialogFragment colours = (DialogFragment) picker.getFragmentManager().findFragmentByTag("color_picker_pref_desktop_kk_color_wallpaper");
        assertFalse(colours.getDialog().findViewById(R.id.transparency).isShown());
        // The swatch is the second child of the first row inside the color_picker view.
        View swatch = ((ViewGroup) ((ViewGroup) colours.getDialog().findViewById(R.id.color_picker)).getChildAt(0)).getChildAt(1);
        touch(swatch);
        // The latest dialog's positive button is Done.
        touch(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling lets the posted save run before the preference is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The stored int must equal the value expected for that swatch, and the fallback 0 fails
        // if nothing was stored.
        assertEquals(-10453621, PreferenceManager.getDefaultSharedPreferences(picker).getInt("pref_desktop_kk_color_wallpaper", 0));
    }
}
