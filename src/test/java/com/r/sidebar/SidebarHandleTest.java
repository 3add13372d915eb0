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

import unnamed.SidebarSwitchHandle;

/**
 * The sidebar-everywhere service shows its edge handle; the first tap asks through the tap dialog, after
 * "got it" a tap hides the handle, and switching the handle off in the settings takes it away.
 */
@RunWith(RobolectricTestRunner.class)
public class SidebarHandleTest {

    @Test
    public void serviceShowsHandleAndTapDialogSetsWhatATapDoes() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putBoolean("drag_handle_enable", true).commit();
        SwitchService service = Robolectric.buildService(SwitchService.class, new Intent(app, SwitchService.class))
                .create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        SidebarSwitchHandle handle = (SidebarSwitchHandle) service.controller.target;
        assertTrue(handle.attached);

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
}
