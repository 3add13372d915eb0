package com.r.sidebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.r.launcher.setting.fragment.SidebarEverywherePrefFragment;

import unnamed.DragHandleController;
import unnamed.SidebarSwitchHandle;

/**
 * The sidebar-everywhere page (Settings, Sidebar, Sidebar everywhere)'s handle editor places the handle and its switch starts the service,
 * which shows the handle where it was placed; the first tap asks through the tap dialog, after
 * "got it" a tap hides the handle, and switching the handle off in the settings takes it away.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = com.r.launcher.setting.SettingsPagesXmlTest.NoWallpaperManager.class)
public class SidebarHandleTest {

    @Test
    public void serviceShowsHandleAndTapDialogSetsWhatATapDoes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The sidebar-everywhere settings page: the handle editor moves the handle to the right edge
        // and saves, then the switch starts the service.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        unnamed.UiUtils.isGoEdition = false;
        // Home's long-press menu, Settings, the Sidebar page and its "Sidebar everywhere" entry.
        com.r.launcher.Launcher launcher = com.r.launcher.LauncherStartTest.startHome();
        android.preference.PreferenceFragment sidebar = com.r.launcher.setting.HomeIconSettingsTest.openSettings(launcher, "sidebar");
        sidebar.onPreferenceTreeClick(sidebar.getPreferenceScreen(), sidebar.findPreference("sidebar_everywhere"));
        android.app.FragmentManager fm = sidebar.getActivity().getFragmentManager();
        fm.executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        SidebarEverywherePrefFragment page = (SidebarEverywherePrefFragment) fm.findFragmentByTag("SETTINGS_FRAGMENT");
        while (shadowOf(app).getNextStartedService() != null) {
            // services the home screen started
        }
        android.preference.Preference adjust = page.findPreference("adjust_handle");
        adjust.getOnPreferenceClickListener().onPreferenceClick(adjust);
        DragHandleController editor = SidebarEverywherePrefFragment.getGestureView(page);
        touch(editor.locationButton);
        touch(editor.gestureView.findViewById(R.id.ok_button));
        assertEquals(0, prefs.getInt("drag_handle_location_new", 1));
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(page.findPreference("drag_handle_enable"), "onClick");
        assertTrue(prefs.getBoolean("drag_handle_enable", false));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(SwitchService.class.getName(), start.getComponent().getClassName());

        SwitchService service = Robolectric.buildService(SwitchService.class, start).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        SidebarSwitchHandle handle = (SidebarSwitchHandle) service.controller.target;
        assertTrue(handle.attached);
        android.view.WindowManager.LayoutParams placed = handle.createLayoutParams();
        assertEquals(android.view.Gravity.TOP | android.view.Gravity.RIGHT, placed.gravity);
        assertEquals(prefs.getInt("handle_height_port", -1), placed.height);

        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens opened on the way
        }
        handle.container.performClick();
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(SidebarEverywhereHandleOnclickDialog.class.getName(), ask.getComponent().getClassName());
        SidebarEverywhereHandleOnclickDialog dialog = Robolectric.buildActivity(SidebarEverywhereHandleOnclickDialog.class, ask).setup().get();
        dialog.findViewById(R.id.everywhere_handle_onclick_got_it).performClick();
        assertTrue(dialog.isFinishing());
        assertFalse(prefs.getBoolean("pref_sidebar_everywhere_handle_onclick_first", true));

        handle.visible = true;
        handle.container.performClick();
        assertFalse(handle.visible);
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        prefs.edit().putBoolean("drag_handle_enable", false).commit();
        assertFalse(handle.attached);
    }

    private static void touch(android.view.View v) {
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
    }
}
