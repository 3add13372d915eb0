package com.r.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.r.launcher.AppsCustomizePagedView;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherStartTest;
import com.r.launcher.cool.R;
import com.r.launcher.setting.fragment.DrawerPreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DockGestureActionTest;

/** The drawer grid picked on the drawer settings page is the grid of the drawer's pages. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsPagesXmlTest.NoWallpaperManager.class)
public class DrawerGridSizeTest {
    @Test
    public void gridPickedInSettingsIsTheDrawersGrid() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        DockGestureActionTest.flingOnDock(launcher, 0, -1);
        pickGrid(launcher, 4, 3);

        AppsCustomizePagedView drawer = (AppsCustomizePagedView) launcher.appsCustomizePane;
        assertEquals(3, drawer.cellCountX);
        assertEquals(4, drawer.cellCountY);
        assertEquals(12, ((com.r.launcher.CellLayout) drawer.getPageAt(0)).getShortcutsAndWidgets().getChildCount());
    }

    /**
     * The 25 apps need a second page on the default grid: the drawer swiped up from the dock shows its first page's
     * icons; on a 6 x 5 grid all fit on one page, and its icons show too.
     */
    @Test
    public void drawerShowsItsFirstPagesIcons() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        DockGestureActionTest.flingOnDock(launcher, 0, -1);
        assertTrue(((AppsCustomizePagedView) launcher.appsCustomizePane).getPageCount() > 1);
        assertIconShows(launcher);
        pickGrid(launcher, 6, 5);
        assertIconShows(launcher);
    }

    /** A group whose tab is hidden (as the default groups are) opens in its editor from the drawer folders entry with its switch off. */
    @Test
    public void hiddenGroupOpensWithItsSwitchOff() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        DrawerPreFragment page = (DrawerPreFragment) HomeIconSettingsTest.openSettings(launcher, "drawer");
        page.foldersPref.getOnPreferenceClickListener().onPreferenceClick(page.foldersPref);
        com.r.launcher.AppsDrawerGroupsActivity groups = org.robolectric.Robolectric.buildActivity(com.r.launcher.AppsDrawerGroupsActivity.class,
                shadowOf(page.getActivity()).getNextStartedActivity()).setup().get();
        android.widget.ListView rows = groups.findViewById(R.id.groups_list);
        rows.performItemClick(null, 0, 0);
        com.r.launcher.AppsDrawerGroupSelectAppsActivity editor = org.robolectric.Robolectric.buildActivity(com.r.launcher.AppsDrawerGroupSelectAppsActivity.class,
                shadowOf(groups).getNextStartedActivityForResult().intent).setup().get();
        org.junit.Assert.assertFalse(editor.groupToggle.isChecked());
    }

    private static void assertIconShows(Launcher launcher) {
        ViewGroup page = (ViewGroup) ((AppsCustomizePagedView) launcher.appsCustomizePane).getPageAt(0);
        TextView icon = (TextView) ((com.r.launcher.CellLayout) page).getShortcutsAndWidgets().getChildAt(0);
        assertTrue(icon.getGlobalVisibleRect(new Rect()));
        assertTrue(icon.getCompoundDrawables()[1].getBounds().width() > 0);
    }

    /** Picks rows x columns in the drawer settings' grid dialog. */
    private static void pickGrid(Launcher launcher, int rows, int columns) {
        DrawerPreFragment page = (DrawerPreFragment) HomeIconSettingsTest.openSettings(launcher, "drawer");
        page.gridSizePref.getOnPreferenceClickListener().onPreferenceClick(page.gridSizePref);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.picker1)).setValue(rows);
        ((NumberPicker) dialog.findViewById(R.id.picker2)).setValue(columns);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
