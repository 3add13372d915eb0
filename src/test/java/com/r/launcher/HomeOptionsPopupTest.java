/*
 * Each pass long-presses the current page, looks among the drag layer's children for the options
 * popup that is open, and clicks its i-th entry. That entry must start the matching activity and
 * close the popup. The opens array lists the activities in the popup's order, and the count check
 * ties the number of entries to that array.
 */
package com.r.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.r.launcher.setting.pref.SettingsActivity;
import com.r.launcher.views.OptionsPopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A long press on an empty spot of a page opens the home options; each entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeOptionsPopupTest {
    @Test
    public void longPressOnPageShowsOptionsThatEachRun() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        CellLayout page = launcher.workspace.getCurrentDropLayout();
        Class<?>[] opens = {WallpaperPickerActivity.class, SettingsActivity.class, HideAppsShowActivity.class};
        for (int i = 0; i < opens.length; i++) {
            assertTrue(page.performLongClick());
            OptionsPopupView popup = null;
            // Only a popup with mIsOpen set is kept. If none is found, popup stays null and the
            // count check throws a NullPointerException.
            for (int c = 0; c < launcher.dragLayer.getChildCount(); c++) {
                View child = launcher.dragLayer.getChildAt(c);
                if (child instanceof OptionsPopupView && ((OptionsPopupView) child).mIsOpen) {
                    popup = (OptionsPopupView) child;
                }
            }
            assertEquals(opens.length, popup.getChildCount());
            popup.getChildAt(i).performClick();
            assertEquals(opens[i].getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
            assertTrue(!popup.mIsOpen);
        }
    }
}
