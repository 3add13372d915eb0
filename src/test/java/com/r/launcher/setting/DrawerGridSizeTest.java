package com.r.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.NumberPicker;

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
        DrawerPreFragment page = (DrawerPreFragment) HomeIconSettingsTest.openSettings(launcher, "drawer");
        page.gridSizePref.getOnPreferenceClickListener().onPreferenceClick(page.gridSizePref);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.picker1)).setValue(4);
        ((NumberPicker) dialog.findViewById(R.id.picker2)).setValue(3);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AppsCustomizePagedView drawer = (AppsCustomizePagedView) launcher.appsCustomizePane;
        assertEquals(3, drawer.cellCountX);
        assertEquals(4, drawer.cellCountY);
        assertEquals(12, ((com.r.launcher.CellLayout) drawer.getPageAt(0)).getShortcutsAndWidgets().getChildCount());
    }
}
