/*
 * Changes dock settings through the settings pages and checks the running home's hotseat or dock
 * background, then checks a newly started home to show that the choice was stored. The background
 * tests drive the background screen's switch, alpha seek bar and colour picker, then pause that
 * screen before reading the dock.
 */
package com.r.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceFragment;

import com.r.launcher.Launcher;
import com.r.launcher.LauncherStartTest;
import com.r.launcher.setting.sub.IconListPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DockBackgroundDrawable;

/** What is picked on the dock settings page is the home screen's dock, at once and after a restart: its icon count and its background. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsPagesXmlTest.NoWallpaperManager.class)
public class DockSettingsTest {
    @Test
    public void dockIconCountPickedIsTheDocksCellCount() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        ((IconListPreference) HomeIconSettingsTest.openSettings(launcher, "dock").findPreference("pref_dock_icons")).showDialog(null);
        // Picks the entry at index 2, which the asserts below expect to give five dock cells.
        IconListPreferenceTest.pick(2);

        // Polls at most 500 times with 20 ms sleeps, about 10 seconds in all, letting background
        // work run and idling the main looper for what it posts. If the count never reaches 5, the
        // assert after the loop fails.
        for (int i = 0; i < 500 && launcher.hotseat.getCountX() != 5; i++) { // the home screen binds its items again
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(5, launcher.hotseat.getCountX());
        // A second home start must read the stored count back.
        assertEquals(5, LauncherStartTest.startHome().hotseat.getCountX());
    }

    /** The background switched on with 30% transparency and red is drawn behind the dock at once and after a restart. */
    @Test
    public void dockBackgroundChosenIsDrawn() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        // The dock has no background before the setting is switched on.
        assertNull(launcher.dock.getBackground());
        PreferenceFragment dock = HomeIconSettingsTest.openSettings(launcher, "dock");
        dock.findPreference("pref_dock_background").getOnPreferenceClickListener().onPreferenceClick(dock.findPreference("pref_dock_background"));
        ActivityController<DockBgSettingActivity> screen = Robolectric.buildActivity(DockBgSettingActivity.class,
                shadowOf(dock.getActivity()).getNextStartedActivity()).setup();
        DockBgSettingActivity bg = screen.get();
        bg.binding.enableSwitch.setChecked(true);
        // The seek bar's listener is called directly with progress 30 and fromUser true, as a drag
        // would do.
        shadowOf(bg.binding.alphaSeekBar).getOnSeekBarChangeListener().onProgressChanged(bg.binding.alphaSeekBar, 30, true);
        bg.binding.colorContent.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        unnamed.ColorPickerDialogFragment4 picker = (unnamed.ColorPickerDialogFragment4) bg.getFragmentManager().findFragmentByTag("color_picker_pref_dock_background_color");
        // Selects opaque red in the picker fragment, and the dialog's positive button then
        // confirms the choice.
        picker.onSelected(0xffff0000);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The background screen is paused before the dock is read, as leaving the page would do.
        screen.pause();

        for (Launcher home : new Launcher[]{launcher, LauncherStartTest.startHome()}) {
            DockBackgroundDrawable drawn = (DockBackgroundDrawable) home.dock.getBackground();
            assertEquals(0xffff0000, drawn.bgColor);
            // 178 matches 255 × 0.7 = 178.5 cut to an int, that is, 30% taken off full opacity.
            assertEquals(178, drawn.bgAlpha);
        }
    }

    /** A colour picked, then the first colour picked again before leaving, is the dock's colour. */
    @Test
    public void dockColourPickedBackIsDrawn() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        PreferenceFragment dock = HomeIconSettingsTest.openSettings(launcher, "dock");
        dock.findPreference("pref_dock_background").getOnPreferenceClickListener().onPreferenceClick(dock.findPreference("pref_dock_background"));
        ActivityController<DockBgSettingActivity> screen = Robolectric.buildActivity(DockBgSettingActivity.class,
                shadowOf(dock.getActivity()).getNextStartedActivity()).setup();
        DockBgSettingActivity bg = screen.get();
        bg.binding.enableSwitch.setChecked(true);
        // The colour the screen shows before any pick, used as the second pick.
        int first = bg.backgroundColor;
        for (int colour : new int[]{0xffff0000, first}) {
            bg.binding.colorContent.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((unnamed.ColorPickerDialogFragment4) bg.getFragmentManager().findFragmentByTag("color_picker_pref_dock_background_color")).onSelected(colour);
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        screen.pause();
        // The later pick must replace the earlier red, so the dock ends with the starting colour.
        assertEquals(first, ((DockBackgroundDrawable) launcher.dock.getBackground()).bgColor);
    }
}
