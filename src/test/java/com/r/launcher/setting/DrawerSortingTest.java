/*
 * Drives DrawerSortingActivity the way a user would and checks the sort type that LauncherPrefs
 * reads back. The first test picks a plain order on a fresh screen, then opens the custom order.
 * The custom choice is held back until the editor activity hands its result to the sorting screen.
 * The second test installs two shadow packages with known install times and opens the drawer from
 * a started home. It then picks through the drawer's Sort entry and reads the drawer's own app
 * list to see the new order without a restart.
 */
package com.r.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.ListView;

import com.r.launcher.AppsCustomizePagedView;
import com.r.launcher.AppsCustomizeTabHost;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherStartTest;
import com.r.launcher.cool.R;
import com.r.launcher.setting.pref.DrawerSortingActivity;
import com.r.draggablegridviewpager.DraggableGridViewPagerTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.List;

import unnamed.AppInfo;
import unnamed.DockGestureActionTest;

import unnamed.LauncherPrefs;

/**
 * The drawer order picked is stored where the drawer reads it, and the open drawer shows it at once; the custom order
 * is stored once its editor is done.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerSortingTest {
    @Test
    public void pickedOrderIsStoredAndCustomOrderAfterItsEditor() throws Exception {
        // Home is started first so the launcher, its drawer and its preferences exist before the
        // sorting screen is built.
        com.r.launcher.LauncherStartTest.startHome();
        // A drawer grid as the drawer settings store it (GridSizeConfirmListener): the device profile never stores
        // the default one (DeviceProfile2.updateDimensions is called with updateDrawerGrid false only).
        android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                .putInt("pref_drawer_grid_row_size", 5).putInt("pref_drawer_grid_cloumn_size", 4).commit();
        // Built without an intent, the activity opens as it would from the settings.
        DrawerSortingActivity activity = Robolectric.buildActivity(DrawerSortingActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.sorting_list_view);
        // Row 2 is the order that LauncherPrefs then reports as sort type 2; a click on a plain
        // order stores it and closes the screen.
        list.getAdapter().getView(2, null, list).performClick();
        assertEquals(2, LauncherPrefs.getAppsSortType(activity));
        assertTrue(activity.isFinishing());

        // A second, fresh screen is needed because the first one is already finishing.
        activity = Robolectric.buildActivity(DrawerSortingActivity.class).setup().get();
        list = activity.findViewById(R.id.sorting_list_view);
        // Row 3 is the custom order: it stores nothing itself but starts its editor for a result.
        list.getAdapter().getView(3, null, list).performClick();
        android.content.Intent custom = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DraggableGridViewPagerTestActivity.class.getName(), custom.getComponent().getClassName());
        // Until the editor reports back, the stored type is still the 2 picked above.
        assertEquals(2, LauncherPrefs.getAppsSortType(activity));
        // The custom order's editor: its grid under its toolbar; done saves the order.
        DraggableGridViewPagerTestActivity editor = Robolectric.buildActivity(DraggableGridViewPagerTestActivity.class, custom).setup().get();
        // The editor's action bar, if it has one, must not be the window-decor kind, so the
        // visible toolbar is what sits above the grid.
        assertTrue(editor.toolbar.isShown() && !(editor.getSupportActionBar() instanceof androidx.appcompat.app.WindowDecorActionBar));
        editor.findViewById(R.id.done).performClick();
        // The sorting activity only sees the editor's result when it is delivered here with the
        // same intent, and that delivery is what makes it store type 3.
        shadowOf(activity).receiveResult(custom, shadowOf(editor).getResultCode(), null);
        assertEquals(3, LauncherPrefs.getAppsSortType(activity));
    }

    /** "Install earliest" picked from the open drawer's menu puts its apps oldest install first at once. */
    @Test
    public void earliestInstallOrderShowsAtOnce() throws Exception {
        // Two packages are registered with the shadow package manager, each with an install time
        // and a launcher activity, so the launcher loads them as drawer apps.
        ShadowPackageManager spm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Titles and times are set against each other: by title Aardvark comes first, but by
        // install time (2000 before 3000) Zebra does, so the assertions tell the two orders apart.
        String[][] apps = {{"Aardvark", "3000"}, {"Zebra", "2000"}};
        for (String[] app : apps) {
            String pkg = "com.example." + app[0].toLowerCase();
            PackageInfo pi = new PackageInfo();
            pi.packageName = pkg;
            pi.firstInstallTime = Long.parseLong(app[1]);
            pi.applicationInfo = new ApplicationInfo();
            pi.applicationInfo.packageName = pkg;
            spm.installPackage(pi);
            ComponentName cn = new ComponentName(pkg, pkg + ".Main");
            spm.addActivityIfNotPresent(cn).nonLocalizedLabel = app[0];
            // The MAIN action with the LAUNCHER category is what makes each activity show up as a
            // launchable app.
            spm.addIntentFilterForActivity(cn, new IntentFilter(Intent.ACTION_MAIN) {{
                addCategory(Intent.CATEGORY_LAUNCHER);
            }});
        }
        Launcher launcher = LauncherStartTest.startHome();
        // An upward fling on the dock opens the drawer, which its menu needs.
        DockGestureActionTest.flingOnDock(launcher, 0, -1);
        ((AppsCustomizeTabHost) launcher.appsView).onResult(new unnamed.FolderEvent(307, "", 0));
        // Menu event 307, the Sort entry, started the sorting screen from the launcher; building
        // it from that intent runs it as launched from the open drawer.
        DrawerSortingActivity activity = Robolectric.buildActivity(DrawerSortingActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        ListView list = activity.findViewById(R.id.sorting_list_view);
        // Row 2 is picked again, and the drawer list is read right after with no restart, so the
        // order has to reach the open drawer at once.
        list.getAdapter().getView(2, null, list).performClick();

        List<?> drawer = ((AppsCustomizePagedView) launcher.appsCustomizePane).appList;
        // The two installed apps are expected at the end of the list, the older install (Zebra)
        // before the newer one.
        assertEquals("Zebra", ((AppInfo) drawer.get(drawer.size() - 2)).title.toString());
        assertEquals("Aardvark", ((AppInfo) drawer.get(drawer.size() - 1)).title.toString());
    }
}
