package com.r.launcher;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import unnamed.AppInfo;

/** Hiding apps: the drawer's lists lose the apps the user hid, and in guest mode those hidden for guests. */
@RunWith(RobolectricTestRunner.class)

public class HideAppsTest {
    private static AppInfo app(String pkg, String cls) {
        AppInfo a = new AppInfo();
        a.componentName = new ComponentName(pkg, cls);
        return a;
    }

    private static ArrayList<AppInfo> apps() {
        ArrayList<AppInfo> list = new ArrayList<>();
        list.add(app("a.mail", "a.mail.Main"));
        list.add(app("b.maps", "b.maps.Main"));
        list.add(app("c.game", "c.game.Main"));
        return list;
    }

    @After
    public void leaveGuestMode() {
        Launcher.guestMode = false;
    }

    @Test
    public void hiddenAppsGoByPackageOrComponent() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_hide_apps", "a.mail;b.maps/b.maps.Main;").commit();
        ArrayList<AppInfo> list = apps();
        Launcher.removeHiddenApps(context, list);
        assertEquals(1, list.size());
        assertEquals("c.game", list.get(0).componentName.getPackageName());
    }

    @Test
    public void guestListAppliesOnlyInGuestMode() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_common_set_hidden_apps_for_guest_mode", "c.game/c.game.Main;").commit();
        ArrayList<AppInfo> list = apps();
        Launcher.removeHiddenComponents(context, list);
        assertEquals(3, list.size());
        Launcher.guestMode = true;
        Launcher.removeHiddenComponents(context, list);
        assertEquals(2, list.size());
    }
}
