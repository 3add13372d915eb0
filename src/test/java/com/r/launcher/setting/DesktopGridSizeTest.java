/*
 * Starts the home screen and opens desktop settings the way edit mode does. It picks a 6 by 5 grid
 * in the grid dialog and checks that grid on the running workspace page and again on a newly built
 * Launcher. The running check also confirms that the existing icons still sit in cells other than
 * the first free one.
 */
package com.r.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.r.launcher.Launcher;
import com.r.launcher.LauncherStartTest;
import com.r.launcher.cool.R;
import com.r.launcher.setting.fragment.DesktopPreFragment;
import com.r.launcher.setting.pref.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The desktop grid picked on the desktop settings page is the grid of the home screen's pages, at once and after a restart. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsPagesXmlTest.NoWallpaperManager.class)
public class DesktopGridSizeTest {
    @Test
    public void gridPickedInSettingsIsTheHomeScreensGrid() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        // As edit mode's settings button opens it.
        SettingsActivity.openSettingsWithTitle(launcher, "Desktop");
        // Opening settings only records an intent here, so the settings activity is built from it
        // by hand.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        DesktopPreFragment page = (DesktopPreFragment) settings.currentFragment;
        page.gridSizePreference.getOnPreferenceClickListener().onPreferenceClick(page.gridSizePreference);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.picker1)).setValue(6);
        ((NumberPicker) dialog.findViewById(R.id.picker2)).setValue(5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the dialog's positive button run before the workspace is read.
        shadowOf(Looper.getMainLooper()).idle();
        // the running home's pages take it at once
        assertEquals(5, launcher.workspace.getCurrentDropLayout().getCountX());
        assertEquals(6, launcher.workspace.getCurrentDropLayout().getCountY());
        // its icons keep their cells: the first free cell holds none of them
        com.r.launcher.CellLayout cells = launcher.workspace.getCurrentDropLayout();
        int[] free = new int[2];
        // findVacantCell writes the first free 1 by 1 cell into free as {x, y}. The loop then
        // checks that no child occupies it.
        assertTrue(cells.findVacantCell(1, 1, free));
        for (int i = 0; i < cells.getChildCount(); i++) {
            com.r.launcher.CellLayout.LayoutParams lp = (com.r.launcher.CellLayout.LayoutParams) cells.getChildAt(i).getLayoutParams();
            assertFalse(lp.cellX == free[0] && lp.cellY == free[1]);
        }

        // A fresh Launcher has to read the grid back from storage, and addScreen(0) builds a page
        // with that stored grid.
        Launcher again = Robolectric.buildActivity(Launcher.class).setup().get();
        assertEquals(6, again.gridRows);
        assertEquals(5, again.gridColumns);
        assertEquals(5, again.workspace.addScreen(0).getCountX());
        assertEquals(6, again.workspace.addScreen(0).getCountY());
    }
}
